/*
 * Shows and edits the signed-in user's profile (avatar, nickname, sex and address), which is read
 * from the model held by BaseApp. onResume refills the text fields from that model each time the
 * screen appears. Each edit updates the view at once and sends only the changed value through
 * presenter.registTwo. By its call sites, registTwo takes four strings in this order: nickname,
 * image path, sex, address, with empty strings in the slots not being changed. Address edits
 * happen in two steps: AddressInitTask is handed tvAddress, and a local broadcast receiver
 * registered at setup then submits whatever tvAddress holds.
 */
package com.ixvafen.wowoshop.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yancy.imageselector.ImageLoader;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.ToolBarActivity;
import com.ixvafen.wowoshop.beans.InfoBean;
import com.ixvafen.wowoshop.presenter.SelfInfoPresenter;
import com.ixvafen.wowoshop.utils.GlideCircle;
import com.ixvafen.wowoshop.utils.TextUtil;
import com.ixvafen.wowoshop.view.EntityView;
import com.ixvafen.wowoshop.wheel.AddressInitTask;
import com.ixvafen.wowoshop.widget.dialog.EditContentDialog;
import com.ixvafen.wowoshop.widget.dialog.SelectTwoDialog;

import java.util.List;

/**
 * Implements EntityView<InfoBean> for presenter callbacks and ImageLoader through displayImage,
 * which lets the activity itself be passed to presenter.config from the avatar row.
 */
public class SelfInfoActivity extends ToolBarActivity<SelfInfoPresenter> implements EntityView<InfoBean>,ImageLoader{
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.iv_self_avatar)
    ImageView ivSelfAvatar;
    @Bind(R.id.ll_avatar)
    LinearLayout llAvatar;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.ll_nickname)
    LinearLayout llNickname;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.ll_id)
    LinearLayout llId;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.ll_sex)
    LinearLayout llSex;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.ll_safe)
    LinearLayout llSafe;
    @Bind(R.id.tv_quit)
    TextView tvQuit;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_selfinfo;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.self_info);
    }
    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public SelfInfoPresenter createPresenter() {
        return new SelfInfoPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Registering at setup means the receiver exists before any address click can start
        // AddressInitTask, and it sets the fields that onDestroy checks.
        createLocalBroadcastManager();
        //设置返回键为显示状态
        iv_back.setVisibility(View.VISIBLE);
        //隐藏右边的两个按钮
        iv_col.setVisibility(View.GONE);
        iv_saomiao.setVisibility(View.GONE);
        // The avatar URL is built from the model's stored member image value; the placeholder
        // shows while Glide loads, and the GlideCircle transformation is applied to the result.
        String url = TextUtil.getImagePath(BaseApp.getModel().getImagemember());
        Glide.with(this)
                .load(url)
                .centerCrop()
                .placeholder(R.mipmap.morentouxiang)
                .crossFade()
                .transform(new GlideCircle(getContext()))
                .into(ivSelfAvatar);
    }


    /**
     * 重写onResume方法，在页面显示时用本地保存的用户信息刷新页面
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Concatenating with an empty string turns the numeric member id into text for
        // TextUtil.setText.
        TextUtil.setText(tvId,""+BaseApp.getModel().getMemberId());
        TextUtil.setText(tvNickname,BaseApp.getModel().getUsername());
        TextUtil.setText(tvAddress,BaseApp.getModel().getAddress());
        // Sex is stored as a number: 2 displays as 女, and every other value, including 0 or unset,
        // displays as 男.
        if (BaseApp.getModel().getSex() == 2){
            TextUtil.setText(tvSex,"女");
        }else {
            TextUtil.setText(tvSex,"男");
        }
    }

    /**
     * 重写onActivityResult方法，从相册或者相机获取图片，返回后在这里进行处理
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1002 is handled; a cancelled pick or another
        // request falls through with no change.
        if (requestCode == 1002 &&resultCode == RESULT_OK){
            if (data != null){
                // The picked paths arrive under "select_result"; only the first entry is used, so
                // a multi-selection keeps just the first image.
                List<String> pathList = data.getStringArrayListExtra("select_result");
                // The avatar is redrawn from the local file right away, so the screen shows the
                // new picture without waiting for the upload.
                Glide.with(this)
                        .load(pathList.get(0))
                        .centerCrop()
                        .placeholder(R.mipmap.morentouxiang)
                        .crossFade()
                        .transform(new GlideCircle(getContext()))
                        .into(ivSelfAvatar);
                // The picked path goes in the second slot, and the nickname, sex and address slots
                // stay empty.
                presenter.registTwo(rootView,"",pathList.get(0),"","");
            }
        }
    }

    @OnClick({R.id.ll_avatar, R.id.ll_nickname, R.id.ll_sex, R.id.ll_address, R.id.ll_safe, R.id.tv_quit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_avatar:
                // The activity is passed in both arguments; as an ImageLoader it renders picker
                // images through displayImage.
                presenter.config(this,this);
                break;
            case R.id.ll_nickname:
                editNickname();
                break;
            case R.id.ll_sex:
                actionSex();
                break;
            case R.id.ll_address:
                // The task gets tvAddress and three fixed starting values; the upload itself is
                // not done here but in the ACTION_ADDRESS receiver.
                AddressInitTask task = new AddressInitTask(SelfInfoActivity.this,tvAddress);
                task.execute("北京", "北京", "东城");
                break;
            case R.id.ll_safe:
                startActivity(new Intent(this,SafeManagerActivity.class));
                break;
            case R.id.tv_quit:
                // The stored user is cleared before the login screen opens, and both this screen
                // and the main screen (through its static reference) are finished, so back
                // navigation from login cannot reach them.
                BaseApp.getModel().clear();
                startActivity(LoginActivity.class);
                finishActivity();
                MainActivity.mMainActivity.finish();
                break;
        }
    }
    /**
     * 设置性别
     */
    public void actionSex() {
        // The two-choice dialog offers the same strings that onResume displays, so the current
        // value can be preselected.
        final SelectTwoDialog dialog = new SelectTwoDialog(this);
        dialog.setContentString("男", "女");
        // The text is trimmed so that the preselection compares against the bare 男 or 女.
        dialog.setCurrentSelectString(tvSex.getText().toString().trim());
        dialog.setOnActionListener(new SelectTwoDialog.ActionListenter() {
            @Override
            public void selectOk() {
                tvSex.setText(dialog.getCurrentSelectString());
                // Sex is submitted as the displayed string in the third slot, while onResume reads
                // it back from the model as a number.
                presenter.registTwo(rootView,"","",dialog.getCurrentSelectString(),"");
            }
        });
        dialog.show();
    }
    /**
     * 修改昵称的方法，把当前昵称显示到对话框中，确认后显示新昵称并提交
     */
    public void editNickname() {
        // The dialog opens prefilled with the current nickname; the two resource strings supply
        // its title and button text.
        final EditContentDialog dialog = new EditContentDialog(this);
        dialog.setContentString(
                getString(R.string.self_edit_nickname),
                tvNickname.getText().toString().trim(),
                getString(R.string.app_sure)
        );
        dialog.setOnActionListener(new EditContentDialog.ActionListenter() {
            @Override
            public void onClose() {

            }

            @Override
            public void onAction() {
                tvNickname.setText(dialog.getContentString());//把从edittext中输入的内容显示到右边
                // The new nickname goes in the first slot; the image, sex and address slots are
                // empty.
                presenter.registTwo(rootView,dialog.getContentString(),"","","");
            }
        });
        dialog.show();
    }
    /**
     * This stays null until createLocalBroadcastManager runs, and onDestroy uses that to decide
     * whether to unregister.
     */
    public BroadcastReceiver mItemViewListClickReceiver;
    public LocalBroadcastManager broadcastManager;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before setup registered the receiver.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    @Override
    public void model(InfoBean data) {

    }
    /**
     * 图片选择器中加载图片的方法
     * @param context
     * @param path
     * @param imageView
     */
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // DiskCacheStrategy.ALL caches both the source image and the resized result, so scrolling
        // back over picker thumbnails can reuse them.
        Glide.with(context)
                .load(path)
                .placeholder(R.mipmap.imageselector_photo)
                .centerCrop()
                .diskCacheStrategy( DiskCacheStrategy.ALL )
                .into(imageView);
    }
    public void createLocalBroadcastManager(){
        // LocalBroadcastManager delivers only inside this app's process, so the address broadcast
        // never leaves it.
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AddressInitTask.ACTION_ADDRESS);
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()){
                    case AddressInitTask.ACTION_ADDRESS:
                        // The address is read from tvAddress when the broadcast arrives and sent
                        // in the fourth slot with the other three slots empty.
                        presenter.registTwo(rootView,"","","",tvAddress.getText().toString());
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }
}
