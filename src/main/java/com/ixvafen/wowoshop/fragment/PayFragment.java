/*
 * Shows the logged-in seller's payment QR code. It reuses DownFragment.showCode on the same
 * layout, with the seller id from BaseApp.getModel() as the content and the seller name beneath
 * it, and hands its code container to OrcodeActivity.ll_pay.
 */
package com.ixvafen.wowoshop.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.activity.OrcodeActivity;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.ToolBarFragment;
import com.ixvafen.wowoshop.presenter.PayPresenter;

/**
 * 支付二维码：内容是商家的 sellerId，顾客端扫到后以它打开付款页
 */
public class PayFragment extends ToolBarFragment<PayPresenter> {

    public static PayFragment newInstance(Bundle bundle) {
        PayFragment fragment = new PayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_orcode;
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        OrcodeActivity.ll_pay = view.findViewById(R.id.ll_code);
        // A null or empty seller id draws no code, but the name and caption are still set. A null
        // seller name shows as empty.
        DownFragment.showCode(view, BaseApp.getModel().getSellerId(), BaseApp.getModel().getSeller_name(),
                "扫一扫，向我付款");
    }
}
