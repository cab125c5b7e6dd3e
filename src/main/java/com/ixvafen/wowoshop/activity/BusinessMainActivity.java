/*
 * Runs the seller-side home screen. On setup it shows the join banner image and the service phone
 * from the shared BaseApp model. On every resume it reloads the avatar and asks the presenter for
 * seller data, which model() renders as a status label, a banner toggle, an unread badge, the
 * nickname, the member id and the drawer avatar. Every click on the bound views lands in tab(),
 * which switches on the view id: most features open only when the model's seller status is 2, and
 * the profile entry also needs non-empty openid_wx and alipay values. The QR scanner reports back
 * through onActivityResult under request code 99, and the back key raises an exit confirmation
 * dialog.
 */
package com.ixvafen.wowoshop.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.ToolBarActivity;
import com.ixvafen.wowoshop.beans.UserBean;
import com.ixvafen.wowoshop.presenter.MainPresenter;
import com.ixvafen.wowoshop.utils.GlideCircle;
import com.ixvafen.wowoshop.utils.GlideRound;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.utils.TextUtil;
import com.ixvafen.wowoshop.view.EntityView;
import com.ixvafen.wowoshop.widget.dialog.TipDialog;

/**
 * 商家管理
 */

public class BusinessMainActivity
        extends ToolBarActivity<MainPresenter>
        implements EntityView<UserBean>
{
    /**
     * Public and static, so it is reachable from anywhere; it is set in initAllMembersView and
     * cleared in onDestroy, so it is non-null only while this screen exists.
     */
    public static Activity mBusinessActivity = null;
    @Bind(R.id.iv_saomiao)
    ImageView         iv_saomiao;
    @Bind(R.id.iv_col)
    ImageView         iv_col;
    @Bind(R.id.rl_bus_enter)
    RelativeLayout    rlBusEnter;
    @Bind(R.id.iv_adv)
    ImageView         iv_adv;
    @Bind(R.id.iv_bus_avater)
    ImageView         iv_bus_avater;
    @Bind(R.id.iv_back)
    ImageView         iv_back;
    @Bind(R.id.tv_nickname)
    TextView          tv_nickname;
    @Bind(R.id.tv_balance)
    TextView          tv_balance;
    @Bind(R.id.tv_bus_service_phone)
    TextView          tv_bus_service_phone;
    @Bind(R.id.tv_message_num)
    TextView          tv_message_num;
    @Bind(R.id.tv_bus_recognize)
    TextView          tv_bus_recognize;
    @Bind(R.id.iv_self)
    ImageView         iv_self;
    @Bind(R.id.sv_main)
    ScrollView        sv_main;
    @Bind(R.id.v_drawerlayout)
    DrawerLayout      v_drawerlayout;
    @Bind(R.id.tv_count)
    TextView          tv_count;

    @Override
    protected int provideContentViewId()
    {
        return R.layout.ui_activity_business_main_sliding;
    }

    @Override
    protected String provideTitle()
    {
        return "商家端";
    }

    @Override
    protected String provideButton()
    {
        return null;
    }

    @Override
    public MainPresenter createPresenter()
    {
        return new MainPresenter();
    }

    @Override
    protected void initAllMembersView()
    {
        super.initAllMembersView();
        mBusinessActivity = this;
        // iv_saomiao and iv_col both route to tab; iv_back is hidden and has no click handler in
        // this class.
        iv_saomiao.setVisibility(View.VISIBLE);
        iv_col.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.GONE);
        String url1 = TextUtil.getImagePath(BaseApp.getModel().getJoin_image());
        // Loads the banner from the model's join_image path, with the logo as placeholder,
        // DiskCacheStrategy.ALL disk caching, center-crop, and GlideRound applied with 4.
        Glide.with(this).load(url1)
                .placeholder(R.mipmap.logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .transform(new GlideRound(this, 4))
                .into(iv_adv);
        // The ll_bus_service_phone click later reads this text; if the text is empty, that click
        // does nothing.
        TextUtil.setText(tv_bus_service_phone, BaseApp.getModel().getSystemtel());
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The path is read again on every resume, not just at setup, so a changed avatar in the
        // model shows up when the user returns to this screen.
        String url = TextUtil.getImagePath(BaseApp.getModel().getImagemember());
        Glide.with(this).load(url).centerCrop()
                .placeholder(R.mipmap.morentouxiang).crossFade()
                .transform(new GlideCircle(getContext())).into(iv_self);

        // Requests seller data; model() is this class's EntityView<UserBean> callback for
        // rendering such data.
        presenter.seller(rootView);
    }


    @OnClick({R.id.ll_change,
              R.id.ll_clear,
              R.id.tv_bus_gathering_code,
              R.id.tv_bus_purchase_detail,
              R.id.tv_bus_sys_msg,
              R.id.tv_bus_change_cus,
              R.id.iv_self,
              R.id.iv_close,
              R.id.tv_action,
              R.id.ll_bus_info,
              R.id.ll_bus_message,
              R.id.ll_bus_album,
              R.id.ll_bus_wallet,
              R.id.iv_saomiao,
              R.id.ll_bus_exercise,
              R.id.ll_bus_setting,
              R.id.ll_bus_service_phone,
              R.id.ll_update,
              R.id.ll_bus_about,
              R.id.iv_col})
    public void tab(View v)
    {
        // Seller status values follow the labels that model() shows: 0 not certified, 1 under
        // review, 2 certified, 3 rejected. Every branch below that needs status 2 shows a "not yet
        // approved" message for any other value.
        switch (v.getId())
        {
            case R.id.tv_bus_gathering_code://收款二维码
                if (BaseApp.getModel().getSeller_status() == 2)
                {
                    startActivity(OrcodeActivity.class);
                }
                else
                {
                    snb("您尚未通过商家审核！");
                }
                break;
            case R.id.tv_bus_purchase_detail://采购明细
                if (BaseApp.getModel().getSeller_status() == 2)
                {
                    startActivity(MingXiActivity.class);
                }
                else
                {
                    snb("您尚未通过商家审核！");
                }
                break;
            case R.id.tv_bus_sys_msg://系统消息
                if (BaseApp.getModel().getSeller_status() == 2)
                {
                    startActivity(new Intent(this, SystemMessageActivity.class));
                }
                else
                {
                    snb("您尚未通过商家审核！");
                }
                break;
            case R.id.tv_bus_change_cus://切换用户
                // Switches back to the customer side by starting MainActivity and finishing this
                // activity.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.iv_self:
                // Opens or closes the sv_main drawer inside v_drawerlayout, depending on whether
                // it is open now.
                if (v_drawerlayout.isDrawerOpen(sv_main))
                {
                    v_drawerlayout.closeDrawer(sv_main);
                }
                else
                {
                    v_drawerlayout.openDrawer(sv_main);
                }
                break;
            case R.id.iv_close:
                // Hides the entry banner only until the next model() call, which sets its
                // visibility again from the seller status.
                rlBusEnter.setVisibility(View.GONE);
                break;
            case R.id.tv_action:
                // Both the openid_wx and alipay values must be non-empty to open the entry form;
                // if either is empty, the user goes to RenZhengActivity instead.
                if (!StringUtil.isEmpty(BaseApp.getModel().getOpenid_wx()) &&
                    !StringUtil.isEmpty(BaseApp.getModel().getAlipay()))
                {
                    startActivity(new Intent(this, BusEnterActivity.class));
                }
                else
                {
                    startActivity(RenZhengActivity.class);
                }


                break;
            case R.id.ll_bus_info:
                if (!StringUtil.isEmpty(BaseApp.getModel().getOpenid_wx()) &&
                    !StringUtil.isEmpty(BaseApp.getModel().getAlipay()))
                {
                    // Only status 0 or 3 may edit the entry details. Status 1 and 2 show why
                    // editing is blocked, and any other status value does nothing.
                    if (BaseApp.getModel().getSeller_status() == 0 || BaseApp.getModel().getSeller_status() == 3)
                    {
                        startActivity(new Intent(this, BusEnterActivity.class));
                    }
                    else if (BaseApp.getModel().getSeller_status() == 1)
                    {
                        snb("认证信息审核中，不可更改！");
                    }
                    else if (BaseApp.getModel().getSeller_status() == 2)
                    {
                        snb("您已通过商家认证，认证信息不可修改！");
                    }
                }
                else
                {
                    startActivity(RenZhengActivity.class);
                }
                break;
            case R.id.ll_bus_message://我的消息
                if (BaseApp.getModel().getSeller_status() == 2)
                {
                    startActivity(new Intent(this, BusinessMessage.class));
                }
                else
                {
                    snb("您尚未通过商家审核！");
                }
                break;
            case R.id.ll_bus_album://相册
                if (BaseApp.getModel().getSeller_status() == 2)
                {
                    startActivity(PhotoActivity.class);
                }
                else
                {
                    snb("您尚未通过商家审核！");
                }
                break;
            case R.id.ll_bus_exercise://活动
                if (BaseApp.getModel().getSeller_status() == 2)
                {
                    startActivity(HuoDongActivity.class);
                }
                else
                {
                    snb("您尚未通过商家审核！");
                }
                break;
            case R.id.ll_bus_setting://设置
                startActivity(SafeManagerActivity.class);
                break;
            case R.id.ll_bus_service_phone://客服电话
                // The dial dialog opens only when the phone text set in initAllMembersView is
                // non-empty.
                if (!StringUtil.isEmpty(tv_bus_service_phone.getText().toString()))
                {
                    actionPhone(tv_bus_service_phone);
                }
                break;
            case R.id.ll_bus_about://关于商家
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.ll_clear://清理缓存
                snb("清理成功！");
                break;
            case R.id.ll_change://切换用户
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.iv_saomiao://扫描二维码
                // Request code 99 is the one onActivityResult checks before it reads the scan
                // result.
                startActivityForResult(CaptureActivity.class, 99);
                break;
            case R.id.iv_col:
                // Opens WebUrlActivity with the title "常见问题" and type 0 passed as extras.
                startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("title", "常见问题").putExtra("type", 0));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match, so a cancelled scan is ignored.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK)
        {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            // A result starting with "http" (which also covers "https") is opened as a link
            // through ACTION_VIEW. Anything else is shown as a message and passed to PayActivity
            // under the sellerId extra: a scanned "1024" opens PayActivity with sellerId "1024".
            if (StringUtil.toString(result).startsWith("http"))
            {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(result);
                intent.setData(content_url);
                startActivity(intent);
            }
            else
            {
                snb(StringUtil.toString(result));
                startActivity(new Intent(this, PayActivity.class).putExtra("sellerId", result));
            }

        }

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unbinding nulls the view fields, so nothing may touch them after this; the static handle
        // is cleared next, so it never points at a destroyed activity.
        ButterKnife.unbind(this);
        mBusinessActivity = null;
        BaseApp.getInstance().finishActivity(this);
    }

    public void actionPhone(TextView tv_tel)
    {
        // The dialog shows the number as its content with a "拨打" action. onAction dials whatever
        // content the dialog returns, and closing the dialog does nothing.
        final TipDialog dialog = new TipDialog(this);
        dialog.setContentString("电话", tv_tel.getText().toString(), "拨打");
        dialog.setOnActionListener(new TipDialog.ActionListenter()
        {
            @Override
            public void onAction()
            {

                call(dialog.getContentString());
            }

            @Override
            public void onClose()
            {

            }
        });
        dialog.show();
    }

    /**
     * 拨打电话
     *
     * @param phone
     */
    public void call(String phone)
    {
        // ACTION_DIAL opens the dialer with the number filled in and leaves the user to place the
        // call, so no call permission is needed.
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
        phoneIntent.setData(Uri.parse("tel:" + phone));
        // On a device with no dialer, startActivity throws ActivityNotFoundException, which is
        // caught and ignored, so the tap has no visible effect.
        try
        {
            startActivity(phoneIntent);
        }
        catch (ActivityNotFoundException e)
        {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // super.onKeyDown is never called and false is returned for every key; only the back key
        // gets handling here, which is to show the exit confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            AlertDialog isExit = new AlertDialog.Builder(this).create();
            isExit.setTitle("系统提示");
            isExit.setMessage("确定要退出吗？");
            isExit.setButton("确定", listener);
            isExit.setButton2("取消", listener);
            isExit.show();
        }
        return false;
    }

    /**
     * 退出提示框两个按钮的监听
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
    {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            // The positive button finishes the activity; the negative button does nothing beyond
            // the dialog dismissing itself.
            switch (which)
            {
                case AlertDialog.BUTTON_POSITIVE:
                    finish();
                    break;
                case AlertDialog.BUTTON_NEGATIVE:

                    break;
            }
        }
    };

    @Override
    public void model(UserBean data)
    {
        // The status is read from BaseApp's shared model, not from data. A value outside 0 to 3
        // leaves the previous label text in place.
        if (BaseApp.getModel().getSeller_status() == 0)
        {
            TextUtil.setText(tv_bus_recognize, "未认证");
        }
        else if (BaseApp.getModel().getSeller_status() == 1)
        {
            TextUtil.setText(tv_bus_recognize, "审核中");
        }
        else if (BaseApp.getModel().getSeller_status() == 2)
        {
            TextUtil.setText(tv_bus_recognize, "已认证");
        }
        else if (BaseApp.getModel().getSeller_status() == 3)
        {
            TextUtil.setText(tv_bus_recognize, "未通过");
        }
        // The entry banner is offered only to sellers who may still apply: status 0 (not
        // certified) or 3 (rejected), as this refresh has just stored it.
        if (BaseApp.getModel().getSeller_status() == 0 || BaseApp.getModel().getSeller_status() == 3)
        {
            rlBusEnter.setVisibility(View.VISIBLE);
        }
        else
        {
            rlBusEnter.setVisibility(View.GONE);
        }
        // notice_seller must be a numeric string, because Integer.parseInt throws
        // NumberFormatException on anything else. A count of 0 hides the badge, a count below 99
        // shows the string as given, and 99 or more shows "99": "5" shows 5 and "150" shows 99.
        if (Integer.parseInt(data.notice_seller) == 0)
        {
            tv_count.setVisibility(View.GONE);
        }

        else
        {
            if (Integer.parseInt(data.notice_seller) < 99)
            {
                tv_count.setVisibility(View.VISIBLE);
                tv_count.setText(data.notice_seller);
            }

            else
            {
                tv_count.setVisibility(View.VISIBLE);
                tv_count.setText("99");
            }
        }
        TextUtil.setText(tv_nickname, data.nickName);
        // tv_balance displays the member id with an "id：" prefix.
        TextUtil.setText(tv_balance, "id：" + data.memberId);
        // The drawer avatar comes from the shared model's image path, the same source onResume
        // uses for iv_self.
        String url = TextUtil.getImagePath(BaseApp.getModel().getImagemember());
        Glide.with(getContext()).load(url).centerCrop()
                .placeholder(R.mipmap.morentouxiang).crossFade()
                .transform(new GlideCircle(getContext())).into(iv_bus_avater);
    }
}
