/*
 * Serves as the entry screen. It forwards an already logged-in user to the main screen and
 * otherwise offers phone login, two-step registration and WeChat login. Three panels share the
 * screen, and showStep makes one visible and sets the title. Registration first submits the phone,
 * SMS code and password to the presenter. The SMS SDK handler, gated by codeSubmitted, then calls
 * register, and success moves to the nickname and avatar step, whose image arrives through
 * onActivityResult. Successful logins reach model, which opens the main screen or sends an account
 * without a phone number to bind one.
 */
package com.ixvafen.wowoshop.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yancy.imageselector.ImageLoader;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.ToolBarActivity;
import com.ixvafen.wowoshop.beans.UserBean;
import com.ixvafen.wowoshop.presenter.LoginPresenter;
import com.ixvafen.wowoshop.utils.GlideCircle;
import com.ixvafen.wowoshop.utils.CodeCountDown;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.view.EntityViewTwo;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面（启动页）：手机号密码登录、注册（短信验证码，再填昵称和头像）、微信登录
 */
public class LoginActivity extends ToolBarActivity<LoginPresenter> implements EntityViewTwo<UserBean>, ImageLoader,
        View.OnClickListener {
    /**
     * Points at the most recent instance. It is assigned before the logged-in check, so it is set
     * even when this screen forwards straight on.
     */
    public static Activity mLoginActivity;

    LinearLayout llLogin;
    LinearLayout llRegister;
    LinearLayout llRegisterTwo;
    EditText editPhone;
    EditText editPassword;
    EditText editRegPhone;
    EditText editCode;
    EditText editRegPassword;
    EditText editSpread;
    EditText editNickname;
    TextView tvGetCode;
    ImageView ivAvatar;

    /** 选中的头像路径 */
    String path;
    /** 本界面提交了验证码，等待短信回调（其他界面的回调不处理） */
    volatile boolean codeSubmitted = false;
    /** 提交验证码时的手机号，注册用它 */
    String submittedPhone;
    CodeCountDown countDown;
    private EventHandler handler;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_login;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.login);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mLoginActivity = this;
        iv_back.setVisibility(View.GONE);
        // A cached login skips the whole form. Returning here also skips the view lookups and the
        // SMS setup, so handler and countDown stay null for onDestroy.
        if (BaseApp.getModel().isLogin()) {
            startActivity(MainActivity.class);
            finish();
            return;
        }
        llLogin = findViewById(R.id.ll_login);
        llRegister = findViewById(R.id.ll_register);
        llRegisterTwo = findViewById(R.id.ll_register_two);
        editPhone = findViewById(R.id.edit_phone);
        editPassword = findViewById(R.id.edit_password);
        editRegPhone = findViewById(R.id.edit_reg_phone);
        editCode = findViewById(R.id.edit_code);
        editRegPassword = findViewById(R.id.edit_reg_password);
        editSpread = findViewById(R.id.edit_spread);
        editNickname = findViewById(R.id.edit_nickname);
        tvGetCode = findViewById(R.id.tv_get_code);
        countDown = new CodeCountDown(this, tvGetCode);
        ivAvatar = findViewById(R.id.iv_avatar);
        // Every click goes to onClick, which dispatches on the view id; a new button needs its id
        // in this array as well as a case there.
        int[] ids = {R.id.tv_login, R.id.tv_to_register, R.id.tv_wechat, R.id.tv_get_code, R.id.tv_register,
                R.id.tv_to_login, R.id.ll_avatar, R.id.tv_submit};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }

        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        handler = new EventHandler() {
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //提交验证码成功，去注册
                        if (!codeSubmitted) {
                            return;
                        }
                        // Cleared before posting, so one accepted code triggers register at most
                        // once.
                        codeSubmitted = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Uses the phone captured at submit time, while the password and
                                // editSpread text are read when the callback runs.
                                presenter.register(rootView, submittedPhone,
                                        editRegPassword.getText().toString().trim(),
                                        editSpread.getText().toString().trim());
                            }
                        });
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //获取验证码成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(LoginActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    // Errors are dropped unless this screen submitted a code, so a failed get-code
                    // request shows nothing here.
                    if (!codeSubmitted) {
                        return;
                    }
                    codeSubmitted = false;
                    Throwable throwable = (Throwable) data;
                    Log.i("ssss", throwable.toString());
                    try {
                        // The error message is parsed as JSON, and only a non-empty "detail" value
                        // closes the dialog and is toasted.
                        JSONObject object = new JSONObject(throwable.getMessage());
                        final String des = object.optString("detail");//错误描述
                        if (!StringUtil.isEmpty(des)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();
                                    Toast.makeText(LoginActivity.this, des, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        SMSSDK.registerEventHandler(handler); //注册短信回调
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                String tel = editPhone.getText().toString().trim();
                String password = editPassword.getText().toString().trim();
                if (StringUtil.isEmpty(tel)) {
                    snb("手机号不能为空!");
                } else if (StringUtil.isEmpty(password)) {
                    snb("密码不能为空!");
                } else {
                    presenter.login(rootView, tel, password, null, null, null);
                }
                break;
            case R.id.tv_to_register:
                showStep(llRegister, getString(R.string.register));
                break;
            case R.id.tv_to_login:
                showStep(llLogin, getString(R.string.login));
                break;
            case R.id.tv_get_code:
                presenter.validphone(editRegPhone.getText().toString().trim());
                break;
            case R.id.tv_register:
                // Set before asking the presenter to verify, so the handler accepts the result
                // that follows; submittedPhone keeps the number that register will use.
                codeSubmitted = true;
                submittedPhone = editRegPhone.getText().toString().trim();
                presenter.validDate(editCode.getText().toString().trim(), editRegPhone.getText().toString().trim(),
                        editRegPassword.getText().toString().trim());
                break;
            case R.id.ll_avatar:
                // Passes this screen both as the host and as the ImageLoader, whose displayImage
                // draws the selector's images.
                presenter.config(this, this);
                break;
            case R.id.tv_submit:
                String nickName = editNickname.getText().toString().trim();
                if (StringUtil.isEmpty(nickName)) {
                    snb("请输入昵称!");
                } else if (StringUtil.isEmpty(path)) {
                    snb("请选择头像!");
                } else {
                    presenter.registTwo(rootView, nickName, path);
                }
                break;
            case R.id.tv_wechat:
                // Clearing the flag makes the SMS handler ignore any pending code result once the
                // user switches to WeChat.
                codeSubmitted = false;
                loginWechat();
                break;
        }
    }

    /**
     * Makes the given panel visible and hides the other two; a view that is not one of the three
     * panels hides all of them.
     */
    private void showStep(View step, String title) {
        llLogin.setVisibility(step == llLogin ? View.VISIBLE : View.GONE);
        llRegister.setVisibility(step == llRegister ? View.VISIBLE : View.GONE);
        llRegisterTwo.setVisibility(step == llRegisterTwo ? View.VISIBLE : View.GONE);
        tv_title.setText(title);
    }

    /**
     * 微信登录：授权后用微信的 openid、昵称、头像登录
     */
    private void loginWechat() {
        ShareSDK.initSDK(this);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // Reads the authorised user's stored record; on the UI thread its id, name and
                // icon go to loginOther with 2 as the first value, the same number model stores as
                // logintype.
                final PlatformDb db = platform.getDb();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showDialog();
                        presenter.loginOther(rootView, 2, db.getUserId(), db.getUserName(), db.getUserIcon());
                    }
                });
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        snb("微信授权失败！");
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int action) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        snb("微信授权已取消！");
                    }
                });
            }
        });
        // The outcome of this request arrives through the listener set above, and each branch is
        // posted to the UI thread.
        wechat.showUser(null);
    }

    /**
     * 登录成功：手机号登录进首页；微信账号没有手机号时先去绑定手机号（绑定界面会关闭本界面）
     */
    @Override
    public void model(UserBean user) {
        // A non-empty cached openid marks the session as a third-party one, stored as logintype 2.
        if (!StringUtil.isEmpty(BaseApp.getModel().getOpenid())) {
            BaseApp.getModel().setLogintype(2);
        }
        // Without a phone number the user goes to bind one and this screen stays open; with one,
        // the main screen opens and this screen finishes.
        if (StringUtil.isEmpty(user.tel)) {
            startActivity(new Intent(this, BindTelActivity.class).putExtra("logintype", 2));
        } else {
            startActivity(MainActivity.class);
            finish();
        }
    }

    /**
     * 注册第一步成功：填写昵称和头像
     */
    @Override
    public void success() {
        // Closes the waiting dialog and swaps the code panel for the nickname and avatar panel
        // with its own title.
        dismissDialog();
        showStep(llRegisterTwo, getString(R.string.register_two));
    }

    @Override
    public void verification() {
        showCheckCodeEnable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result for request code 1002 with data is used. Only the first selected path
        // becomes the avatar, and an empty list leaves path unchanged.
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            if (pathList != null && pathList.size() > 0) {
                path = pathList.get(0);
                // The preview is centre-cropped and drawn through GlideCircle, but path itself is
                // what registTwo later sends.
                Glide.with(this)
                        .load(path)
                        .centerCrop()
                        .placeholder(R.mipmap.morentouxiang)
                        .transform(new GlideCircle(getContext()))
                        .into(ivAvatar);
            }
        }
    }

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // Draws each image for the selector with a placeholder and caches all versions on disk.
        Glide.with(context)
                .load(path)
                .placeholder(R.mipmap.imageselector_photo)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public void showCheckCodeEnable(boolean isEnable) {
        countDown.setEnabled(isEnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields are null when setup returned early for a logged-in user, hence the null
        // checks.
        if (countDown != null) {
            countDown.setEnabled(true);
        }
        if (handler != null) {
            SMSSDK.unregisterAllEventHandler();
        }
    }
}
