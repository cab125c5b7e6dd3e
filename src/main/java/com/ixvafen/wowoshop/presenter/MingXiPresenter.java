/*
 * Loads one page of wallet entries for the sellerId held in the model and appends them to an
 * ArrayView along with a total count. The page number is sent as given.
 */
package com.ixvafen.wowoshop.presenter;

import android.view.View;

import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.beans.ArrayBean;
import com.ixvafen.wowoshop.beans.MingXiBean;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.view.ArrayView;

import java.util.HashMap;

public class MingXiPresenter extends ListPresenter<ArrayView<MingXiBean>> {
    @Override
    public void getList(View view, final int page, int clear) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("page",page);
        map.put("sellerId",BaseApp.getModel().getSellerId());
        HttpUtils.sellerWallet(new SubscriberRes<ArrayBean<MingXiBean>>(view) {
            @Override
            public void onSuccess(ArrayBean<MingXiBean> cb) {

                MingXiPresenter.this.view.hideProgress();
                MingXiPresenter.this.view.dismissDialog();
                // The progress indicator and dialog are hidden before the null check, so they
                // close even when the list is null. A null list adds nothing.
                if (cb.list!=null){
                    MingXiPresenter.this.view.addNews(cb.list, cb.count);
                }
            }

            @Override
            public void completeDialog() {
                // completeDialog hides the same two indicators, so both callbacks leave them
                // hidden.
                MingXiPresenter.this.view.dismissDialog();
                MingXiPresenter.this.view.hideProgress();
            }
        },HttpUtils.getBase64(map));
    }
}
