/*
 * Shows a list of merchants in a RecyclerView. onBindViewHolder fills each row from a BusinessBean
 * in mData and wires the row's taps. A tap opens the photo viewer, a dial prompt through
 * actionPhone and call, a navigation popup through showPopwindow, or an un-collect request through
 * SelfCollectPresenter. showPopwindow anchors to a view of the static
 * SelfCollectActivity.mSelfCollectActivity, so that activity must exist when navigation is tapped.
 * The fields intent and piclist are shared by every row and overwritten by later taps and binds.
 */
package com.ixvafen.wowoshop.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.activity.PicsActivity;
import com.ixvafen.wowoshop.activity.SelfCollectActivity;
import com.ixvafen.wowoshop.base.BaseAdapter;
import com.ixvafen.wowoshop.beans.BusinessBean;
import com.ixvafen.wowoshop.beans.PhotoBean;
import com.ixvafen.wowoshop.network.Net;
import com.ixvafen.wowoshop.presenter.SelfCollectPresenter;
import com.ixvafen.wowoshop.utils.GlideRound;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.utils.TextUtil;
import com.ixvafen.wowoshop.utils.ToolsUtils;
import com.ixvafen.wowoshop.widget.dialog.TipDialog;

import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * context, mData, TYPE_ITEM and mOnItemClickListener are not declared here, so they are inherited
 * from BaseAdapter along with the provideItemLayoutId and createVH hooks overridden below.
 */
public class SelfCollectAdapter extends BaseAdapter<SelfCollectAdapter.MerchantHolder, BusinessBean> {


    /**
     * Used only by the un-collect tap, which passes the merchant's sellerId and mode 2.
     */
    public SelfCollectPresenter selfCollectPresenter;
    /**
     * The Baidu, AMap and Tencent map buttons all assign this same field, so it holds whichever
     * navigation intent was built last.
     */
    public Intent intent;
    /**
     * Reassigned on every bind, so it holds the images of the most recently bound row, not those
     * of any particular row.
     */
    public ArrayList<PhotoBean> piclist;

    public SelfCollectAdapter(Context context, SelfCollectPresenter presenter) {
        super(context);
        this.selfCollectPresenter = presenter;
        // The footer is switched off, so every position is expected to map to an entry of mData.
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        // Every row is inflated from this layout, so it must contain every id that the ViewBinder
        // looks up, or the holder's constructor fails.
        return R.layout.ui_item_merchant;
    }

    @Override
    public MerchantHolder createVH(View v) {
        return new MerchantHolder(v);
    }

    @Override
    public void onBindViewHolder(final MerchantHolder holder, int position) {
        // Only TYPE_ITEM rows are filled. A row of any other type keeps its views as inflated.
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                final BusinessBean data = mData.get(position);
                // A null entry leaves the row untouched, so a recycled holder keeps the texts and
                // listeners of the merchant it showed before.
                if (data != null) {
                    piclist = data.images;
                    TextUtil.setText(holder.tvBusinessName, data.seller_name);
                    TextUtil.setText(holder.tvBusinessProject, data.business_project);
                    TextUtil.setText(holder.tvBusinessAddress, data.store_address);

                    TextUtil.setText(holder.tvBusinessDistance, StringUtil.distance(data.distance));
                    TextUtil.setText(holder.tvBusinessPhone, data.store_tel);
                    TextUtil.setText(holder.tvBusinessNewExercise, data.activity);
                    // data.images must be non-null here. Three images, for example, show as "3张".
                    TextUtil.setText(holder.tvBusPhotoNum, data.images.size() + "张");

                    //收藏
                    isCollected = true;
                    // Each bind draws the row as collected, which also restores a recycled row
                    // that was switched to the uncollected look by the un-collect tap below.
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.shang_shoucang1);
                    // setCompoundDrawables draws nothing for a drawable without bounds, so the
                    // bounds are set to the drawable's own minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.tvBusCollect.setCompoundDrawables(drawable, null, null, null);
                    holder.tvBusCollect.setTextColor(ContextCompat.getColor(context,R.color.theme_color));

                    //加载商家LOGO
                    String url = Net.HOST + "/wowoshang/" + data.store_logo;
                    Glide.with(context).load(url).placeholder(R.mipmap.morentouxiang).diskCacheStrategy(DiskCacheStrategy.ALL).
                            centerCrop().transform(new GlideRound(context, 4)).into(holder.ivBusPhoto);

                    //查看相册
                    holder.ivBusPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The viewer starts at index 0 and receives the whole image list as
                            // one JSON string, because an ArrayList of beans is not put into the
                            // Intent directly.
                            context.startActivity(new Intent(context, PicsActivity.class).putExtra("pos", 0).
                                    putExtra("pics", new Gson().toJson(data.images)));
                        }
                    });

                    //拨打电话
                    holder.llBusPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The emptiness check uses the bean's store_tel, but the dialog shows
                            // the number from the row's TextView, which TextUtil filled from that
                            // same field.
                            if (!StringUtil.isEmpty(data.store_tel)) {
                                actionPhone(holder.tvBusinessPhone);
                            } else {
                                ToolsUtils.toast(context, "该商家未留下联系电话！");
                            }
                        }
                    });

                    //一键导航
                    holder.tvBusNav.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The address is the trimmed text shown in the row, not the bean's raw
                            // store_address.
                            String address = holder.tvBusinessAddress.getText().toString().trim();
                            if (!StringUtil.isEmpty(address)) {
                                // lng is passed as jing and lat as wei. The map URIs below put wei
                                // first, so they read latitude,longitude.
                                showPopwindow(address, data.lng, data.lat);
                            } else {
                                ToolsUtils.toast(context, "获取商家位置信息失败！");
                            }
                        }
                    });
                    //停止收藏
                    holder.tvBusCollect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The icon and text color switch to the uncollected look right away,
                            // without waiting for the presenter's result. The row stays in mData,
                            // so it remains in the list until the data is reloaded.
                            selfCollectPresenter.sellerCollect(view, data.sellerId, 2);
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.shang_shoucang0);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            holder.tvBusCollect.setCompoundDrawables(drawable, null, null, null);
                            holder.tvBusCollect.setTextColor(ContextCompat.getColor(context,R.color.txt_43));
                        }
                    });
                }
                break;
        }
    }

    /**
     * 拨打电话
     */
    public void actionPhone(TextView tvBusinessPhone) {
        final TipDialog dialog = new TipDialog(context);
        dialog.setContentString("电话", tvBusinessPhone.getText().toString(), "拨打");
        dialog.setOnActionListener(new TipDialog.ActionListenter() {
            @Override
            public void onClose() {
            }

            @Override
            public void onAction() {
                call(dialog.getContentString());
            }
        });
        dialog.show();
    }

    /**
     * ACTION_DIAL opens the dialer with "tel:" plus the number filled in and does not place the
     * call itself. If no app handles it, the exception is caught and nothing is shown.
     */
    public void call(String mobile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mobile));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Builds a full-screen popup listing the map apps that are installed, checked by package name
     * with ToolsUtils.isAvilible. jing is the longitude and wei is the latitude, as passed from
     * the navigation tap. Buttons are only ever set to VISIBLE here, never hidden.
     */
    private void showPopwindow(final String address, final String jing, final String wei) {
        final LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupWindow_view = mLayoutInflater.inflate(R.layout.ui_pop_map, null);
        final PopupWindow pw = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup with a background drawable receives key events, so the back key can
        // close it.
        pw.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        pw.setBackgroundDrawable(dw);
        pw.setAnimationStyle(R.style.Animation_Popup);
        // The popup is shown before its buttons are wired. The anchor comes from the static
        // activity's snack_layout, which supplies the window the popup needs.
        pw.showAtLocation((View) SelfCollectActivity.mSelfCollectActivity.findViewById(R.id.snack_layout), Gravity.BOTTOM, 0, 0);
        LinearLayout ll_map = popupWindow_view.findViewById(R.id.ll_map);
        TextView tv_address = popupWindow_view.findViewById(R.id.tv_address);
        TextView tv1 = popupWindow_view.findViewById(R.id.tv1);
        TextView tv2 = popupWindow_view.findViewById(R.id.tv2);
        TextView tv3 = popupWindow_view.findViewById(R.id.tv3);
        Button btn_baidu = popupWindow_view.findViewById(R.id.btn_baidu);
        Button btn_gaode = popupWindow_view.findViewById(R.id.btn_gaode);
        Button btn_guge = popupWindow_view.findViewById(R.id.btn_guge);
        Button btn_tengxu = popupWindow_view.findViewById(R.id.btn_tengxu);
        Button btn_cannel = popupWindow_view.findViewById(R.id.btn_cannel);

        TextUtil.setText(tv_address, address);

        if (!ToolsUtils.isAvilible(context, "com.baidu.BaiduMap") && !ToolsUtils.isAvilible(context, "com.autonavi.minimap") &&
                !ToolsUtils.isAvilible(context, "com.google.android.apps.maps") && !ToolsUtils.isAvilible(context, "com.tencent.map")) {
            // The popup still opens after this toast. It then shows only the address, the tappable
            // backdrop and the cancel button.
            ToolsUtils.toast(context, "你手机中未安装相关地图软件！");
        }
        if (ToolsUtils.isAvilible(context, "com.baidu.BaiduMap")) {
            btn_baidu.setVisibility(View.VISIBLE);
            tv1.setVisibility(View.VISIBLE);
        }
        if (ToolsUtils.isAvilible(context, "com.autonavi.minimap")) {
            btn_gaode.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
        }
        if (ToolsUtils.isAvilible(context, "com.google.android.apps.maps")) {
            btn_guge.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
        }
        if (ToolsUtils.isAvilible(context, "com.tencent.map")) {
            btn_tengxu.setVisibility(View.VISIBLE);
        }

        // The popup fills the screen, so tapping ll_map outside the buttons closes it.
        ll_map.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pw.dismiss();
            }
        });
        btn_cannel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pw.dismiss();
            }
        });
        btn_baidu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // With wei "31.2" and jing "121.5" the destination reads latlng:31.2,121.5.
                    // The scheme, package and src sit in the intent: URI that Intent.getIntent
                    // parses.
                    intent = Intent.getIntent("intent://map/direction?" + "destination=latlng:" +
                            wei + "," + jing + "|name:我的目的地&" + "destination=" + address + "&mode=driving&&src=窝窝商#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    context.startActivity(intent);// 启动调用
                } catch (URISyntaxException e) {
                    Log.e("intent", e.getMessage());
                }
                pw.dismiss();
            }
        });
        btn_gaode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Latitude and longitude go in separate lat and lon parameters, again with wei
                    // as lat.
                    intent = Intent.getIntent("androidamap://navi?" + "sourceApplication=窝窝商" + "&poiname=我的目的地&lat=" +
                            wei + "&lon=" + jing + "&dev=0");
                    context.startActivity(intent);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                pw.dismiss();
            }
        });
        btn_guge.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + wei + "," + jing + ", + Sydney +Australia");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Setting the package means only that maps app is chosen to handle the ACTION_VIEW
                // navigation URI.
                mapIntent.setPackage("com.google.android.apps.maps");
                context.startActivity(mapIntent);
                pw.dismiss();
            }
        });
        btn_tengxu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Only the address is escaped with Uri.encode, because it can hold spaces or
                    // Chinese text. The coordinates are appended as they are.
                    intent = Intent.getIntent("qqmap://map/routeplan?" + "type=drive" + "&to=" + Uri.encode(address) + "&tocoord=" + wei + "," + jing);
                    context.startActivity(intent);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                pw.dismiss();
            }
        });
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                pw.dismiss();
            }
        });
    }

    /**
     * This flag is set on every bind, but nothing reads it.
     */
    boolean isCollected;

    /**
     * Fields are package-private so that the ViewBinder in the same package can assign them. The
     * adapter reads them directly while binding.
     */
    public class MerchantHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.line_top)
        View lineTop;
        @Bind(R.id.tv_business_name)
        TextView tvBusinessName;
        @Bind(R.id.tv_business_project)
        TextView tvBusinessProject;
        @Bind(R.id.ll_bus_project)
        LinearLayout llBusProject;
        @Bind(R.id.tv_business_address)
        TextView tvBusinessAddress;
        @Bind(R.id.ll_bus_address)
        LinearLayout llBusAddress;
        @Bind(R.id.tv_business_distance)
        TextView tvBusinessDistance;
        @Bind(R.id.ll_bus_distance)
        LinearLayout llBusDistance;
        @Bind(R.id.tv_business_phone)
        TextView tvBusinessPhone;
        @Bind(R.id.tv_bus_phone)
        TextView tvBusPhone;
        @Bind(R.id.tv_bus_nav)
        TextView tvBusNav;
        @Bind(R.id.tv_bus_collect)
        TextView tvBusCollect;
        @Bind(R.id.ll_bus_phone)
        LinearLayout llBusPhone;
        @Bind(R.id.iv_bus_photo)
        ImageView ivBusPhoto;
        @Bind(R.id.tv_bus_photo_num)
        TextView tvBusPhotoNum;
        @Bind(R.id.rl_bus_photo)
        RelativeLayout rlBusPhoto;
        @Bind(R.id.v_line)
        View vLine;
        @Bind(R.id.tv_business_new_exercise)
        TextView tvBusinessNewExercise;
        @Bind(R.id.ll_bus_new_exercise)
        LinearLayout llBusNewExercise;
        @Bind(R.id.line_bottom)
        View lineBottom;

        public MerchantHolder(View itemView) {
            super(itemView);
            // Binding has to finish before any field is used. A layout missing a bound id fails
            // here, when the holder is created.
            ButterKnife.bind(this, itemView);
            // Taps on the whole row go to onClick below. Child views that have their own
            // listeners, set in onBindViewHolder, handle their own taps.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener, row taps are ignored. getAdapterPosition can return
            // RecyclerView.NO_POSITION (-1) while the adapter's data is changing, and that value
            // is passed on as is.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
