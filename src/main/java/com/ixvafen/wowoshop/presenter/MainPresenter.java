/*
 * Fetches the member's seller profile, copies it into the shared BaseApp model, and then passes
 * the UserBean to the view. The request uses the memberId already in the model, so a member must
 * be stored first.
 */
package com.ixvafen.wowoshop.presenter;

import android.view.View;

import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.BasePresenter;
import com.ixvafen.wowoshop.beans.UserBean;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.view.EntityView;

import java.util.HashMap;

public class MainPresenter extends BasePresenter<EntityView<UserBean>> {

    public void seller(final View view){
        HashMap<String,Object> map=new HashMap<>();
        map.put("memberId",BaseApp.getModel().getMemberId());
        HttpUtils.seller(new SubscriberRes<UserBean>(view) {
            @Override
            public void onSuccess(UserBean user) {
                // memberId is overwritten with the server's value. HuoDongPresenter and
                // MingXiPresenter read sellerId from the model, and this call sets it.
                BaseApp.getModel().setMemberId(user.memberId);//用户id
                BaseApp.getModel().setImagemember(user.image_head);//用户头像
                BaseApp.getModel().setNotice_seller(user.notice_seller);//商家通知
                BaseApp.getModel().setAddress(user.address);//用户地址

                BaseApp.getModel().setUsername(user.nickName);//用户昵称
                BaseApp.getModel().setSex(user.sex);//性别

                BaseApp.getModel().setSeller_status(user.seller_status);

                BaseApp.getModel().setSellerId(user.sellerId);
                BaseApp.getModel().setPay_image(user.pay_image);
                BaseApp.getModel().setSeller_name(user.seller_name);
                BaseApp.getModel().setIs_ok(user.is_ok);
                BaseApp.getModel().setOpenid_wx(user.openid_wx);
                BaseApp.getModel().setAlipay(user.alipay);
                BaseApp.getModel().setAlipay_name(user.alipay_name);
                // The activity text is refreshed from the server here, replacing any value stored
                // earlier by HuoDongPresenter.
                BaseApp.getModel().setActivity(user.activity);

                // The view gets the user only after every model field above is written, so it can
                // read the model as soon as model() is called.
                MainPresenter.this.view.model(user);
            }

            @Override
            public void completeDialog() {

            }
        },HttpUtils.getBase64(map));
    }

}
