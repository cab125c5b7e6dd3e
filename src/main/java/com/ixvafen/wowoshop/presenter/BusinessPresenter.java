/*
 * Pages messages for the current seller account into an ArrayView of MsgBean, clearing the
 * progress indicator and dialog when a page arrives.
 */
package com.ixvafen.wowoshop.presenter;

import android.view.View;

import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.beans.ArrayBean;
import com.ixvafen.wowoshop.beans.MsgBean;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.view.ArrayView;

import java.util.HashMap;

public class BusinessPresenter extends ListPresenter<ArrayView<MsgBean>> {

    @Override
    public void getList(View rootView, int page ,int count) {
        // Only page and sellerId are sent; count is not used, and the request goes to
        // HttpUtils.message, not sellermessage.
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("sellerId", BaseApp.getModel().getSellerId());
        HttpUtils.message(new SubscriberRes<ArrayBean<MsgBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<MsgBean> cb) {
                view.hideProgress();
                view.dismissDialog();
                // A non-null list is passed even when empty, unlike CatePresenter, which also
                // requires at least one item.
                if (cb.list!=null){
                    view.addNews(cb.list,cb.count);
                }
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.hideProgress();

            }
        }, HttpUtils.getBase64(map));
    }
}
