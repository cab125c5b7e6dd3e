/*
 * Handles a single photo for the user: it configures a single-select, cropping image picker,
 * uploads one image under an id, and deletes an image by id. Uploads go as multipart parts with
 * the id Base64-encoded in a parameter part, while deletion sends only the Base64 map. Results
 * reach the EntityView as snackbar text. The View arguments serve only to build each
 * SubscriberRes.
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
import com.ixvafen.wowoshop.base.BasePresenter;
import com.ixvafen.wowoshop.beans.PhotoBean;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.utils.ToolsUtils;
import com.ixvafen.wowoshop.view.EntityView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 头像presenter
 */
public class PhotoPresenter extends BasePresenter<EntityView> {//    图片的配置
    /**
     * Requires the presenter's view to be attached, since each color is read through
     * view.getContext(). The method returns nothing, so the picked image has to be handled by the
     * given activity.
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
                .crop(19, 20, 570, 600)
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
     * 添加照片
     */
    public void addphoto(View view, String imageId, String imagestring) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("imageId", imageId);
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("parameter", ToolsUtils.getBody(HttpUtils.getBase64String(maps)));
        // The image part is optional: with an empty path the request carries only the imageId
        // parameter part.
        if (!StringUtil.isEmpty(imagestring)) {
            File file = new File(imagestring);
            // The key embeds a quoted filename after the part name; for /x/a.jpg it becomes
            // image"; filename="a.jpg.
            map.put("image\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        HttpUtils.addphoto(new SubscriberRes<PhotoBean>(view) {
            @Override
            public void onSuccess(PhotoBean ity) {
                PhotoPresenter.this.view.snb("设置成功！");
            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }

    /**
     * 删除照片
     */
    public void delphoto(View view, String imageId) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("imageId", imageId);
        // Unlike addphoto, deletion sends no multipart body, only the Base64 form of the imageId
        // map.
        HttpUtils.delphoto(new SubscriberRes<ArrayList<String>>(view) {
            @Override
            public void onSuccess(ArrayList<String> ity) {
                PhotoPresenter.this.view.snb("删除成功！");
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getBase64(maps));
    }


}
