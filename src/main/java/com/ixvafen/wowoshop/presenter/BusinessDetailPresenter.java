/*
 * Fetches a seller's detail for the current member at a given position, and collects or uncollects
 * that seller for the member.
 */
package com.ixvafen.wowoshop.presenter;

import android.view.View;

import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.BasePresenter;
import com.ixvafen.wowoshop.beans.BusinessBean;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class BusinessDetailPresenter extends BasePresenter<EntityView<BusinessBean>> {
    /**
     * Sends memberId, sellerId and the lng and lat strings as given; the view gets the
     * BusinessBean right after dismissDialog. No dialog is shown here, so both dismiss calls close
     * one the caller opened, if any.
     */
    public void sellerDetail(View rootView, String sellerId, String lng, String lat) {
        HashMap<String ,Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getMemberId());
        map.put("sellerId", sellerId);
        map.put("lng", lng);
        map.put("lat", lat);
        HttpUtils.sellerDetail(new SubscriberRes<BusinessBean>(rootView){
            @Override
            public void onSuccess(BusinessBean cb) {
                view.dismissDialog();
                view.model(cb);

            }

            @Override
            public void completeDialog() {
                view.dismissDialog();

            }
        }, HttpUtils.getBase64(map));
    }

    /**
     * types is sent to the server and also picks the message. A value of 1 shows the collected
     * message; any other value, such as 0, shows the cancelled one. completeDialog is empty, so
     * only success reaches the view.
     */
    public void sellerCollect(View rootView, String sellerId, int types) {
        HashMap<String ,Object> map = new HashMap<>();
        map.put("sellerId", sellerId);
        map.put("types", types);
        map.put("memberId", BaseApp.getModel().getMemberId());
        HttpUtils.sellerCollect(new SubscriberRes<ArrayList<String>>(rootView){
            @Override
            public void onSuccess(ArrayList<String> cb) {
                if (types==1) {
                    view.snb("收藏成功！");
                }else{
                    view.snb("取消收藏成功！");
                }
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getBase64(map));
    }
}
