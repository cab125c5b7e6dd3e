/*
 * Saves a seller's alipay and alipay_name values. It shows a dialog and sends the three values
 * Base64-encoded. On success it copies the two values into the app-wide model before calling
 * success on the StateView.
 */
package com.ixvafen.wowoshop.presenter;

import android.view.View;

import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.BasePresenter;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;

public class RenZhengPresenter extends BasePresenter<StateView> {
    //    保存支付宝
    public void selleralipay(View view, int memberId, String alipay_name, String alipay) {
        // memberId is taken from the caller here, not from BaseApp's model as in the other
        // presenters.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("alipay_name", alipay_name);
        map.put("alipay", alipay);
        this.view.showDialog();
        HttpUtils.selleralipay(new SubscriberRes<ArrayList<String>>(view) {
            @Override
            public void onSuccess(final ArrayList<String> ml) {
                RenZhengPresenter.this.view.dismissDialog();
                // The model is updated only after a successful response, so a failed request
                // leaves the stored values unchanged.
                BaseApp.getModel().setAlipay(alipay);
                BaseApp.getModel().setAlipay_name(alipay_name);
                RenZhengPresenter.this.view.success();
            }

            @Override
            public void completeDialog() {
                RenZhengPresenter.this.view.dismissDialog();
            }
        }, HttpUtils.getBase64(map));
    }
}
