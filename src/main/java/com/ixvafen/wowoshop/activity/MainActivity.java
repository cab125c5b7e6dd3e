/*
 * Hosts the main screen: a toolbar with scan and help icons, a five-tab pager of price-range
 * category lists, and a side drawer with the user's profile and menu entries. initAllMembersView
 * registers the update check and builds the pager. onResume calls againLogin each time the screen
 * resumes; it logs in again using credentials or third-party ids from BaseApp's shared model,
 * stores the returned user there and refreshes the drawer header. Every menu and icon tap goes
 * through tab, which switches on the view id, and a scan comes back through onActivityResult under
 * request code 99.
 */
package com.ixvafen.wowoshop.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.adapter.MyViewPagerAdapter;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.ToolBarActivity;
import com.ixvafen.wowoshop.beans.PriceBean;
import com.ixvafen.wowoshop.beans.UserBean;
import com.ixvafen.wowoshop.fragment.CateFragment;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.Net;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.presenter.MainPresenter;
import com.ixvafen.wowoshop.utils.Bun;
import com.ixvafen.wowoshop.utils.GlideCircle;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.utils.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends ToolBarActivity<MainPresenter> {
    /**
     * Static handle to the most recently created instance, set in onCreate, so other code can
     * reach this activity without holding its own reference.
     */
    public static Activity mMainActivity=null;
    @Bind(R.id.iv_self_head)
    ImageView ivSelfHead;
    @Bind(R.id.iv_saomiao)
    ImageView iv_saomiao;
    @Bind(R.id.iv_col)
    ImageView iv_col;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.iv_self)
    ImageView iv_self;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.tv_message_num)
    TextView tvMessageNum;
    @Bind(R.id.v_drawerlayout)
    DrawerLayout v_drawerlayout;
    @Bind(R.id.sv_main)
    ScrollView sv_main;
    /**
     * Price ranges that drive the tabs; initAllMembersView fills it and creates one fragment and
     * one tab per entry, in list order.
     */
    public ArrayList<PriceBean> priceBeen=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the tab listeners through MainActivity$$ViewBinder;
        // the fields stay null until this runs.
        ButterKnife.bind(this);
        mMainActivity=this;
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_main_sliding;
    }

    @Override
    protected String provideTitle() {
        return "窝窝商";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }
    /**
     * Sets up the update check, the toolbar icons and the price-range pager on top of the base
     * class setup.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The update manager checks for a newer build; only onUpdateAvailable acts, and the empty
        // onNoUpdateAvailable leaves the screen as it is.
        PgyUpdateManager.register(this, new UpdateManagerListener() {
            @Override
            public void onUpdateAvailable(final String result) {
                // 将新版本信息封装到AppBean中
                final AppBean appBean = getAppBeanFromString(result);
                // The dialog cannot be cancelled by back or an outside tap and has a single
                // button, so it closes only through that button, which starts the download from
                // the URL in the AppBean parsed out of result.
                new AlertDialog.Builder(getContext())
                        .setTitle("更新")
                        .setMessage("发现新版本，请更新后继续使用！")
                        .setCancelable(false)
                        .setNegativeButton(
                                "立即更新",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startDownloadTask(
                                                MainActivity.this,
                                                appBean.getDownloadURL());
                                    }
                                }).show();
            }

            @Override
            public void onNoUpdateAvailable() {

            }
        });
        // Toolbar icons on this screen: scan and help are shown, back is hidden.
        iv_saomiao.setVisibility(View.VISIBLE);
        iv_col.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.GONE);
        // Five fixed ranges with typesId 1 to 5; the id is what each fragment receives, and the
        // name is passed to the adapter together with that fragment.
        PriceBean pb1=new PriceBean();
        pb1.typesId=1;
        pb1.typesName="500以内";
        priceBeen.add(pb1);
        PriceBean pb2=new PriceBean();
        pb2.typesId=2;
        pb2.typesName="500-1千";
        priceBeen.add(pb2);
        PriceBean pb3=new PriceBean();
        pb3.typesId=3;
        pb3.typesName="1千-5千";
        priceBeen.add(pb3);
        PriceBean pb4=new PriceBean();
        pb4.typesId=4;
        pb4.typesName="5千-1万";
        priceBeen.add(pb4);
        PriceBean pb5=new PriceBean();
        pb5.typesId=5;
        pb5.typesName="1万以上";
        priceBeen.add(pb5);
        ViewPager mViewPager=findViewById(R.id.viewpager);
        MyViewPagerAdapter viewPagerAdapter =new MyViewPagerAdapter(getSupportFragmentManager());
        TabLayout mTabLayout=findViewById(R.id.tabLayout);
        for (PriceBean pb:priceBeen){
            // Each fragment gets a Bundle holding typesId and ismy set to "isnomy"; for pb3, for
            // example, CateFragment receives typesId 3.
            viewPagerAdapter.addFragment(CateFragment.newInstance(new Bun().putInt("typesId",pb.typesId).putString("ismy","isnomy").ok()),pb.typesName);
            mTabLayout.addTab(mTabLayout.newTab());
        }

        // A limit of 5 keeps every page alive: with five pages, any page has at most four others,
        // all within the limit, so swiping does not destroy and rebuild a tab's fragment.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(viewPagerAdapter);
        // Linked last, after the adapter is set, so the tab layout reads its pages from an adapter
        // that already holds all five fragments.
        mTabLayout.setupWithViewPager(mViewPager);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the login and the drawer header are
        // refreshed each time the user comes back from another screen.
        againLogin();
    }
    /**
     * 自动登陆
     */
    public void againLogin() {
        // An empty openid selects the phone-and-password login; any other value selects the
        // third-party login. In both branches the map is encoded with HttpUtils.getBase64 before
        // it is sent.
        if (StringUtil.isEmpty(BaseApp.getModel().getOpenid())){
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("tel", BaseApp.getModel().getTel());
            map.put("password", BaseApp.getModel().getPassword());
            // onSuccess copies the returned UserBean into BaseApp's model, then updates the
            // drawer's ID, nickname, message badge and avatars from it.
            HttpUtils.Login(new SubscriberRes<UserBean>(rootView) {
                @Override
                public void onSuccess(UserBean userBean) {
                    BaseApp.getModel().setLogin(true);
                    BaseApp.getModel().setMemberId(userBean.memberId);
                    BaseApp.getModel().setPaypassword(userBean.pay_password);
                    BaseApp.getModel().setImagemember(userBean.image_head);
                    BaseApp.getModel().setTel(userBean.tel);
                    BaseApp.getModel().setNotice(userBean.notice_user);
                    BaseApp.getModel().setAddress(userBean.address);
                    BaseApp.getModel().setToken(userBean.token);
                    BaseApp.getModel().setUsername(userBean.nickName);
                    BaseApp.getModel().setSex(userBean.sex);
                    BaseApp.getModel().setStatus(userBean.status);
                    BaseApp.getModel().setReason(userBean.reason);
                    // This branch clears openid_wx, while the third-party branch stores the value
                    // the server returns.
                    BaseApp.getModel().setOpenid_wx("");
                    TextUtil.setText(tvId, "ID:" + BaseApp.getModel().getMemberId());
                    TextUtil.setText(tvNickname, BaseApp.getModel().getUsername());
                    // Badge rule: 0 hides it, values below 99 are shown as they are, and 99 or
                    // more shows "99"; for example 5 shows "5" and 150 shows "99".
                    if (userBean.notice_user==0){
                        tvMessageNum.setVisibility(View.GONE);
                    }else {
                        if (userBean.notice_user<99){
                            tvMessageNum.setVisibility(View.VISIBLE);
                            tvMessageNum.setText(userBean.notice_user+"");
                        }else {
                            tvMessageNum.setVisibility(View.VISIBLE);
                            tvMessageNum.setText("99");
                        }
                    }
                    // Both avatar views load the same URL, built here by TextUtil.getImagePath,
                    // cropped to a circle by GlideCircle, with a default head image shown while
                    // loading.
                    String url = TextUtil.getImagePath(BaseApp.getModel().getImagemember());
                    Glide.with(getContext())
                            .load(url)
                            .centerCrop()
                            .placeholder(R.mipmap.morentouxiang)
                            .crossFade()
                            .transform(new GlideCircle(getContext()))
                            .into(ivSelfHead);
                    Glide.with(getContext())
                            .load(url)
                            .centerCrop()
                            .placeholder(R.mipmap.morentouxiang)
                            .crossFade()
                            .transform(new GlideCircle(getContext()))
                            .into(iv_self);
                }

                // Left empty, so this subclass runs nothing at the completion hook.
                @Override
                public void completeDialog() {

                }
            }, HttpUtils.getBase64(map));
        }else {
            // Third-party login sends the stored login type, openid, nickname and avatar path
            // instead of a phone number and password.
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("type", BaseApp.getModel().getLogintype());
            map.put("openid", BaseApp.getModel().getOpenid());
            map.put("nickName", BaseApp.getModel().getUsername());
            map.put("image_head", BaseApp.getModel().getImagemember());
            HttpUtils.loginOther(new SubscriberRes<UserBean>(rootView) {
                @Override
                public void onSuccess(UserBean userBean) {
                    BaseApp.getModel().setLogin(true);
                    BaseApp.getModel().setMemberId(userBean.memberId);
                    BaseApp.getModel().setImagemember(userBean.image_head);
                    BaseApp.getModel().setTel(userBean.tel);
                    BaseApp.getModel().setNotice(userBean.notice_user);
                    BaseApp.getModel().setAddress(userBean.address);
                    BaseApp.getModel().setToken(userBean.token);
                    BaseApp.getModel().setUsername(userBean.nickName);
                    BaseApp.getModel().setSex(userBean.sex);
                    BaseApp.getModel().setPaypassword(userBean.pay_password);
                    BaseApp.getModel().setStatus(userBean.status);
                    BaseApp.getModel().setReason(userBean.reason);
                    BaseApp.getModel().setOpenid_wx(userBean.openid_wx);
                    TextUtil.setText(tvId, "ID:" + BaseApp.getModel().getMemberId());
                    TextUtil.setText(tvNickname, BaseApp.getModel().getUsername());
                    if (userBean.notice_user==0){
                        tvMessageNum.setVisibility(View.GONE);
                    }else {
                        if (userBean.notice_user<99){
                            tvMessageNum.setVisibility(View.VISIBLE);
                            tvMessageNum.setText(userBean.notice_user+"");
                        }else {
                            tvMessageNum.setVisibility(View.VISIBLE);
                            tvMessageNum.setText("99");
                        }
                    }
                    // Unlike the first branch, the avatar URL here is Net.HOST followed by
                    // "/wowoshang/" and the stored image path; a path a.png becomes Net.HOST +
                    // "/wowoshang/a.png".
                    String url = Net.HOST + "/wowoshang/"+BaseApp.getModel().getImagemember();
                    Glide.with(getContext())
                            .load(url)
                            .centerCrop()
                            .placeholder(R.mipmap.morentouxiang)
                            .crossFade()
                            .transform(new GlideCircle(getContext()))
                            .into(ivSelfHead);
                    Glide.with(getContext())
                            .load(url)
                            .centerCrop()
                            .placeholder(R.mipmap.morentouxiang)
                            .crossFade()
                            .transform(new GlideCircle(getContext()))
                            .into(iv_self);
                }

                // Empty, like completeDialog in the other branch.
                @Override
                public void completeDialog() {

                }
            }, HttpUtils.getBase64(map));
        }
    }
    /**
     * One handler for every listed id: the ViewBinder attaches a debouncing listener to each view,
     * and the switch picks the action from view.getId().
     */
    @OnClick({R.id.ll_shop, R.id.iv_self, R.id.ll_clear, R.id.ll_change, R.id.ll_self_setting,R.id.ll_self_message,R.id.ll_self_wallet,R.id.ll_self_consumed,R.id.ll_self_recommend,
        R.id.ll_self_collection,R.id.ll_self_about,R.id.iv_saomiao,R.id.iv_col,R.id.ll_update})
    public void tab(View view) {
        switch (view.getId()){
            case R.id.iv_self:
                // Toggles the drawer that holds sv_main, closing it when it is open and opening it
                // otherwise.
                if(v_drawerlayout.isDrawerOpen(sv_main)){
                    v_drawerlayout.closeDrawer(sv_main);
                }else{
                    v_drawerlayout.openDrawer(sv_main);
                }
                break;
            // ll_shop and ll_change both open BusinessMainActivity and finish this activity, so
            // pressing back there does not return here.
            case R.id.ll_shop:
                startActivity(new Intent(this,BusinessMainActivity.class));
                finish();
                break;
            case R.id.ll_clear:
                // Only shows the message; nothing is cleared in this method.
                snb("清理成功！");
                break;
            case R.id.ll_change:
                startActivity(new Intent(this,BusinessMainActivity.class));
                finish();
                break;
            case R.id.ll_self_setting:
                startActivity(new Intent(this, SelfInfoActivity.class));
                break;
            case R.id.ll_self_message:
                startActivity(new Intent(this, SelfMsgActivity.class));
                break;
            case R.id.ll_self_wallet:
                startActivity(new Intent(this, SelfWalletActivity.class));
                break;
            case R.id.ll_self_consumed:
                startActivity(new Intent(this, SelfPurchaseActivity.class));
                break;
            case R.id.ll_self_recommend:
                startActivity(new Intent(this, SelfRecommendActivity.class));
                break;
            case R.id.ll_self_collection:
                startActivity(new Intent(this, SelfCollectActivity.class));
                break;
            case R.id.ll_self_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.iv_saomiao:
                // Request code 99 must match the check in onActivityResult, which handles the
                // scanned text.
                startActivityForResult(CaptureActivity.class,99);
                break;
            case R.id.iv_col:
                // Opens the help page in WebUrlActivity with a title extra and type 0.
                startActivity(new Intent(this.getContext(), WebUrlActivity.class).putExtra("title", "常见问题").putExtra("type", 0));
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Acts only on a successful scan started with code 99; other results and cancelled scans
        // get no handling beyond super.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            String result = intent.getExtras().getString("result");
            // Text starting with http is opened by whatever app handles ACTION_VIEW; any other
            // text is shown in a message and passed to PayActivity as the sellerId extra.
            if (StringUtil.toString(result).startsWith("http")){
                Intent it = new Intent(Intent.ACTION_VIEW);
                it.setData(Uri.parse(result));
                startActivity(it);
            }else {
                snb(StringUtil.toString(result));
                startActivity(new Intent(this, PayActivity.class).putExtra("sellerId",result));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base class tears down, clears the bound view fields and then hands this
        // instance to BaseApp's finishActivity.
        ButterKnife.unbind(this);
        BaseApp.getInstance().finishActivity(MainActivity.this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows a confirmation dialog instead of closing at once; setButton and setButton2
        // fill the positive and negative buttons, which listener handles.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            android.app.AlertDialog isExit = new android.app.AlertDialog.Builder(this).create();
            isExit.setTitle("系统提示");
            isExit.setMessage("确定要退出吗？");
            isExit.setButton("确定", listener);
            isExit.setButton2("取消", listener);
            isExit.show();
        }
        // Returns false for every key, including back, and super.onKeyDown is never called.
        return false;

    }
    /**
     * 监听对话框里面的button点击事件
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        // Only the positive button finishes the activity; the negative one just lets the dialog
        // close.
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:// "确认"按钮退出程序
                    MainActivity.this.finish();
                    break;
                case AlertDialog.BUTTON_NEGATIVE:// "取消"第二个按钮取消对话框
                    break;
                default:
                    break;
            }
        }
    };
}
