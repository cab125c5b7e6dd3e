/*
 * Changes either the login or the pay password after the user proves the phone number with an SMS
 * code. The get-code button asks the presenter to validate the phone. The confirm button records
 * the phone and asks the presenter to verify the code. The SMS SDK event handler then saves the
 * new password on the UI thread once the code is accepted, or shows the error detail if it is not.
 * success updates the cached profile and closes the screen.
 */
package com.ixvafen.wowoshop.activity;

import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.ToolBarActivity;
import com.ixvafen.wowoshop.presenter.ChangePWPresenter;
import com.ixvafen.wowoshop.utils.CodeCountDown;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.utils.ToolsUtils;
import com.ixvafen.wowoshop.view.StateView;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码：type 1 登录密码，type 2 支付密码；先验证短信验证码，再保存新密码
 */
public class ChangePWActivity extends ToolBarActivity<ChangePWPresenter> implements StateView, View.OnClickListener {
    EditText editPhone;
    EditText editCode;
    EditText editPassword;
    TextView tvGetCode;

    /**
     * Taken from the extra with a default of 1; any value other than 2 keeps the login-password
     * hint and input type.
     */
    int type;
    CodeCountDown countDown;
    private EventHandler handler;
    /** 提交验证码时的手机号，保存密码用它 */
    String submittedPhone;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_change_pw;
    }

    @Override
    protected String provideTitle() {
        return getIntent().getIntExtra("type", 1) == 2 ? getString(R.string.change_pay_pw) : getString(R.string.change_login_pw);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ChangePWPresenter createPresenter() {
        return new ChangePWPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        type = getIntent().getIntExtra("type", 1);
        editPhone = findViewById(R.id.edit_phone);
        editCode = findViewById(R.id.edit_code);
        editPassword = findViewById(R.id.edit_password);
        tvGetCode = findViewById(R.id.tv_get_code);
        countDown = new CodeCountDown(this, tvGetCode);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        editPhone.setText(StringUtil.toString(BaseApp.getModel().getTel()));
        // The pay-password field switches to a numeric password keyboard with a six-digit hint;
        // the length is only hinted, not checked here.
        if (type == 2) {
            editPassword.setHint("请输入6位数字支付密码");
            editPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }

        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        // Each view or presenter action in this handler is posted with runOnUiThread instead of
        // being run inside the SDK callback.
        handler = new EventHandler() {
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //提交验证码成功，保存新密码
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The phone is the one captured when confirm was pressed, while
                                // the password is read from the field when the callback runs.
                                presenter.savePassword(rootView, type, submittedPhone,
                                        editPassword.getText().toString().trim());
                            }
                        });
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ChangePWActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    // On failure the data is cast to Throwable and its message parsed as JSON.
                    // Only a non-empty "detail" value is toasted; a message that is not JSON is
                    // just printed.
                    Throwable throwable = (Throwable) data;
                    Log.i("ssss", throwable.toString());
                    try {
                        JSONObject object = new JSONObject(throwable.getMessage());
                        final String des = object.optString("detail");//错误描述
                        if (!StringUtil.isEmpty(des)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(ChangePWActivity.this, des, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        SMSSDK.registerEventHandler(handler);
    }

    @Override
    public void onClick(View view) {
        String phone = editPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_get_code:
                presenter.validphone(phone);
                break;
            case R.id.tv_sure:
                if (StringUtil.isEmpty(editPassword.getText().toString().trim())) {
                    snb("新密码不能为空!");
                } else {
                    // Captured before verification, so the password is saved for the number that
                    // was submitted even if the field is edited meanwhile.
                    submittedPhone = phone;
                    presenter.validDate(editCode.getText().toString().trim(), phone);
                }
                break;
        }
    }

    /**
     * 保存成功：记下新的登录密码（首页自动登录要用），退出
     */
    @Override
    public void success() {
        // For a login password the new text is stored in the cached profile; for a pay password
        // only the flag value 1 is stored.
        if (type == 1) {
            BaseApp.getModel().setPassword(editPassword.getText().toString().trim());
        } else if (type == 2) {
            BaseApp.getModel().setPaypassword(1);
        }
        ToolsUtils.toast(this, "修改成功");
        finish();
    }

    @Override
    public void verification() {
        // Reached through StateView; passes false to the countdown helper, which disables the
        // get-code control.
        showCheckCodeEnable(false);
    }

    public void showCheckCodeEnable(boolean isEnable) {
        countDown.setEnabled(isEnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On exit the countdown control is re-enabled and every SMS handler is unregistered, so no
        // callback reaches the finished screen.
        if (countDown != null) {
            countDown.setEnabled(true);
        }
        SMSSDK.unregisterAllEventHandler();
    }
}
