/*
 * Edits the member's profile. config opens a single-select, cropping picker for a new head image,
 * and registTwo uploads any changed nickname, sex, address and head image in one multipart
 * request. Only non-empty fields are sent. On success the same fields are copied into BaseApp's
 * model, so local state matches what the server accepted.
 */
package com.ixvafen.wowoshop.presenter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.squareup.okhttp.RequestBody;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.BasePresenter;
import com.ixvafen.wowoshop.beans.InfoBean;
import com.ixvafen.wowoshop.beans.UserBean;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.utils.ToolsUtils;
import com.ixvafen.wowoshop.view.EntityView;

import java.io.File;
import java.util.HashMap;

public class SelfInfoPresenter extends BasePresenter<EntityView<InfoBean>> {

    /**
     * Needs the presenter's view attached, since every color is resolved through
     * view.getContext().
     */
    public void config(Activity activity, ImageLoader imageLoader) {
        ImageConfig imageConfig
                = new ImageConfig.Builder(
                imageLoader)
//        // 图片加载器
                .steepToolBarColor(ContextCompat.getColor(view.getContext(), R.color.theme_color))
//              // 标题的背景颜色 （默认黑色）
                .titleBgColor(ContextCompat.getColor(view.getContext(), R.color.theme_color))
//              //提交按钮字体的颜色  （默认白色）
                .titleSubmitTextColor(ContextCompat.getColor(view.getContext(), R.color.theme_lgray))
//              //标题颜色 （默认白色）
                .titleTextColor(ContextCompat.getColor(view.getContext(), R.color.theme_lgray))
//                //裁剪属性设置
                .crop()
//              // 开启多选   （默认为多选）  (单选 为 singleSelect)
                .singleSelect()
              //默认不显示
                .showCamera()
//             //自定义图片路径 （默认sd卡的跟目录开始）
                .filePath("/ImageSelector/Pictures")
                .build();
//        指定activity的对对应的请求CODE
        ImageSelector.open(activity, imageConfig);
    }


    /**
     * 修改头像2 昵称，性别，地址
     */
    public void registTwo(View view, String nickName, String paths, final String sex, final String address) {
        HashMap<String, Object> maps = new HashMap<>();
        // memberId is always sent, as a string. The other fields are added only when non-empty, so
        // an unchanged field is left out of the request.
        maps.put("memberId", "" + BaseApp.getModel().getMemberId());

        if (!StringUtil.isEmpty(nickName))
            maps.put("nickName", nickName);
        //        注意数值
        if (!StringUtil.isEmpty(sex))
            if (sex.equals("男")) maps.put("sex", 1);
            else maps.put("sex", 2);
        if (!StringUtil.isEmpty(address))
            maps.put("address", address);
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("parameter", ToolsUtils.getBody(HttpUtils.getBase64String(maps)));
        if (!StringUtil.isEmpty(paths)) {
            File file = new File(paths);
            // With a path such as /x/b.png the key becomes image_head"; filename="b.png. An empty
            // path sends no image part.
            map.put("image_head\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        HttpUtils.registTwo(new SubscriberRes<UserBean>(view) {
            @Override
            public void onSuccess(UserBean user) {
                // The head image comes from the response, while nickname, sex and address come
                // from the arguments, with sex using the same 1 or 2 mapping as the request.
                if (!StringUtil.isEmpty(user.image_head)) BaseApp.getModel().setImagemember(user.image_head);
                if (!StringUtil.isEmpty(nickName)) BaseApp.getModel().setUsername(nickName);
                if (!StringUtil.isEmpty(sex)) if (sex.equals("男")) BaseApp.getModel().setSex(1);
                else BaseApp.getModel().setSex(2);
                if (!StringUtil.isEmpty(address)) BaseApp.getModel().setAddress(address);
            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }
}
