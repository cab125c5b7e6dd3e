/*
 * Base screen for certificate uploads with up to two image slots, each bound to an image type
 * supplied by the subclass. initAllMembersView fills the slots and shows any image already stored
 * in the app model. A tap on a slot records it as current and opens the subclass's selector, and
 * onActivityResult puts the chosen path into that slot. The upload button sends every picked slot
 * to LicencePresenter.uploadImage.
 */
package com.ixvafen.wowoshop.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yancy.imageselector.ImageLoader;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.ToolBarActivity;
import com.ixvafen.wowoshop.presenter.LicencePresenter;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.utils.TextUtil;
import com.ixvafen.wowoshop.view.StateView;

import java.util.List;

/**
 * 商家入驻的证件上传（营业执照、身份证、经营许可证、门店LOGO）：每张图片选好后显示，点“上传”经
 * LicencePresenter.uploadImage 按类型上传；上传成功后以 RESULT_OK 回到商家入驻。
 * 子类只给出标题、类型和选图时的裁剪设置。
 */
public abstract class UploadActivity extends ToolBarActivity<LicencePresenter> implements StateView, ImageLoader {

    /**
     * 图片类型（1 营业执照，2/3 身份证正/反面，4 经营许可证，5 门店LOGO），每个类型一张图，最多两张。
     */
    protected abstract int[] provideTypes();

    /**
     * 按证件的比例打开图片选择器（presenter.config / configLogo / configCard）。
     */
    protected abstract void openSelector();

    /**
     * 各张图片上方的说明，与 provideTypes 同序；默认用标题。
     */
    protected String[] provideCaptions() {
        // A subclass that returns two types must also override this with two captions, because
        // initAllMembersView reads captions[i] for every slot it shows.
        return new String[]{provideTitle()};
    }

    /**
     * 全部上传完成、可以返回的时候；默认一张上传成功即可。
     */
    protected boolean done() {
        // Checked on every success callback; returning false keeps the screen open and shows a
        // message instead.
        return true;
    }

    /**
     * types, images and paths share one index: slot i shows images[i] and uploads paths[i] as
     * types[i].
     */
    private int[] types;
    private ImageView[] images;
    /**
     * 各张图片选中的本地路径，未选为 null
     */
    private String[] paths;
    /**
     * 正在选图的那一张（onActivityResult 按它放图）
     */
    private int current;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_upload;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public LicencePresenter createPresenter() {
        return new LicencePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        types = provideTypes();
        String[] captions = provideCaptions();
        // The arrays are sized to types while the layout has two slots. For example,
        // ZhiZhaoActivity gives {1}, so slot 0 is used and ll_side2 is hidden by the loop.
        images = new ImageView[types.length];
        paths = new String[types.length];
        int[] sideIds = {R.id.ll_side1, R.id.ll_side2};
        int[] captionIds = {R.id.tv_caption1, R.id.tv_caption2};
        int[] pickIds = {R.id.tv_pick1, R.id.tv_pick2};
        int[] imageIds = {R.id.iv_image1, R.id.iv_image2};
        for (int i = 0; i < sideIds.length; i++) {
            if (i >= types.length) {
                findViewById(sideIds[i]).setVisibility(View.GONE);
                continue;
            }
            // A final copy of i, so each slot's listener sets its own index as current.
            final int side = i;
            TextUtil.setText(findViewById(captionIds[i]), captions[i]);
            images[i] = findViewById(imageIds[i]);
            View.OnClickListener pick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    current = side;
                    openSelector();
                }
            };
            findViewById(pickIds[i]).setOnClickListener(pick);
            // Both the pick text and the image itself open the selector for this slot.
            images[i].setOnClickListener(pick);
            // 已上传过的图片
            String saved = savedImage(types[i]);
            // A saved image is only displayed and paths stays null, so it is not sent again unless
            // a new image is picked.
            if (!StringUtil.isEmpty(saved)) {
                Glide.with(this).load(TextUtil.getImagePath(saved)).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter().into(images[i]);
            }
        }
        findViewById(R.id.tv_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only slots with a newly picked path are uploaded, each in its own uploadImage
                // call.
                boolean picked = false;
                for (int i = 0; i < types.length; i++) {
                    if (paths[i] != null) {
                        picked = true;
                        presenter.uploadImage(rootView, types[i], paths[i]);
                    }
                }
                if (!picked) {
                    snb("请选择图片");
                }
            }
        });
    }

    /**
     * 模型里已有的该类型图片（经营许可证不在模型里）
     */
    static String savedImage(int type) {
        // Type 4 has no model field and falls to default, so a licence slot never shows a saved
        // image.
        switch (type) {
            case 1:
                return BaseApp.getModel().getCompany_licence();
            case 2:
                return BaseApp.getModel().getCard_frond();
            case 3:
                return BaseApp.getModel().getCard_reverse();
            case 5:
                return BaseApp.getModel().getStore_logo();
            default:
                return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择器以 1002 返回，"select_result" 为所选路径（单选，取第一张）
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            if (pathList != null && !pathList.isEmpty()) {
                // current was set when the slot was tapped, so the result goes into the slot that
                // opened the selector.
                paths[current] = pathList.get(0);
                Glide.with(this).load(paths[current]).fitCenter().into(images[current]);
            }
        }
    }

    @Override
    public void success() {
        // With the default done(), the first success finishes the screen with RESULT_OK.
        if (done()) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            snb("上传成功");
        }
    }

    @Override
    public void verification() {

    }

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // The image selector calls this to draw its thumbnails: centre-cropped, with a placeholder
        // while loading, and all disk cache strategies on.
        Glide.with(context).load(path).placeholder(R.mipmap.imageselector_photo).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}
