/*
 * Lets the user bind a phone number. The get-code button passes the trimmed phone to
 * presenter.validphone, and the confirm button passes the code and phone to presenter.validDate.
 * SMSSDK reports results to the EventHandler registered in initAllMembersView, and each UI
 * reaction is posted with runOnUiThread. A completed code submission leads to loginTel, which
 * sends the stored openid, the login type and submittedPhone, copies the returned UserBean into
 * BaseApp's model and opens MainActivity. The verification callback disables the get-code button
 * behind a one-second Timer countdown from 60.
 */
package com.ixvafen.wowoshop.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.ToolBarActivity;
import com.ixvafen.wowoshop.beans.UserBean;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.presenter.BindTelPresenter;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.view.StateView;
import com.ixvafen.wowoshop.widget.dialog.TipNormalDialog;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/** 绑定手机界面
 */
public class BindTelActivity extends ToolBarActivity<BindTelPresenter> implements StateView {


    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.iv_back)
    ImageView iv_back;

    /**
     * Holds the seconds left on the get-code countdown; it is reset to 60 when a new Timer starts
     * and decremented once per tick on the UI thread.
     */
    int leftTime = 60;
    /**
     * Non-null only while a countdown runs; showCheckCodeEnable cancels and nulls it before
     * starting anew, so at most one Timer created here ticks at a time.
     */
    Timer timer = null;

    /**
     * Sent as the "type" parameter of the login request.
     */
    public int logintype;
    /** The number whose code was submitted; it is the one bound. */
    String submittedPhone;


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_bindtel;
    }

    @Override
    protected String provideTitle() {
        return "绑定手机号";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BindTelPresenter createPresenter() {
        return new BindTelPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Defaults to 2 when the launching intent carries no "logintype" extra.
        logintype = getIntent().getIntExtra("logintype", 2);
        iv_back.setVisibility(View.GONE);
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");//正式
        // Every SMSSDK result arrives here. Completed results are dispatched by event type, and
        // any other result is treated as a failure whose data object is a Throwable.
        handler = new EventHandler() {
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    //回调完成
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //提交验证码成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateUIPostAsyncTask();
                            }
                        });
                    } else if (event == 8) {
                        //获取语音验证码成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BindTelActivity.this, "语音验证发送", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //获取验证码成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BindTelActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {
                        //返回支持发送验证码的国家列表

                        Log.i("test", "test");
                    }
                } else {
                    ((Throwable) data).printStackTrace();
                    Throwable throwable = (Throwable) data;
                    throwable.printStackTrace();
                    Log.i("ssss", throwable.toString());
                    // Closes the loading dialog opened by the confirm button, whatever the error
                    // was.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                        }
                    });
                    try {
                        // The SDK error message is parsed as JSON and its "detail" text is toasted
                        // when non-empty; a message that is not JSON only logs the JSONException.
                        JSONObject object = new JSONObject(throwable.getMessage());
                        final String des = object.optString("detail");//错误描述
                        if (!StringUtil.isEmpty(des)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(BindTelActivity.this, des, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        // Paired with SMSSDK.unregisterAllEventHandler in onDestroy.
        SMSSDK.registerEventHandler(handler); //注册短信回调
    }

    /**
     * Reached on the UI thread after a successful code submission; posting to rootView defers the
     * login request to a later message-loop pass.
     */
    private void updateUIPostAsyncTask() {
        rootView.post(new Runnable() {
            @Override
            public void run() {
                String openid = BaseApp.getModel().getOpenid();
                // Uses submittedPhone rather than the current field text. For example, if the user
                // submits a code for one number and then edits the field, the number whose code
                // was verified is still the one sent.
                loginTel(BindTelActivity.this.rootView, logintype, openid, submittedPhone);


            }
        });
    }

    private EventHandler handler;


    @OnClick({R.id.tv_sure, R.id.tv_get_code})
    public void onClick(View view) {
        // Trimmed once for both buttons; for example, " 123 " becomes "123".
        String phone = editPhone.getText().toString().trim();

        switch (view.getId()) {
            case R.id.tv_get_code:
                presenter.validphone(phone);
                break;
            case R.id.tv_sure:
                String code = editCode.getText().toString().trim();
                // The dialog is dismissed either by the SMSSDK failure path or by loginTel's
                // onSuccess and completeDialog.
                showDialog();
                // Captured at submit time, before the asynchronous verification result arrives.
                submittedPhone = phone;
                presenter.validDate(code, phone);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the given message with an error icon and one acknowledge button; both listener
     * callbacks take no further action.
     */
    public void showErrCodeDialog(String error_code) {
        TipNormalDialog dialog = new TipNormalDialog(this);
        dialog.setIvContentResId(R.mipmap.t_cuowu);
        dialog.setContentString(error_code, getString(R.string.app_know));
        dialog.setOnActionListener(new TipNormalDialog.ActionListenter() {
            @Override
            public void onAction() {
            }

            @Override
            public void onClose() {
            }
        });
        dialog.show();
    }

    @Override
    public void success() {
    }

    /**
     * A StateView callback: it disables the get-code button and starts the 60-second countdown.
     */
    @Override
    public void verification() {
        showCheckCodeEnable(false);
    }

    /**
     * Both confirm and close open MainActivity and finish this screen, so the user cannot stay
     * here after success.
     */
    public void changeSuc() {
        TipNormalDialog dialog = new TipNormalDialog(this);
        dialog.setIvContentResId(R.mipmap.chenggong);
        dialog.setContentString("绑定手机号成功！", "确 定");
        dialog.setOnActionListener(new TipNormalDialog.ActionListenter() {
            @Override
            public void onAction() {
                startActivity(MainActivity.class);
                finish();

            }

            @Override
            public void onClose() {
                startActivity(MainActivity.class);
                finish();
            }
        });
        dialog.show();

    }


    /**
     * Cancels any running Timer in both branches. Enabling restores the original label, while
     * disabling leaves timer null so that updateTimeView schedules a fresh countdown.
     */
    public void showCheckCodeEnable(boolean isEnable) {
        tvGetCode.setEnabled(isEnable);
        if (isEnable) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            tvGetCode.setText(getString(R.string.reg_code));
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            updateTimeView();
        }
    }

    /**
     * The first tick comes one second after scheduling, then one per second. leftTime 60 becomes
     * 59 and shows "(59s)", and so on down to 0, when the button is re-enabled and relabelled. The
     * tvGetCode null check skips updates once the views are cleared.
     */
    public void updateTimeView() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        leftTime--;
                        if (tvGetCode != null) {
                            if (leftTime <= 0) {
                                showCheckCodeEnable(true);
                                tvGetCode.setText(getString(R.string.reg_code));
                            } else {
                                tvGetCode.setText("(" + leftTime + "s)");
                            }
                        }
                    }
                });
            }
        };

        // Schedules only when no Timer exists, so a call during a running countdown neither
        // restarts it nor resets leftTime, and the task built above goes unused.
        if (timer == null) {
            leftTime = 60;
            timer = new Timer();
            timer.schedule(task, 1000, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks once the screen is gone; unregisterAllEventHandler removes every
        // registered SMSSDK handler, not only this one.
        if (timer != null) {
            timer.cancel();
        }
        SMSSDK.unregisterAllEventHandler();
    }

    /**
     * 登录
     */
    public void loginTel(View view, int logintype, String openid, String tel) {
        // The parameter map is Base64-encoded through HttpUtils.getBase64 and sent as a single
        // argument.
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("openid", openid);
        paramMap.put("type", logintype);
        paramMap.put("tel", tel);
        // SubscriberRes receives the view passed in. onSuccess copies the returned profile into
        // BaseApp's model, and completeDialog closes the loading dialog.
        HttpUtils.loginTel(new SubscriberRes<UserBean>(view) {
            @Override
            public void onSuccess(UserBean userBean) {
                dismissDialog();
                BaseApp.getModel().setLogin(true);
                BaseApp.getModel().setMemberId(userBean.memberId);
                BaseApp.getModel().setImagemember(userBean.image_head);
                BaseApp.getModel().setTel(userBean.tel);
                BaseApp.getModel().setNotice(userBean.notice_user);
                BaseApp.getModel().setAddress(userBean.address);
                BaseApp.getModel().setToken(userBean.token);
                BaseApp.getModel().setUsername(userBean.nickName);
                BaseApp.getModel().setSex(userBean.sex);
                BaseApp.getModel().setPaypassword(userBean.pay_password);
                BaseApp.getModel().setStatus(userBean.status);
                BaseApp.getModel().setReason(userBean.reason);
                // Opens MainActivity, then finishes the LoginActivity held in its static field and
                // this screen, leaving MainActivity on top.
                startActivity(MainActivity.class);
                LoginActivity.mLoginActivity.finish();
                finishActivity();

            }

            @Override
            public void completeDialog() {
                dismissDialog();
            }
        }, HttpUtils.getBase64(paramMap));
    }

}
