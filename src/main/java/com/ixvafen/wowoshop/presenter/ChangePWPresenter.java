/*
 * Drives a password change. validphone and validDate run the two SMSSDK code steps for a phone
 * number under country code 86. savePassword sends the new password with type, tel and memberId,
 * and calls view.success() when the request succeeds.
 */
package com.ixvafen.wowoshop.presenter;

import android.view.View;

import cn.smssdk.SMSSDK;

import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.BasePresenter;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.utils.TextUtil;
import com.ixvafen.wowoshop.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;

public class ChangePWPresenter extends BasePresenter<StateView>{



    public void savePassword(View rootView, int type, String tel,String new_password) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("new_password",new_password);
        map.put("type",type);
        map.put("tel",tel);
        map.put("memberId", BaseApp.getModel().getMemberId());
        HttpUtils.savePassword(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> cb) {
                view.success();

            }

            // Left empty because no dialog is shown for this request.
            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getBase64(map));
    }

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
        } else if (code.length() != 4) {
            view.snb("验证码格式无效!");
        } else {
            SMSSDK.submitVerificationCode("86", userphone, code);
        }
    }

}
