/*
 * Sends the user's feedback (a title, text and at least one photo) as a multipart upload, and sets
 * up the multi-select image picker that supplies those photos. opinion checks the inputs in order.
 * It then packs the member id, title and text into one Base64 parameter part, adds one file part
 * per photo, and shows a dialog until the response arrives. config must run while the StateView is
 * attached, because each picker color is resolved through its context.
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
import com.ixvafen.wowoshop.beans.MyPhotoBean;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.utils.ToolsUtils;
import com.ixvafen.wowoshop.view.StateView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OpintionPresenter extends BasePresenter<StateView> {
    //    意见反馈
    public void opinion(View view, String title, String text, List<MyPhotoBean> photoBeans) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", "" + BaseApp.getModel().getMemberId());
        map.put("title", title);
        map.put("content", text);

        // Only the first failing check shows its message: an empty title is reported before empty
        // text, and both before a missing photo. No request is sent in any of these cases.
        if (StringUtil.isEmpty(title)) this.view.snb("请填写反馈标题！");
        else if (StringUtil.isEmpty(text)) this.view.snb("请填写反馈内容！");
        else if (photoBeans.size() == 0) this.view.snb("请上传至少一张图片！");
        else {
            HashMap<String, RequestBody> maps = new HashMap<>();
            // The member id, title and text travel Base64-encoded in a single "parameter" part,
            // not as separate form fields.
            maps.put("parameter", ToolsUtils.getBody(HttpUtils.getBase64String(map)));
            if (photoBeans != null) {
                List<File> list = new ArrayList<>();
                for (int i = 0; i < photoBeans.size(); i++) {
                    File file = new File(photoBeans.get(i).imagepath);
                    list.add(file);
                }
                for (int i = 0; i < list.size(); i++) {
                    // Each photo gets an indexed key holding the part name and a quoted filename,
                    // so two photos both named a.jpg still land under distinct keys. For /x/a.jpg
                    // as the first photo the key is s0image"; filename="a.jpg, and the second
                    // photo's key starts with s1image.
                    maps.put("s" + i + "image\"; filename=\"" + list.get(i).getName(), ToolsUtils.getBody(list.get(i)));
                }
            }
            // The dialog opened here is dismissed in both onSuccess and completeDialog, so it
            // closes whichever of the two SubscriberRes calls.
            this.view.showDialog();
            HttpUtils.Opintion(new SubscriberRes<ArrayList<String>>(view) {
                @Override
                public void onSuccess(ArrayList<String> ml) {
                    ToolsUtils.toast(OpintionPresenter.this.view.getContext(), "意见反馈成功！");
                    OpintionPresenter.this.view.dismissDialog();
                    // The activity is finished only after a successful response, and the toast
                    // before it uses the view's context, which must still be valid then.
                    OpintionPresenter.this.view.finishActivity();
                }

                @Override
                public void completeDialog() {
                    OpintionPresenter.this.view.dismissDialog();
                }
            }, maps);
        }
    }

    //   图片的配置
    public void config(Activity activity, ImageLoader imageLoader, int maxSize) {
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
//              多选时的最大数量
                .mutiSelectMaxSize(maxSize)
//              //默认不显示
                .showCamera()
//                 //自定义添加默认的选中的图片
                .pathList(new ArrayList<String>())
//             //自定义图片路径 （默认sd卡的跟目录开始）
                .filePath("/ImageSelector/Pictures")
                .build();
//        指定activity的对对应的请求CODE
        ImageSelector.open(activity, imageConfig);
    }
}
