/*
 * Security settings menu whose three rows each open another screen. One row changes the phone
 * number; the other two open ChangePWActivity with an int extra "type", 1 for the login password
 * and 2 for the payment password. The activity itself is the click listener for all three rows.
 */
package com.ixvafen.wowoshop.activity;

import android.content.Intent;
import android.view.View;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.ToolBarActivity;
import com.ixvafen.wowoshop.presenter.SafeManagerPresenter;

/**
 * 安全设置：更换手机号、修改登录密码（type 1）、修改支付密码（type 2）
 */
public class SafeManagerActivity extends ToolBarActivity<SafeManagerPresenter> implements View.OnClickListener {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_safe_manager;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.safe_manager);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public SafeManagerPresenter createPresenter() {
        return new SafeManagerPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        findViewById(R.id.ll_change_phone).setOnClickListener(this);
        findViewById(R.id.ll_change_login_pw).setOnClickListener(this);
        findViewById(R.id.ll_change_pay_pw).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks from any view other than the three rows fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.ll_change_phone:
                startActivity(ChangePhoneOneActivity.class);
                break;
            case R.id.ll_change_login_pw:
                // The same ChangePWActivity serves both passwords, and only the "type" extra tells
                // it which one.
                startActivity(new Intent(this, ChangePWActivity.class).putExtra("type", 1));
                break;
            case R.id.ll_change_pay_pw:
                startActivity(new Intent(this, ChangePWActivity.class).putExtra("type", 2));
                break;
        }
    }
}
