/*
 * Loads the member's messages page by page. getList sends the page and member id Base64-encoded.
 * On success it hides the progress indicator, dismisses the dialog, and passes any list with its
 * total count to the ArrayView.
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

public class SelfMsgPresenter extends ListPresenter<ArrayView<MsgBean>> {
    @Override
    public void getList(View view, int page, final int clear) {
        HashMap<String, Object> maps = new HashMap<>();
        // Only the page is sent; clear is not.
        maps.put("page", page);
        maps.put("memberId", BaseApp.getModel().getMemberId());
        HttpUtils.message(new SubscriberRes<ArrayBean<MsgBean>>(view) {
            @Override
            public void onSuccess(ArrayBean<MsgBean> cb) {
                SelfMsgPresenter.this.view.hideProgress();
                SelfMsgPresenter.this.view.dismissDialog();
                // A response with a null list adds nothing, but the progress indicator and dialog
                // have already been cleared above.
                if (cb.list != null) SelfMsgPresenter.this.view.addNews(cb.list, cb.count);
            }

            @Override
            public void completeDialog() {
                SelfMsgPresenter.this.view.dismissDialog();
                SelfMsgPresenter.this.view.hideProgress();
            }
        }, HttpUtils.getBase64(maps));
    }
}
