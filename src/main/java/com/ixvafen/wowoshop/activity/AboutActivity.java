/*
 * Shows an About screen: the app version, entries for the common-questions, feature-introduction
 * and service-agreement pages, a customer-service call and feedback. ToolBarActivity drives setup
 * through the provide* hooks and initAllMembersView, and initAllMembersView relies on tvVersion
 * already being bound. onClick dispatches by view id in one of three ways: it opens WebUrlActivity
 * with a title and an integer type, opens OpintionActivity, or calls actionPhone. actionPhone
 * shows the support number from BaseApp's model in a TipDialog and, on confirm, dials it through
 * call.
 */
package com.ixvafen.wowoshop.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.ToolBarActivity;
import com.ixvafen.wowoshop.presenter.AboutPresenter;
import com.ixvafen.wowoshop.widget.dialog.EditContentDialog;
import com.ixvafen.wowoshop.widget.dialog.TipDialog;

public class AboutActivity extends ToolBarActivity<AboutPresenter> {


    @Bind(R.id.ll_score)
    LinearLayout llScore;
    @Bind(R.id.ll_question)
    LinearLayout llQuestion;
    @Bind(R.id.ll_service)
    LinearLayout llService;
    @Bind(R.id.ll_feedback)
    LinearLayout llFeedback;
    @Bind(R.id.ll_function)
    LinearLayout llFunction;
    @Bind(R.id.tv_service_info)
    TextView tvServiceInfo;
    @Bind(R.id.tv_version)
    TextView tvVersion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields through AboutActivity$$ViewBinder and installs its click
        // listeners; ButterKnife.unbind in onDestroy undoes this.
        ButterKnife.bind(this);


    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_about;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.setting_about);
    }

    @Override
    protected String provideButton() {
        return null;
    }
    @Override
    public AboutPresenter createPresenter() {
        return new AboutPresenter();
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // These three toolbar icons are not declared here, so they come from the base class: only
        // the back arrow stays visible.
        iv_back.setVisibility(View.VISIBLE);
        iv_col.setVisibility(View.GONE);
        iv_saomiao.setVisibility(View.GONE);
        // The version pattern is filled with getVersionName(); for example, a pattern holding one
        // %s with versionName "2.1" shows 2.1 in its place, and an empty name is substituted if
        // the lookup failed.
        tvVersion.setText(String.format(getString(R.string.tip_append_version_info), getVersionName()));
    }

    @OnClick({R.id.ll_score, R.id.ll_question, R.id.ll_service, R.id.ll_feedback, R.id.ll_function, R.id.tv_service_info})
    public void onClick(View view) {
        // Each WebUrlActivity launch below pairs a title with its own type value, 0, 1 or 2, so
        // adding a page means choosing a new type number.
        switch (view.getId()) {
            case R.id.ll_score:
                break;
            case R.id.ll_question:
                startActivity(new Intent(getContext(), WebUrlActivity.class)
                        .putExtra("title","常见问题")
                        .putExtra("type",0));
                break;
            case R.id.ll_service:
                actionPhone();
                break;
            case R.id.ll_feedback:
                // This startActivity overload takes the target class directly and is a helper
                // inherited from the base activity.
                startActivity(OpintionActivity.class);
                break;
            case R.id.ll_function:
                startActivity(new Intent(getContext(), WebUrlActivity.class)
                        .putExtra("title","功能介绍")
                        .putExtra("type",1));
                break;
            case R.id.tv_service_info:
                startActivity(new Intent(getContext(), WebUrlActivity.class)
                        .putExtra("title","用户服务协议")
                        .putExtra("type",2));
                break;

        }
    }

    public void actionFeedBack() {
        final EditContentDialog dialog = new EditContentDialog(this);
        dialog.setContentString(getString(R.string.tip_feedback), "", getString(R.string.app_sure));
        dialog.setOnActionListener(new EditContentDialog.ActionListenter() {
            @Override
            public void onAction() {
            }

            @Override
            public void onClose() {
            }
        });
        dialog.show();
    }

    public void actionPhone() {

        final TipDialog dialog = new TipDialog(this);
        // The dialog's content string is read back in onAction, so the number dialled is exactly
        // the one displayed.
        dialog.setContentString("客服电话", BaseApp.getModel().getSystemtel(), "拨打");
        dialog.setOnActionListener(new TipDialog.ActionListenter() {
            @Override
            public void onAction() {
                call(dialog.getContentString());
            }

            @Override
            public void onClose() {

            }
        });
        dialog.show();
    }

    public void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call
        // itself, so no call permission is required.
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
        // 封装一个拨打电话的intent，并且将电话号码包装成一个Uri对象传入
        phoneIntent.setData(Uri.parse("tel:" + phone));
        // If no installed app handles the dial intent, the exception is caught and the tap has no
        // visible result.
        try {
            startActivity(phoneIntent);// 启动
        } catch (ActivityNotFoundException e) {
        }
    }
    private String getVersionName()
    {
        // Starts empty so that the version text can still be formatted when the package lookup
        // throws.
        String versionName="";
        try {
            PackageManager manager = getPackageManager();
            // Flags value 0 requests only the basic PackageInfo, which already carries
            // versionName.
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding runs after super.onDestroy and nulls the view fields; the activity is then
        // passed to BaseApp's finishActivity.
        ButterKnife.unbind(this);
        BaseApp.getInstance().finishActivity(this);
    }


}
