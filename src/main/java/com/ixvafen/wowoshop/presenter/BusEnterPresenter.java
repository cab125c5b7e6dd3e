/*
 * Loads and submits a merchant entry application for the current member taken from BaseApp's
 * model. sellerapply shows a dialog, fetches the application data for the memberId and hands the
 * BusBean to the view. apply sends the form fields through HttpUtils.apple and shows a message
 * when it succeeds. Both encode their fields with getBase64 before sending.
 */
package com.ixvafen.wowoshop.presenter;

import android.view.View;

import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.BasePresenter;
import com.ixvafen.wowoshop.beans.BusBean;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class BusEnterPresenter extends BasePresenter<EntityView<BusBean>> {

    /**
     * 获取商家入驻信息
     */
    public void sellerapply(View rootview) {
        HashMap<String ,Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getMemberId());
        // Shown before the request; both onSuccess and completeDialog below dismiss it.
        view.showDialog();
        HttpUtils.sellerapply(new SubscriberRes<BusBean>(rootview) {
            @Override
            public void onSuccess(BusBean bond) {
                view.dismissDialog();
                view.model(bond);

            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, HttpUtils.getBase64(map));

    }

    /**
     * 商家入驻申请
     */
    public void apply(View rootView, String Id, String seller_type, String store_address
            , String store_tel, String business_project, String business_scope
            , String store_name, String store_son_name, String company_name
            , String company_nature, String contacts_name, String licence_number) {

        HashMap<String ,Object> map = new HashMap<>();
        map.put("Id", Id);
        map.put("seller_type", seller_type);
        map.put("memberId", BaseApp.getModel().getMemberId());
        map.put("store_address", store_address);
        map.put("store_tel", store_tel);
        map.put("business_project", business_project);
        map.put("business_scope", business_scope);
        map.put("store_name", store_name);
        map.put("store_son_name", store_son_name);
        map.put("company_name", company_name);
        map.put("company_nature", company_nature);
        map.put("contacts_name", contacts_name);
        map.put("licence_number", licence_number);
        // No dialog is shown for this request, and completeDialog dismisses nothing; only a
        // successful submission produces a message.
        HttpUtils.apple(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> bond) {
                view.snb("申请已提交！");
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getBase64(map));
    }
}
