/*
 * Screen where the user binds an Alipay account and authorises WeChat before going on to
 * BusEnterActivity. Binding state comes from the shared model in BaseApp.getModel():
 * initAllMembersView marks items that are already bound and pre-fills the inputs, and onClick
 * routes five views by id. Alipay details are sent through RenZhengPresenter.selleralipay. WeChat
 * authorisation uses ShareSDK's showUser with this activity as listener, and onComplete passes the
 * returned user id to loginTel, which copies the server's user into the model. tv_sure moves on
 * only when both the stored Alipay account and the WeChat openid are non-empty.
 */
package com.ixvafen.wowoshop.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.ToolBarActivity;
import com.ixvafen.wowoshop.beans.UserBean;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.presenter.RenZhengPresenter;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.utils.TextUtil;
import com.ixvafen.wowoshop.utils.ToolsUtils;
import com.ixvafen.wowoshop.view.StateView;

import java.util.HashMap;

public class RenZhengActivity extends ToolBarActivity<RenZhengPresenter> implements StateView, PlatformActionListener {

    /**
     * RenZhengActivity$$ViewBinder.bind fills these fields and its unbind sets them back to null.
     */
    @Bind(R.id.tv_alipay)
    TextView tv_alipay;
    @Bind(R.id.tv_wx)
    TextView tv_wx;
    @Bind(R.id.iv_wx)
    ImageView iv_wx;
    @Bind(R.id.edit_truename)
    EditText edit_truename;
    @Bind(R.id.edit_alipay)
    EditText edit_alipay;
    @Bind(R.id.ll_input_alipay)
    RelativeLayout ll_input_alipay;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_renzheng;
    }

    @Override
    protected String provideTitle() {
        return "认证信息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public RenZhengPresenter createPresenter() {
        return new RenZhengPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // ShareSDK is initialised here so that ShareSDK.getPlatform can be used later in the
        // WeChat branch of onClick.
        ShareSDK.initSDK(this);

        // Each check stands alone. An empty stored value leaves the label as it was, and only a
        // non-empty one switches it to bound in the theme color.
        if (!StringUtil.isEmpty(BaseApp.getModel().getAlipay())) {
            TextUtil.setText(tv_alipay, "已绑定");
            tv_alipay.setTextColor(getResources().getColor(R.color.theme_color));
            TextUtil.setText(edit_alipay, BaseApp.getModel().getAlipay());
        }
        if (!StringUtil.isEmpty(BaseApp.getModel().getOpenid_wx())) {
            TextUtil.setText(tv_wx, "已绑定");
            tv_wx.setTextColor(getResources().getColor(R.color.theme_color));
        }
        // The real name is pre-filled apart from the account, so a stored name shows even when no
        // account is stored.
        if (!StringUtil.isEmpty(BaseApp.getModel().getAlipay_name())) {
            TextUtil.setText(edit_truename, BaseApp.getModel().getAlipay_name());
        }
    }

    @OnClick({R.id.iv_alipay, R.id.iv_wx, R.id.ll_input_alipay, R.id.tv_sure, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {

            // 支付宝
            case R.id.iv_alipay:
                // The input panel is shown only while no account is stored. Once an account is
                // bound, a message is shown instead.
                if (StringUtil.isEmpty(BaseApp.getModel().getAlipay())) {
                    ll_input_alipay.setVisibility(View.VISIBLE);
                } else {
                    snb("您已绑定支付宝账号！");
                }
                break;

            // A click on ll_input_alipay hides it again.
            case R.id.ll_input_alipay:
                ll_input_alipay.setVisibility(View.GONE);
                break;

            case R.id.iv_wx:
                // Authorisation starts only when no openid is stored. showUser(null), with this
                // activity as listener, ends in onComplete, onError or onCancel.
                if (StringUtil.isEmpty(BaseApp.getModel().getOpenid_wx())) {
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.setPlatformActionListener(this);
                    wechat.showUser(null);
                } else {
                    snb("您已获得微信授权");
                }
                break;
            case R.id.tv_submit:
                // Both typed values must be non-empty before any request is sent. The name is
                // checked first, so a name "" with account "a" reports the missing name.
                String trueName = edit_truename.getText().toString();
                String alipay = edit_alipay.getText().toString();
                if (StringUtil.isEmpty(trueName)) {
                    snb("请输入真实姓名");
                } else if (StringUtil.isEmpty(alipay)) {
                    snb("请输入支付宝账号");
                } else {
                    // Sends the stored member id with both typed values. Nothing in the model is
                    // changed here.
                    presenter.selleralipay(rootView, BaseApp.getModel().getMemberId(), trueName, alipay);
                }
                break;
            case R.id.tv_sure:
                // Alipay is checked before WeChat, so when both are missing only the Alipay
                // message appears.
                if (StringUtil.isEmpty(BaseApp.getModel().getAlipay())) {
                    snb("您尚未绑定支付宝账号");
                } else {
                    if (StringUtil.isEmpty(BaseApp.getModel().getOpenid_wx())) {
                        snb("您尚未获得微信授权");
                    } else {
                        startActivity(new Intent(RenZhengActivity.this, BusEnterActivity.class));
                        finishActivity();
                    }
                }
                break;
        }
    }

    @Override
    public void success() {
        TextUtil.setText(tv_alipay, "已绑定");
        tv_alipay.setTextColor(getResources().getColor(R.color.theme_color));
        ll_input_alipay.setVisibility(View.GONE);
    }

    @Override
    public void verification() {

    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
        // The platform's stored user id is used as the openid. The callback's map is not read.
        String openid = platform.getDb().getUserId();
        loginTel(rootView, openid);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Only a toast is shown. The model and label stay unchanged, so iv_wx can be tapped again.
        ToolsUtils.toast(this, "登录失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToolsUtils.toast(this, "取消登录");
    }


    /**
     * Puts the openid, type 2 and the stored tel into a map, encodes it with HttpUtils.getBase64
     * and sends it through HttpUtils.loginTel.
     */
    public void loginTel(View rootView, String openid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("openid", openid);
        map.put("type", 2);
        map.put("tel", BaseApp.getModel().getTel());
        HttpUtils.loginTel(new SubscriberRes<UserBean>(rootView) {

            @Override
            public void onSuccess(UserBean entity) {
                ToolsUtils.toast(RenZhengActivity.this.getContext(), "获得授权成功！");
                // On success every listed model field is replaced with the server's value,
                // including member id and token. openid_wx, set last, is the value that iv_wx and
                // tv_sure check.
                BaseApp.getModel().setLogin(true);
                BaseApp.getModel().setMemberId(entity.memberId);
                BaseApp.getModel().setImagemember(entity.image_head);
                BaseApp.getModel().setTel(entity.tel);
                BaseApp.getModel().setNotice(entity.notice_user);
                BaseApp.getModel().setAddress(entity.address);
                BaseApp.getModel().setToken(entity.token);
                BaseApp.getModel().setUsername(entity.nickName);
                BaseApp.getModel().setSex(entity.sex);
                BaseApp.getModel().setPaypassword(entity.pay_password);
                BaseApp.getModel().setStatus(entity.status);
                BaseApp.getModel().setReason(entity.reason);
                BaseApp.getModel().setOpenid_wx(entity.openid_wx);

                // The WeChat label changes to bound only after the server call succeeds, not when
                // ShareSDK completes.
                TextUtil.setText(tv_wx, "已绑定");
                tv_wx.setTextColor(getResources().getColor(R.color.theme_color));
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getBase64(map));
    }


}
