/*
 * Opens an image picker with one of three crop shapes, and uploads a chosen image as a multipart
 * request. The three config methods differ only in their crop settings. uploadImage takes the
 * picked path as an argument and sends the type with the member id. It then files the returned
 * image path under a model field chosen by that type and reports success to the view.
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
import com.ixvafen.wowoshop.activity.CardActivity;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.BasePresenter;
import com.ixvafen.wowoshop.beans.PhotoBean;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.utils.ToolsUtils;
import com.ixvafen.wowoshop.view.StateView;

import java.io.File;
import java.util.HashMap;

public class LicencePresenter extends BasePresenter<StateView> {

    public void config(Activity activity, ImageLoader imageLoader) {
        // Colors are read through view.getContext(), so the view field must be set before this
        // runs. Crop aspect 15:25 and output 450x750 are the same 3:5 portrait shape, with single
        // selection and a camera entry.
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
                .crop(15, 25, 450, 750)
                // 单选
                .singleSelect()
                // 显示拍照
                .showCamera()
                //图片文件夹路径
                .filePath("/ImageSelector/Pictures")
                .build();
        ImageSelector.open(activity, imageConfig);   // 开启图片选择器
    }
    public void configLogo(Activity activity, ImageLoader imageLoader) {
        // Crop aspect 20:15 and output 800x600 are both 4:3, a landscape shape, unlike the 3:5
        // portrait of config.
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
                .crop(20, 15, 800, 600)
                // 单选
                .singleSelect()
                // 显示拍照
                .showCamera()
                //图片文件夹路径
                .filePath("/ImageSelector/Pictures")
                .build();
        ImageSelector.open(activity, imageConfig);   // 开启图片选择器
    }
    public void configCard(Activity activity, ImageLoader imageLoader) {
        // Crop aspect 22:13 and output 660x390 match, because 660 and 390 are each 30 times 22 and
        // 13.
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
                .crop(22, 13,660, 390)
                // 单选
                .singleSelect()
                // 显示拍照
                .showCamera()
                //图片文件夹路径
                .filePath("/ImageSelector/Pictures")
                .build();
        ImageSelector.open(activity, imageConfig);   // 开启图片选择器
    }
    /**
     * type is both sent to the server and used in onSuccess to choose which model field receives
     * the path. An empty filepath sends only the parameter part.
     */
    public void uploadImage(final View view, final int type, String filepath){
        HashMap<String, Object> map=new HashMap<>();
        map.put("type",type);
        map.put("memberId",BaseApp.getModel().getMemberId());
        HashMap<String, RequestBody> parts = new HashMap<>();
        // The parameter map is Base64-encoded to a string and wrapped as a RequestBody part named
        // parameter.
        parts.put("parameter", ToolsUtils.getBody(HttpUtils.getBase64String(map)));

        if (!StringUtil.isEmpty(filepath)) {
            File file = new File(filepath);
            // The key splices a filename into the part's header name. For /sdcard/a.jpg the key is
            // image"; filename="a.jpg, so when quoted as a part name the header reads
            // name="image"; filename="a.jpg".
            parts.put("image\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        HttpUtils.uploadImage(new SubscriberRes<PhotoBean>(view){
            @Override
            public void onSuccess(PhotoBean res) {
                // Type 1 stores the licence. Type 2 stores the card front and sets
                // CardActivity.zheng. Type 3 stores the reverse and sets CardActivity.fan. Type 5
                // stores the store logo. Any other type, such as 4, changes no field but still
                // reaches success.
                if(type==1){
                    BaseApp.getModel().setCompany_licence(res.image_path);
                }
                if(type==2){
                    // zheng and fan are static fields on CardActivity, so these flags outlive this
                    // presenter and are only ever set to true here.
                    CardActivity.zheng= true;
                    BaseApp.getModel().setCard_frond(res.image_path);
                }
                if(type==3){
                    CardActivity.fan= true;
                    BaseApp.getModel().setCard_reverse(res.image_path);
                }
                if(type==5){
                    BaseApp.getModel().setStore_logo(res.image_path);
                }
                LicencePresenter.this.view.success();
            }

            @Override
            public void completeDialog() {

            }
        },parts);

    }


}
