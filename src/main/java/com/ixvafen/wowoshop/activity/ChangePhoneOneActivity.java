/*
 * Runs the first step of changing the account's phone number. It shows the stored number masked,
 * requests a verification code for it through the presenter, and opens ChangePhoneTwoActivity once
 * the SMS SDK reports the entered code as accepted. initAllMembersView sets up the SDK and
 * registers an event handler whose view work is passed to runOnUiThread. After a code request, the
 * get-code view is disabled and a one-second Timer counts down until it is re-enabled. onDestroy
 * stops the timer and unregisters the SDK handlers.
 */
package com.ixvafen.wowoshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.ToolBarActivity;
import com.ixvafen.wowoshop.presenter.ChangePhoneOnePresenter;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.view.StateView;
import com.ixvafen.wowoshop.widget.dialog.TipNormalDialog;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneOneActivity extends ToolBarActivity<ChangePhoneOnePresenter> implements StateView {

	@Bind(R.id.tv_tip)
	TextView tvTip;
	@Bind(R.id.edit_code)
	EditText editCode;
	@Bind(R.id.tv_get_code)
	TextView tvGetCode;
	@Bind(R.id.tv_next)
	TextView tvNext;
	public String phoneString;
	/**
	 * Seconds left in the resend countdown: reset to 60 before each countdown and lowered by one
	 * on every timer tick.
	 */
	int leftTime = 60;
	/**
	 * Set while a countdown runs. showCheckCodeEnable cancels and clears it, and updateTimeView
	 * schedules a new one only while it is null.
	 */
	Timer timer = null;
	private EventHandler handler;
	/** This screen submitted a code (step two's submissions reach this handler too). */
	volatile boolean codeSubmitted = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected int provideContentViewId() {
		return R.layout.ui_activity_change_phone_one;
	}

	@Override
	protected String provideTitle() {
		return getString(R.string.change_phone);
	}

	@Override
	protected String provideButton() {
		return null;
	}

	@Override
	public ChangePhoneOnePresenter createPresenter() {
		return new ChangePhoneOnePresenter();
	}

	@Override
	protected void initAllMembersView() {
		super.initAllMembersView();
		SMSSDK.initSDK(ChangePhoneOneActivity.this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
		handler = new EventHandler() {
			@Override
			public void afterEvent(int event, int result, Object data) {
				if (result == SMSSDK.RESULT_COMPLETE) {
					if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
						// Ignores submit completions this screen did not start. The flag is
						// cleared before navigating, so one submission opens step two at most
						// once.
						if (!codeSubmitted) {
							return;
						}
						codeSubmitted = false;
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								startActivity(new Intent(ChangePhoneOneActivity.this, ChangePhoneTwoActivity.class));
							}
						});
					} else if (event == 8) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(ChangePhoneOneActivity.this, "语音验证发送", Toast.LENGTH_SHORT).show();
							}
						});
					} else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
						//验证码已发送
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(ChangePhoneOneActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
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

					try {
						// The SDK error message is parsed as JSON, and only its detail field is
						// shown. A message that is not JSON object text lands in the catch and is
						// only logged, and an empty detail shows no toast.
						JSONObject object = new JSONObject(throwable.getMessage());
						final String des = object.optString("detail");
						if (!StringUtil.isEmpty(des)) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(ChangePhoneOneActivity.this, des, Toast.LENGTH_SHORT).show();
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
		phoneString = BaseApp.getModel().getTel();
		// Keeps the first three and last four characters, so 13812345678 becomes 138****5678. The
		// number needs at least seven characters for both substrings.
		if (!StringUtil.isEmpty(phoneString)) {
			tvTip.setText(
					String.format(getString(R.string.tip_append_phone), phoneString.substring(0, 3) + "****" + phoneString.substring(phoneString.length() - 4)));
		}
	}

	@OnClick({R.id.tv_next, R.id.tv_get_code})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_get_code:
				if (!StringUtil.isEmpty(phoneString)) {
					// Nothing is requested when the stored number is empty. The countdown starts
					// only when the presenter calls verification.
					presenter.validphone(phoneString);
				}
				break;
			case R.id.tv_next:
				String code = editCode.getText().toString();
				// Set before the asynchronous submit starts, so the SDK handler sees it when the
				// result arrives.
				codeSubmitted = true;
				presenter.validDate(code,phoneString);
				break;


		}
	}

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

	/**
	 * true restores the get-code label, and false restarts the countdown from 60. Any running
	 * timer is cancelled first in both branches, so at most one countdown runs.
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
			// restart the countdown for every new code request
			leftTime = 60;
			updateTimeView();
		}
	}

	/**
	 * The task first fires after one second and then every second, and each tick moves to the UI
	 * thread. Starting from 60, the label reads (59s), (58s) and so on. On the sixtieth tick
	 * leftTime reaches 0, and showCheckCodeEnable(true) cancels this timer. If a timer already
	 * exists, the new task is never scheduled.
	 */
	public void updateTimeView() {
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						leftTime--;
						// tvGetCode is null once the binder's unbind has run, so a late tick does
						// not touch a released view.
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
		if (timer == null) {
			timer = new Timer();
			timer.schedule(timerTask, 1000, 1000);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops ticks from posting to a destroyed activity. The SDK call removes all of
		// its registered event handlers, not only this screen's.
		if (timer != null) {
			timer.cancel();
		}
		SMSSDK.unregisterAllEventHandler();
	}

	@Override
	public void success() {

	}

	@Override
	public void verification() {
		showCheckCodeEnable(false);
	}
}
