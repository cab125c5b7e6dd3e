/*
 * Lists the stores the member has collected, and adds a store to or removes one from that
 * collection. getList sends the page, the member id and the static lat and lng, which callers must
 * assign beforehand, and passes the results to the ArrayView. sellerCollect posts the change;
 * after a removal it reloads the first page so the removed store drops out of the list.
 */
package com.ixvafen.wowoshop.presenter;

import android.view.View;

import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.beans.ArrayBean;
import com.ixvafen.wowoshop.beans.BusinessBean;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class SelfCollectPresenter extends ListPresenter<ArrayView<BusinessBean>> {
    /**
     * These fields are shared by all instances and read at each getList call; a value left unset
     * is sent as null.
     */
    public static String lng;
    public static String lat;

    @Override
    public void getList(View view, int page, final int clear) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("lat", lat);
        maps.put("lng", lng);
        maps.put("memberId", BaseApp.getModel().getMemberId());
        HttpUtils.myCollect(new SubscriberRes<ArrayBean<BusinessBean>>(view) {
            @Override
            public void onSuccess(ArrayBean<BusinessBean> cb) {
                SelfCollectPresenter.this.view.hideProgress();
                SelfCollectPresenter.this.view.dismissDialog();
                if (cb.list != null) SelfCollectPresenter.this.view.addNews(cb.list, cb.count);
            }

            @Override
            public void completeDialog() {
                SelfCollectPresenter.this.view.dismissDialog();
                SelfCollectPresenter.this.view.hideProgress();
            }
        }, HttpUtils.getBase64(maps));
    }

    //    收藏与删除，
    public void sellerCollect(View view, String sellerId, final int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sellerId", sellerId);
        map.put("types", type);
        map.put("memberId", BaseApp.getModel().getMemberId());
        HttpUtils.sellerCollect(new SubscriberRes<ArrayList<String>>(view) {
            @Override
            public void onSuccess(ArrayList<String> ml) {
                // type 1 means collect and only shows a message. Any other value is treated as
                // removal, which reloads page 1 through getList using rootView and a clear value
                // of 20.
                if (type == 1)
                    SelfCollectPresenter.this.view.snb("收藏成功！");
                else {
                    getList(rootView, 1, 20);
                    SelfCollectPresenter.this.view.snb("取消收藏成功！");
                }
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getBase64(map));
    }
}
