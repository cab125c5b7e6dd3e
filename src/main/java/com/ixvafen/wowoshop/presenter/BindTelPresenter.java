/*
 * Checks a phone number before asking SMSSDK to send a code to it under country code 86, then
 * checks the phone and a 4-character code before submitting both to SMSSDK.
 */
package com.ixvafen.wowoshop.presenter;

import cn.smssdk.SMSSDK;

import com.ixvafen.wowoshop.base.BasePresenter;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.utils.TextUtil;
import com.ixvafen.wowoshop.view.StateView;

public class BindTelPresenter extends BasePresenter<StateView> {
    public void validphone(String userphone) {
        if (StringUtil.isEmpty(userphone)) {
            view.snb("手机号不能为空!");
        } else if (!TextUtil.isMobile(userphone)) {
            view.snb("手机号格式无效!");
        } else {
            SMSSDK.getVerificationCode("86", userphone);
            view.verification();
        }
    }

    public void validDate(String code, String userphone) {
        if (StringUtil.isEmpty(userphone)) {
            view.snb("手机号不能为空!");
        } else if (!TextUtil.isMobile(userphone)) {
            view.snb("手机号格式无效!");
        } else if (StringUtil.isEmpty(code)) {
            view.snb("验证码不能为空!");
        } else if (code.length() != 4) {
            view.snb("验证码格式无效!");
        } else {
            // Unlike validphone, this branch calls nothing on the view after handing the code to
            // SMSSDK.
            SMSSDK.submitVerificationCode("86", userphone, code);
        }
    }
}
