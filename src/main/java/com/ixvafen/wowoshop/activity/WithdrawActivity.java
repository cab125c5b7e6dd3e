/*
 * Withdrawal form with fields for the Alipay account, name, amount and payment password. A tap on
 * tv_sure trims the four fields and passes them to WithdrawPresenter.expendApply. The amount hint
 * shows SelfWalletActivity.money once that static value has been set.
 */
package com.ixvafen.wowoshop.activity;

import android.view.View;
import android.widget.EditText;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.ToolBarActivity;
import com.ixvafen.wowoshop.presenter.WithdrawPresenter;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.view.StateView;

/**
 * 提现到支付宝：服务器校验支付密码和余额
 */
public class WithdrawActivity extends ToolBarActivity<WithdrawPresenter> implements StateView {
    EditText editAlipay;
    EditText editName;
    EditText editMoney;
    EditText editPayPwd;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_withdraw;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.withdraw);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        editAlipay = findViewById(R.id.edit_alipay);
        editName = findViewById(R.id.edit_name);
        editMoney = findViewById(R.id.edit_money);
        editPayPwd = findViewById(R.id.edit_pay_pwd);
        // money is a static field filled for the wallet screen, and while it is empty the layout's
        // own hint stays.
        if (!StringUtil.isEmpty(SelfWalletActivity.money)) {
            editMoney.setHint("可提现余额" + SelfWalletActivity.money + "元");
        }
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is checked locally, so empty fields go through as empty strings; the
                // argument order is account, name, amount, password.
                presenter.expendApply(rootView, editAlipay.getText().toString().trim(),
                        editName.getText().toString().trim(), editMoney.getText().toString().trim(),
                        editPayPwd.getText().toString().trim());
            }
        });
    }

    /**
     * Both StateView callbacks are empty, so the screen stays open after the presenter reports
     * success.
     */
    @Override
    public void success() {
    }

    @Override
    public void verification() {
    }
}
