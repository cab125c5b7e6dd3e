/*
 * Submits a withdrawal to an Alipay account for the current member and tells the user the result
 * with a toast.
 */
package com.ixvafen.wowoshop.presenter;

import android.view.View;

import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.BasePresenter;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.utils.ToolsUtils;
import com.ixvafen.wowoshop.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;

public class WithdrawPresenter extends BasePresenter<StateView> {

	public void expendApply(View v,String alipay,String truename,String amount,String pay_pwd) {
		// Keys are the request field names: truename is sent as alipay_name, and the member id
		// comes from the app model rather than from the caller.
		HashMap<String, Object> map = new HashMap<>();
		map.put("alipay", alipay);
		map.put("amount", amount);
		map.put("alipay_name", truename);
		map.put("pay_password", pay_pwd);
		map.put("memberId", BaseApp.getModel().getMemberId());
		// The map goes through HttpUtils.getBase64 before it is sent.
		HttpUtils.expendApply(new SubscriberRes<ArrayList<String>>(v) {
			@Override
			public void onSuccess(ArrayList<String> result) {
				ToolsUtils.toast(view.getContext(), "提现成功");
				view.finishActivity();
			}


			@Override
			public void completeDialog() {
				ToolsUtils.toast(view.getContext(), "提现失败");
			}
		}, HttpUtils.getBase64(map));
	}

}
