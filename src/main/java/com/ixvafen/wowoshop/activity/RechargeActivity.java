/*
 * Recharge screen that reads an amount and sends a recharge order for the logged-in member through
 * HttpUtils.addWallet. On success it shows the unpaid-order tip both in tv_state and as a
 * snackbar. The only user path is the tv_recharge click set in initAllMembersView, which calls
 * recharge.
 */
package com.ixvafen.wowoshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.ToolBarActivity;
import com.ixvafen.wowoshop.beans.VipBean;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.presenter.RechargePresenter;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.utils.TextUtil;

import java.util.HashMap;

/**
 * 充值：创建充值订单（支付由支付方完成，订单创建后为待支付，余额不变）
 */
public class RechargeActivity extends ToolBarActivity<RechargePresenter> {
    /**
     * Amount input, read and trimmed on each recharge; apart from the empty check, the text is not
     * checked before it is sent.
     */
    EditText editMoney;
    TextView tvState;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recharge;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.recharge);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        editMoney = findViewById(R.id.edit_money);
        tvState = findViewById(R.id.tv_state);
        findViewById(R.id.tv_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recharge();
            }
        });
    }

    /**
     * 充值下单：memberId、amount，type 1 支付宝
     */
    public void recharge() {
        String amount = editMoney.getText().toString().trim();
        // The text is trimmed before this check, so spaces around the amount never reach the
        // request.
        if (StringUtil.isEmpty(amount)) {
            snb("请输入金额！");
            return;
        }
        // Request fields are memberId from the app model, amount as the trimmed text (sent as a
        // string, not parsed) and type 1.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getMemberId());
        map.put("amount", amount);
        map.put("type", 1);
        // The dialog opens before the call, and both the onSuccess and completeDialog overrides
        // dismiss it.
        showDialog();
        HttpUtils.addWallet(new SubscriberRes<VipBean>(rootView) {
            @Override
            public void onSuccess(VipBean vipBean) {
                dismissDialog();
                // The screen only reports an unpaid order, and nothing here changes the shown
                // balance.
                TextUtil.setText(tvState, getString(R.string.tip_recharge_unpaid));
                snb(getString(R.string.tip_recharge_unpaid));
            }

            @Override
            public void completeDialog() {
                dismissDialog();
            }
        }, HttpUtils.getBase64(map));
    }
}
