/*
 * Runs the second step of changing the phone number: the user types a new number, requests a code
 * for it and submits the code. When the SMS SDK reports the code as accepted, the handler posts a
 * presenter save call using the number captured at submit time. success(), the StateView callback,
 * then stores that number in the app model and shows a dialog whose actions both finish the
 * activity. The resend countdown uses the same Timer and leftTime scheme as the first step.
 * onDestroy cancels the timer and unregisters the SDK handlers.
 */
package com.ixvafen.wowoshop.activity;

import android.content.Intent;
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
import com.ixvafen.wowoshop.presenter.ChangePhoneTwoPresenter;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.view.StateView;
import com.ixvafen.wowoshop.widget.dialog.TipNormalDialog;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneTwoActivity extends ToolBarActivity<ChangePhoneTwoPresenter> implements StateView {
	@Bind(R.id.edit_phone)
	EditText editPhone;
	@Bind(R.id.iv_clear_phone)
	ImageView ivClearPhone;
	@Bind(R.id.edit_code)
	EditText editCode;
	@Bind(R.id.tv_get_code)
	TextView tvGetCode;
	@Bind(R.id.tv_sure)
	TextView tvSure;
	int leftTime = 60;
	Timer timer = null;
	private EventHandler handler;
	/** The number whose code was submitted; it is the one saved. */
	String submittedPhone;

	@Override
	protected int provideContentViewId() {
		return R.layout.ui_activity_change_phone_two;
	}

	@Override
	protected String provideTitle() {
		return getString(R.string.input_new_phone);
	}

	@Override
	protected String provideButton() {
		return null;
	}

	@Override
	public ChangePhoneTwoPresenter createPresenter() {
		return new ChangePhoneTwoPresenter();
	}

	@Override
	protected void initAllMembersView() {
		super.initAllMembersView();

		SMSSDK.initSDK(ChangePhoneTwoActivity.this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
		handler = new EventHandler() {
			@Override
			public void afterEvent(int event, int result, Object data) {
				if (result == SMSSDK.RESULT_COMPLETE) {
					// Unlike step one, no flag is checked here, so every completed submit event
					// starts the save.
					if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								updateUIPostAsyncTask();
							}
						});
					} else if (event == 8) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(ChangePhoneTwoActivity.this, "语音验证发送", Toast.LENGTH_SHORT).show();
							}
						});
					} else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
						//验证码已发送
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(ChangePhoneTwoActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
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
						// Only the detail field of a JSON error message is shown. Text that is not
						// JSON is caught below and only logged.
						JSONObject object = new JSONObject(throwable.getMessage());
						final String des = object.optString("detail");
						if (!StringUtil.isEmpty(des)) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(ChangePhoneTwoActivity.this, des, Toast.LENGTH_SHORT).show();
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
		// When an intent is present, the back icon is shown and the two other toolbar icons are
		// hidden.
		Intent intent = getIntent();
		if (intent != null) {
			iv_back.setVisibility(View.VISIBLE);
			iv_col.setVisibility(View.GONE);
			iv_saomiao.setVisibility(View.GONE);
		}
	}

	private void updateUIPostAsyncTask() {
		// Posting to rootView makes the presenter call happen on the UI thread.
		rootView.post(new Runnable() {
			@Override
			public void run() {
				// Uses submittedPhone, so text typed into editPhone after tapping confirm does not
				// change the number being saved.
				presenter.savePassword(rootView, 3, submittedPhone, "");
			}
		});
	}

	@OnClick({R.id.tv_get_code, R.id.tv_sure})
	public void onClick(View view) {
		// The number is trimmed and read for both buttons, but the code is not trimmed. An empty
		// number is passed to the presenter unchanged.
		String phone = editPhone.getText().toString().trim();
		switch (view.getId()) {
			case R.id.tv_get_code:
				presenter.validphone(phone);
				break;
			case R.id.tv_sure:
				String code = editCode.getText().toString();
				// Captured before the asynchronous submit, so the save call and success() use the
				// exact number the code was checked against.
				submittedPhone = phone;
				presenter.validDate(code,phone);
				break;

		}
	}

	public void showErrCodeDialog(String error_code) {
		TipNormalDialog dialog = new TipNormalDialog(this);
		dialog.setIvContentResId(R.mipmap.t_cuowu);
		dialog.setContentString(error_code, getString(R.string.app_know));
		dialog.setOnActionListener(new TipNormalDialog.ActionListenter() {
			@Override
			public void onAction() {}

			@Override
			public void onClose() {}
		});
		dialog.show();
	}

	/**
	 * Both dialog actions call finish, so the user leaves this step however the success dialog is
	 * dismissed.
	 */
	public void changeSuc() {
		TipNormalDialog dialog = new TipNormalDialog(this);
		dialog.setIvContentResId(R.mipmap.chenggong);
		dialog.setContentString(getString(R.string.tip_change_phone_suc), getString(R.string.app_sure));
		dialog.setOnActionListener(new TipNormalDialog.ActionListenter() {
			@Override
			public void onAction() {
				finish();
			}

			@Override
			public void onClose() {
				finish();
			}
		});
		dialog.show();
	}

	/**
	 * Same scheme as step one: cancel any running timer, then either restore the get-code label or
	 * restart the countdown from 60.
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
	 * Ticks every second after a one-second delay. From 60 the label shows (59s) down to (1s),
	 * then the sixtieth tick calls showCheckCodeEnable(true), which cancels this timer.
	 */
	public void updateTimeView() {
		TimerTask timerTask = new TimerTask() {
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
		if (timer == null) {
			timer = new Timer();
			timer.schedule(timerTask, 1000, 1000);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops ticks after destruction and removes all SDK event handlers, including any that
		// step one registered.
		if (timer != null) {
			timer.cancel();
		}
		SMSSDK.unregisterAllEventHandler();
	}

	@Override
	public void success() {
		// Stores the submitted number as the model's phone, the value step one reads through
		// getTel.
		BaseApp.getModel().setTel(submittedPhone);
		changeSuc();
	}

	@Override
	public void verification() {
		showCheckCodeEnable(false);
	}
}
