/*
 * Drives sign-up and login. It validates phone and password input, requests and submits SMS codes
 * through SMSSDK, registers, and uploads a nickname and avatar. It logs in with a phone and
 * password or with a third-party openid. Successful logins copy the returned UserBean fields into
 * the shared BaseApp model, call about() for system parameters, then hand the user to the view.
 * register stores memberId, which registTwo and about later read from the model, so registration
 * must succeed before registTwo is called.
 */
package com.ixvafen.wowoshop.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.smssdk.SMSSDK;

import com.squareup.okhttp.RequestBody;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.activity.MainActivity;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.BasePresenter;
import com.ixvafen.wowoshop.beans.AboutBean;
import com.ixvafen.wowoshop.beans.UserBean;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.utils.TextUtil;
import com.ixvafen.wowoshop.utils.ToolsUtils;
import com.ixvafen.wowoshop.view.EntityViewTwo;

import java.io.File;
import java.util.HashMap;

public class LoginPresenter extends BasePresenter<EntityViewTwo<UserBean>> {

    /*去注册*/
    public void register(View rootView,String tel,String password,String spread_id) {
        // Checks stop at the first failure: empty phone, then mobile format, then empty password.
        // Only input passing all three reaches the server.
        if (StringUtil.isEmpty(tel)) {
            view.snb("手机号不能为空!");
        } else if (!TextUtil.isMobile(tel)) {
            view.snb("手机号格式无效!");
        } else if (StringUtil.isEmpty(password)) {
            view.snb("密码不能为空!");
        }else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("tel", tel);
            map.put("password", password);
            // spread_id is sent only when non-empty, so a blank referral leaves the key out of the
            // request entirely.
            if (!StringUtil.isEmpty(spread_id)){
                map.put("spread_id", spread_id);
            }

            HttpUtils.Register(new SubscriberRes<UserBean>(rootView){
                @Override
                public void onSuccess(UserBean userBean) {
                    // Only memberId is taken from the response. Phone and password are stored from
                    // this method's own arguments.
                    BaseApp.getModel().setMemberId(userBean.memberId);
                    BaseApp.getModel().setTel(tel);
                    BaseApp.getModel().setPassword(password);
                    LoginPresenter.this.view.success();
                }

                @Override
                public void completeDialog() {

                }
            },HttpUtils.getBase64(map));
        }
    }
    /*验证手机号*/
    public void validphone(String userphone) {
        if (StringUtil.isEmpty(userphone)) {
            view.snb("手机号不能为空!");
        } else if (!TextUtil.isMobile(userphone)) {
            view.snb("手机号格式无效!");
        } else {
            SMSSDK.getVerificationCode("86", userphone);
            // The view moves on to code entry as soon as the request is made, without waiting for
            // SMSSDK's result.
            view.verification();
        }
    }
    /*去验证验证码和手机号是否匹配*/
    public void validDate(String code, String userphone, String password) {
        if (StringUtil.isEmpty(userphone)) {
            view.snb("手机号不能为空!");
        } else if (!TextUtil.isMobile(userphone)) {
            view.snb("手机号格式无效!");
        } else if (code.length() != 4) {
            // Same order as register's checks, with a four-character code check placed before the
            // password. For example, "123" gets the invalid-code message even when the password is
            // empty.
            view.snb("验证码格式无效!");
        } else if (StringUtil.isEmpty(password)) {
            view.snb("密码不能为空!");
        }else {
            SMSSDK.submitVerificationCode("86",userphone,code);
        }
    }
    /*图片裁剪*/
    public void config(Activity activity, ImageLoader imageLoader) {
        // crop() is called with no arguments here, unlike the fixed aspect and output sizes passed
        // in LicencePresenter.
        ImageConfig imageConfig = new ImageConfig.Builder(imageLoader)
                // 状态栏的颜色
                .steepToolBarColor(ContextCompat.getColor(view.getContext(), R.color.theme_color))
                // 标题的背景颜色
                .titleBgColor(ContextCompat.getColor(view.getContext(), R.color.theme_color))
                // 提交按钮字体的颜色
                .titleSubmitTextColor(ContextCompat.getColor(view.getContext(), R.color.theme_lgray))
                // 标题颜色
                .titleTextColor(ContextCompat.getColor(view.getContext(), R.color.theme_lgray))
                // 开启裁剪功能
                .crop()
                // 单选
                .singleSelect()
                // 显示拍照
                .showCamera()
                //图片文件夹路径
                .filePath("/ImageSelector/Pictures")
                .build();
        ImageSelector.open(activity, imageConfig);   // 开启图片选择器
    }
    /*注册成功上传用户名和头像*/
    public void registTwo(final View view, String nickName, String filepath){
        // filepath must not be null, since new File(null) throws. The image_head part is always
        // added here, unlike uploadImage, which skips an empty path.
        File file = new File(filepath);
        HashMap<String, Object> map=new HashMap<>();
        // memberId is appended to "", so it goes into the parameter map as a string.
        map.put("memberId",BaseApp.getModel().getMemberId()+"");
        map.put("nickName",nickName);

        HashMap<String, RequestBody> parts = new HashMap<>();
        parts.put("parameter", ToolsUtils.getBody(HttpUtils.getBase64String(map)));
        parts.put("image_head\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));

        HttpUtils.registTwo(new SubscriberRes<UserBean>(view){
            @Override
            public void onSuccess(UserBean userBean) {
                // Fetches system parameters with the memberId stored at registration, then hands
                // the returned user to the view.
                about(view);
                LoginPresenter.this.view.model(userBean);
            }

            @Override
            public void completeDialog() {

            }
        },parts);

    }
    /*普通登录*/
    public void login(final View view, final String tel, final String password, String openid, String nickName, String image_head) {
        HashMap<String,Object> map=new HashMap<>();
        // tel and password are put in only when openid is empty. With a non-empty openid the
        // request carries an empty map, and nickName and image_head are never added here.
        if (StringUtil.isEmpty(openid)){
            map.put("tel",tel);
            map.put("password",password);
        }
        // The dialog opened here is dismissed in both onSuccess and completeDialog.
        this.view.showDialog();
        HttpUtils.Login(new SubscriberRes<UserBean>(view){
                            @Override
                            public void onSuccess(UserBean user) {
                                LoginPresenter.this.view.dismissDialog();
                                BaseApp.getModel().setLogin(true);
                                BaseApp.getModel().setMemberId(user.memberId);//用户id
                                // The password comes from the argument, not the response, since
                                // the response fields read here carry none.
                                BaseApp.getModel().setPassword(password);//用户密码
                                BaseApp.getModel().setImagemember(user.image_head);//用户头像
                                BaseApp.getModel().setTel(user.tel);//用户手机号

                                BaseApp.getModel().setNotice(user.notice_user);//用户通知
                                BaseApp.getModel().setAddress(user.address);//用户地址
                                BaseApp.getModel().setToken(user.token);//token
                                BaseApp.getModel().setUsername(user.nickName);//用户昵称
                                BaseApp.getModel().setSex(user.sex);//性别
                                BaseApp.getModel().setPaypassword(user.pay_password);
                                BaseApp.getModel().setStatus(user.status);
                                BaseApp.getModel().setReason(user.reason);
                                // Both openid fields are reset to "", so a phone login replaces
                                // any third-party identity left in the model by loginOther.
                                BaseApp.getModel().setOpenid("");
                                BaseApp.getModel().setOpenid_wx("");

                                about(view);
                                LoginPresenter.this.view.model(user);

                            }

                            @Override
                            public void completeDialog() {
                                LoginPresenter.this.view.dismissDialog();
                            }
                        },HttpUtils.getBase64(map));
    }
    /*第三方登录*/
    public void loginOther(final View view, final int type, final String openid, final String nickName, final String image_head){
        HashMap<String,Object> map=new HashMap<>();
        // All four values are sent as given, with no input checks before the request.
        map.put("type",type);
        map.put("openid",openid);
        map.put("nickName",nickName);
        map.put("image_head",image_head);
        HttpUtils.loginOther(new SubscriberRes<UserBean>(view){
            @Override
            public void onSuccess(UserBean user) {
                LoginPresenter.this.view.dismissDialog();
                BaseApp.getModel().setLogin(true);
                BaseApp.getModel().setMemberId(user.memberId);//用户id
                BaseApp.getModel().setImagemember(user.image_head);//用户头像
                BaseApp.getModel().setTel(user.tel);//用户手机号
                BaseApp.getModel().setNotice(user.notice_user);//用户通知
                BaseApp.getModel().setAddress(user.address);//用户地址
                BaseApp.getModel().setToken(user.token);//token
                BaseApp.getModel().setUsername(user.nickName);//用户昵称
                BaseApp.getModel().setSex(user.sex);//性别
                BaseApp.getModel().setPaypassword(user.pay_password);
                BaseApp.getModel().setStatus(user.status);
                BaseApp.getModel().setReason(user.reason);
                // openid is kept from the argument and openid_wx from the response. No password is
                // written, so the model keeps whatever password it held before.
                BaseApp.getModel().setOpenid(openid);
                BaseApp.getModel().setOpenid_wx(user.openid_wx);
                about(view);
                LoginPresenter.this.view.model(user);
            }

            @Override
            public void completeDialog() {
                LoginPresenter.this.view.dismissDialog();
            }
        },HttpUtils.getBase64(map));
    }
    /*系统参数*/
    public void about(final View view){
        HashMap<String,Object> map=new HashMap<>();
        // Reads memberId from the model, so it has to run after register, login or loginOther
        // stored one. Only the service phone and join_image from the reply are kept.
        map.put("memberId",BaseApp.getModel().getMemberId());
        HttpUtils.about(new SubscriberRes<AboutBean>(view){
            @Override
            public void onSuccess(AboutBean aboutBean) {
                BaseApp.getModel().setSystemtel(aboutBean.tel);
                BaseApp.getModel().setJoin_image(aboutBean.join_image);
            }

            @Override
            public void completeDialog() {

            }
        },HttpUtils.getBase64(map));
    }
}
