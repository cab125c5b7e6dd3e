/*
 * Requests one page of entries for the current member through HttpUtils.orderList, sending the
 * page and member id Base64-encoded. Both onSuccess and completeDialog dismiss the dialog and hide
 * the progress indicator of the ArrayView.
 */
package com.ixvafen.wowoshop.presenter;

import android.view.View;

import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.beans.ArrayBean;
import com.ixvafen.wowoshop.beans.CateBean;
import com.ixvafen.wowoshop.beans.RecommendBean;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.view.ArrayView;

import java.util.HashMap;

public class SelfRecommendPresenter extends ListPresenter<ArrayView<RecommendBean>> {

    @Override
    public void getList(View view, int page, final int clear) {
        // The clear argument is not part of the request; only page and memberId are sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("memberId", BaseApp.getModel().getMemberId());

        HttpUtils.orderList(new SubscriberRes<ArrayBean<CateBean>>(view) {
            @Override
            public void onSuccess(ArrayBean<CateBean> cb) {
                SelfRecommendPresenter.this.view.dismissDialog();
                SelfRecommendPresenter.this.view.hideProgress();
                if (cb.list != null) ;
            }

            @Override
            public void completeDialog() {
                SelfRecommendPresenter.this.view.dismissDialog();
                SelfRecommendPresenter.this.view.hideProgress();
            }
        }, HttpUtils.getBase64(map));
    }
}
