/*
 * Album screen with six fixed photo slots. Setup sizes the slots and then fetches the seller's
 * photo list. On success, each slot shows either its server image or its add icon, and gets a
 * long-press that offers deletion. Tapping a slot stores its index in image and calls
 * presenter.config; the result that onActivityResult receives under request code 1002 previews the
 * picked file in that slot and passes the path and the slot's imageId to presenter.addphoto. The
 * fields image and arrayBean carry state between these steps, and displayImage loads thumbnails
 * for the ImageLoader role.
 */
package com.ixvafen.wowoshop.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yancy.imageselector.ImageLoader;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.ToolBarActivity;
import com.ixvafen.wowoshop.beans.ArrayBean;
import com.ixvafen.wowoshop.beans.PhotoBean;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.Net;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.presenter.PhotoPresenter;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.utils.ToolsUtils;
import com.ixvafen.wowoshop.view.EntityView;
import com.ixvafen.wowoshop.widget.dialog.TipNormalDialog;

import java.util.HashMap;
import java.util.List;

/**
 * 相册
 */
public class PhotoActivity extends ToolBarActivity<PhotoPresenter> implements EntityView, ImageLoader {

    /**
     * Suffix n in image, add and rl names refers to the same slot, and to index n-1 in the photo
     * list.
     */
    @Bind(R.id.image1) ImageView image1;
    @Bind(R.id.image2) ImageView image2;
    @Bind(R.id.image3) ImageView image3;
    @Bind(R.id.image4) ImageView image4;
    @Bind(R.id.image5) ImageView image5;
    @Bind(R.id.image6) ImageView image6;
    @Bind(R.id.add1) ImageView add1;
    @Bind(R.id.add2) ImageView add2;
    @Bind(R.id.add3) ImageView add3;
    @Bind(R.id.add4) ImageView add4;
    @Bind(R.id.add5) ImageView add5;
    @Bind(R.id.add6) ImageView add6;
    @Bind(R.id.rl1) FrameLayout rl1;
    @Bind(R.id.rl2) FrameLayout rl2;
    @Bind(R.id.rl3) FrameLayout rl3;
    @Bind(R.id.rl4) FrameLayout rl4;
    @Bind(R.id.rl5) FrameLayout rl5;
    @Bind(R.id.rl6) FrameLayout rl6;

    /**
     * Holds the local path of the most recent pick; onActivityResult writes it.
     */
    public String url;
    /**
     * Last photo list received from the server. Its list stays null until getPhoto has succeeded,
     * and onActivityResult drops a pick that returns before then.
     */
    ArrayBean<PhotoBean> arrayBean = new ArrayBean<>();
    /**
     * Index from 0 to 5 of the last tapped slot. onClick sets it before calling presenter.config,
     * and onActivityResult reads it to choose the ImageView and list entry for the result. It
     * starts at 0.
     */
    public int image = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_photo;
    }

    @Override
    protected String provideTitle() {
        return "相册管理";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public PhotoPresenter createPresenter() {
        return new PhotoPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // setView sizes the slots before getPhoto starts the request whose callback fills them.
        setView();
        getPhoto(rootView);
    }

    /**
     * 我的相册
     */
    public void getPhoto(View rootView) {
        // The request carries only the seller id from the app model; HttpUtils.getBase64 encodes
        // the map before it is sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sellerId", BaseApp.getModel().getSellerId());
        HttpUtils.getPhoto(new SubscriberRes<ArrayBean<PhotoBean>>(rootView) {
            @Override
            public void onSuccess(final ArrayBean<PhotoBean> data) {
                // Kept so that onActivityResult can look up the server imageId for the slot that
                // was picked.
                arrayBean = data;
                // Entries 0 to 5 are read by fixed index, so the response must hold at least six
                // entries. A non-empty image_path hides the add icon and loads Net.HOST + "/app/"
                // + path, so "p.jpg" becomes HOST/app/p.jpg. An empty path shows the add icon
                // instead.
                if (!StringUtil.isEmpty(data.list.get(0).image_path)) {
                    add1.setVisibility(View.GONE);
                    String url1 = Net.HOST + "/app/" + data.list.get(0).image_path;
                    Glide.with(getContext()).load(url1).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(image1);
                } else {
                    add1.setVisibility(View.VISIBLE);
                }
                if (!StringUtil.isEmpty(data.list.get(1).image_path)) {
                    add2.setVisibility(View.GONE);
                    String url2 = Net.HOST + "/app/" + data.list.get(1).image_path;
                    Glide.with(getContext()).load(url2).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(image2);
                } else {
                    add2.setVisibility(View.VISIBLE);
                }
                if (!StringUtil.isEmpty(data.list.get(2).image_path)) {
                    add3.setVisibility(View.GONE);
                    String url3 = Net.HOST + "/app/" + data.list.get(2).image_path;
                    Glide.with(getContext()).load(url3).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(image3);
                } else {
                    add3.setVisibility(View.VISIBLE);
                }
                if (!StringUtil.isEmpty(data.list.get(3).image_path)) {
                    add4.setVisibility(View.GONE);
                    String url4 = Net.HOST + "/app/" + data.list.get(3).image_path;
                    Glide.with(getContext()).load(url4).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(image4);
                } else {
                    add4.setVisibility(View.VISIBLE);
                }
                if (!StringUtil.isEmpty(data.list.get(4).image_path)) {
                    add5.setVisibility(View.GONE);
                    String url5 = Net.HOST + "/app/" + data.list.get(4).image_path;
                    Glide.with(getContext()).load(url5).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(image5);
                } else {
                    add5.setVisibility(View.VISIBLE);
                }
                if (!StringUtil.isEmpty(data.list.get(5).image_path)) {
                    add6.setVisibility(View.GONE);
                    String url6 = Net.HOST + "/app/" + data.list.get(5).image_path;
                    Glide.with(getContext()).load(url6).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(image6);
                } else {
                    add6.setVisibility(View.VISIBLE);
                }
                // Each long-press listener captures this response's data, so it keeps checking
                // this list even after a later response replaces arrayBean. Its check runs at
                // press time, against the path stored in that list.
                rl1.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (!StringUtil.isEmpty(data.list.get(0).image_path)) {
                            showDeleteDialog(data.list.get(0).imageId);
                        }
                        // A press that offered deletion is consumed, so the click does not also
                        // open the picker; on a free slot the click still runs.
                        return !StringUtil.isEmpty(data.list.get(0).image_path);
                    }
                });
                rl2.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (!StringUtil.isEmpty(data.list.get(1).image_path)) {
                            showDeleteDialog(data.list.get(1).imageId);
                        }
                        return !StringUtil.isEmpty(data.list.get(1).image_path);
                    }
                });
                rl3.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (!StringUtil.isEmpty(data.list.get(2).image_path)) {
                            showDeleteDialog(data.list.get(2).imageId);
                        }
                        return !StringUtil.isEmpty(data.list.get(2).image_path);
                    }
                });
                rl4.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (!StringUtil.isEmpty(data.list.get(3).image_path)) {
                            showDeleteDialog(data.list.get(3).imageId);
                        }
                        return !StringUtil.isEmpty(data.list.get(3).image_path);
                    }
                });
                rl5.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (!StringUtil.isEmpty(data.list.get(4).image_path)) {
                            showDeleteDialog(data.list.get(4).imageId);
                        }
                        return !StringUtil.isEmpty(data.list.get(4).image_path);
                    }
                });
                rl6.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (!StringUtil.isEmpty(data.list.get(5).image_path)) {
                            showDeleteDialog(data.list.get(5).imageId);
                        }
                        return !StringUtil.isEmpty(data.list.get(5).image_path);
                    }
                });
            }

            // Empty override: nothing extra happens when the request finishes.
            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getBase64(map));
    }


    /**
     * Each case stores the slot index before calling presenter.config, so the value is already set
     * when the pick comes back through onActivityResult. Tapping rl3, for example, sets image to
     * 2.
     */
    @OnClick({R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5, R.id.rl6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl1:
                image = 0;
                presenter.config(this, this);
                break;
            case R.id.rl2:
                image = 1;
                presenter.config(this, this);
                break;
            case R.id.rl3:
                image = 2;
                presenter.config(this, this);
                break;
            case R.id.rl4:
                image = 3;
                presenter.config(this, this);
                break;
            case R.id.rl5:
                image = 4;
                presenter.config(this, this);
                break;
            case R.id.rl6:
                image = 5;
                presenter.config(this, this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1002 with an OK result and a non-null intent is handled.
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null && arrayBean.list != null) {
            // Only the first path of the selection is used, read from the "select_result" extra.
            List<String> pathList = data.getStringArrayListExtra("select_result");
            // Each case previews the local file in its slot and then sends the slot's server
            // imageId together with the local path to addphoto. For example, image 2 previews into
            // image3 and sends list.get(2).imageId.
            switch (image) {
                case 0:
                    url = pathList.get(0);
                    Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(image1);
                    presenter.addphoto(rootView, arrayBean.list.get(0).imageId, pathList.get(0));
                    break;
                case 1:
                    url = pathList.get(0);
                    Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(image2);
                    presenter.addphoto(rootView, arrayBean.list.get(1).imageId, pathList.get(0));
                    break;
                case 2:
                    url = pathList.get(0);
                    Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(image3);
                    presenter.addphoto(rootView, arrayBean.list.get(2).imageId, pathList.get(0));
                    break;
                case 3:
                    url = pathList.get(0);
                    Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(image4);
                    presenter.addphoto(rootView, arrayBean.list.get(3).imageId, pathList.get(0));
                    break;
                case 4:
                    url = pathList.get(0);
                    Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(image5);
                    presenter.addphoto(rootView, arrayBean.list.get(4).imageId, pathList.get(0));
                    break;
                case 5:
                    url = pathList.get(0);
                    Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(image6);
                    presenter.addphoto(rootView, arrayBean.list.get(5).imageId, pathList.get(0));
                    break;
            }

        }
    }

    /**
     * 删除图片确认
     */
    public void showDeleteDialog(final String imageId) {
        // Confirming calls delphoto with the imageId captured when the long-press happened;
        // closing does nothing.
        TipNormalDialog dialog = new TipNormalDialog(this);
        dialog.setIvContentResId(R.mipmap.t_jinggao);
        dialog.setContentString("确定要删除这张图片吗？", getString(R.string.app_sure));
        dialog.setOnActionListener(new TipNormalDialog.ActionListenter() {
            @Override
            public void onClose() {
            }

            @Override
            public void onAction() {
                presenter.delphoto(rootView, imageId);
            }
        });
        dialog.show();
    }


    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // Loads a path into the given view with a placeholder while it loads, center-cropped and
        // cached on disk; this is the ImageLoader callback.
        Glide.with(context).load(path).placeholder(R.mipmap.imageselector_photo).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void model(Object entity) {

    }

    /**
     * rl1 becomes a square two thirds of the screen width, and rl2 to rl6 become squares one third
     * wide. The division happens before the multiplication: a width of 1000 gives 333 * 2 = 666
     * for rl1 and 333 for the others.
     */
    public void setView() {
        rl1.getLayoutParams().height = ToolsUtils.M_SCREEN_WIDTH / 3 * 2;
        rl1.getLayoutParams().width = ToolsUtils.M_SCREEN_WIDTH / 3 * 2;
        rl2.getLayoutParams().height = ToolsUtils.M_SCREEN_WIDTH / 3;
        rl2.getLayoutParams().width = ToolsUtils.M_SCREEN_WIDTH / 3;
        rl3.getLayoutParams().height = ToolsUtils.M_SCREEN_WIDTH / 3;
        rl3.getLayoutParams().width = ToolsUtils.M_SCREEN_WIDTH / 3;
        rl4.getLayoutParams().height = ToolsUtils.M_SCREEN_WIDTH / 3;
        rl4.getLayoutParams().width = ToolsUtils.M_SCREEN_WIDTH / 3;
        rl5.getLayoutParams().height = ToolsUtils.M_SCREEN_WIDTH / 3;
        rl5.getLayoutParams().width = ToolsUtils.M_SCREEN_WIDTH / 3;
        rl6.getLayoutParams().height = ToolsUtils.M_SCREEN_WIDTH / 3;
        rl6.getLayoutParams().width = ToolsUtils.M_SCREEN_WIDTH / 3;
    }

}
