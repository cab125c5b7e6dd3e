/*
 * Loads the member's wallet records page by page and shows the balance. On success it passes any
 * list to the ArrayView, stores the balance in the static SelfWalletActivity.money, and writes it
 * into the static textView, which must be assigned before a response arrives.
 */
package com.ixvafen.wowoshop.presenter;

import android.view.View;
import android.widget.TextView;

import com.ixvafen.wowoshop.activity.SelfWalletActivity;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.beans.ArrayBean;
import com.ixvafen.wowoshop.beans.PurchaseBean;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.utils.TextUtil;
import com.ixvafen.wowoshop.view.ArrayView;

import java.util.HashMap;

public class SelfWalletPresenter extends ListPresenter<ArrayView<PurchaseBean>> {
    /**
     * Shared by all instances, so the last assigned TextView receives the balance from every
     * response.
     */
    public static TextView textView;

    @Override
    public void getList(View view, int page, final int clear) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("memberId", BaseApp.getModel().getMemberId());
        HttpUtils.myWallet(new SubscriberRes<ArrayBean<PurchaseBean>>(view) {
            @Override
            public void onSuccess(ArrayBean<PurchaseBean> cb) {
                SelfWalletPresenter.this.view.hideProgress();
                SelfWalletPresenter.this.view.dismissDialog();
                if (cb.list != null) SelfWalletPresenter.this.view.addNews(cb.list, cb.count);
//                钱包 TextView
                SelfWalletActivity.money = cb.wallet;
                // The label is built by plain concatenation: a wallet of 12.5 shows 余额：12.5元.
                TextUtil.setText(textView, "余额：" + cb.wallet + "元");
            }

            @Override
            public void completeDialog() {
                SelfWalletPresenter.this.view.dismissDialog();
                SelfWalletPresenter.this.view.hideProgress();
            }
        }, HttpUtils.getBase64(maps));
    }
}
