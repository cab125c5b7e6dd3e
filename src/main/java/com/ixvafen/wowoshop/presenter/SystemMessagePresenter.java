/*
 * Loads system messages page by page for the seller, keyed by the seller id from BaseApp's model
 * rather than a member id. On success it clears the progress indicator and dialog and passes any
 * returned list, with its count, to the ArrayView. completeDialog clears both as well.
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

public class SystemMessagePresenter extends ListPresenter<ArrayView<MsgBean>> {
    @Override
    public void getList(View view, int page, final int clear) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        // Requires the model to hold the seller id; the request carries no member id.
        maps.put("sellerId", BaseApp.getModel().getSellerId());
        HttpUtils.sellermessage(new SubscriberRes<ArrayBean<MsgBean>>(view) {
            @Override
            public void onSuccess(ArrayBean<MsgBean> cb) {
                SystemMessagePresenter.this.view.hideProgress();
                SystemMessagePresenter.this.view.dismissDialog();
                if (cb.list != null) SystemMessagePresenter.this.view.addNews(cb.list, cb.count);
            }

            @Override
            public void completeDialog() {
                SystemMessagePresenter.this.view.dismissDialog();
                SystemMessagePresenter.this.view.hideProgress();
            }
        }, HttpUtils.getBase64(maps));
    }
}
