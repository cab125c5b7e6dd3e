/*
 * Shows one seller's details and lets the user toggle a favourite on it. Setup reads sellerId,
 * wires the favourite row, shows a progress dialog and asks for the current location. The location
 * callback requests the detail, and model later fills the text views, the logo and the favourite
 * state. The favourite toggle updates the screen at once, without waiting for the server reply.
 */
package com.ixvafen.wowoshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.ToolBarActivity;
import com.ixvafen.wowoshop.beans.BusinessBean;
import com.ixvafen.wowoshop.presenter.BusinessDetailPresenter;
import com.ixvafen.wowoshop.utils.GDLocationUtil;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.utils.TextUtil;
import com.ixvafen.wowoshop.view.EntityView;

/**
 * 商家详情：extra sellerId；显示商家信息，收藏 / 取消收藏
 */
public class BusinessDetailActivity extends ToolBarActivity<BusinessDetailPresenter> implements EntityView<BusinessBean> {
    ImageView ivLogo;
    ImageView ivCollect;
    TextView tvCollect;
    TextView tvName;
    TextView tvProject;
    TextView tvAddress;
    TextView tvPhone;
    TextView tvDistance;
    TextView tvActivity;

    /**
     * Read from the "sellerId" extra and passed to every presenter call on this screen.
     */
    String sellerId;
    /** 1 已收藏，0 未收藏 */
    int collect = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_business_detail;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.business_detail);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BusinessDetailPresenter createPresenter() {
        return new BusinessDetailPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        sellerId = getIntent().getStringExtra("sellerId");
        ivLogo = findViewById(R.id.iv_logo);
        ivCollect = findViewById(R.id.iv_collect);
        tvCollect = findViewById(R.id.tv_collect);
        tvName = findViewById(R.id.tv_name);
        tvProject = findViewById(R.id.tv_project);
        tvAddress = findViewById(R.id.tv_address);
        tvPhone = findViewById(R.id.tv_phone);
        tvDistance = findViewById(R.id.tv_distance);
        tvActivity = findViewById(R.id.tv_activity);
        findViewById(R.id.ll_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shown state flips right away. The code sends 2 when the current state is 1
                // (collected) and 1 otherwise, so the request always matches the new state.
                if (collect == 1) {
                    presenter.sellerCollect(rootView, sellerId, 2);
                    showCollect(0);
                } else {
                    presenter.sellerCollect(rootView, sellerId, 1);
                    showCollect(1);
                }
            }
        });
        // Shown before the location lookup starts, so the wait for a fix comes before the detail
        // request is even made.
        showDialog();
        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation amapLocation) {
                // Without a fix the detail is still loaded, with no position to measure from.
                boolean fix = amapLocation != null && amapLocation.getErrorCode() == 0;
                // Coordinates go out as decimal strings built by concatenation, longitude before
                // latitude.
                presenter.sellerDetail(rootView, sellerId, fix ? amapLocation.getLongitude() + "" : "",
                        fix ? amapLocation.getLatitude() + "" : "");
            }
        });
    }

    @Override
    public void model(BusinessBean model) {
        TextUtil.setText(tvName, model.seller_name);
        TextUtil.setText(tvProject, model.business_project);
        TextUtil.setText(tvAddress, model.store_address);
        TextUtil.setText(tvPhone, model.store_tel);
        TextUtil.setText(tvDistance, StringUtil.distance(model.distance));
        TextUtil.setText(tvActivity, model.activity);
        // The loaded detail sets the favourite state the toggle will act on next.
        showCollect(model.collect);
        Glide.with(this).load(TextUtil.getImagePath(model.store_logo)).placeholder(R.mipmap.zanwei_pengyou)
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(ivLogo);
    }

    /**
     * Stores the state the toggle reads and switches icon and label. Only 1 counts as collected;
     * any other value shows the plain "收藏" label.
     */
    private void showCollect(int collect) {
        this.collect = collect;
        if (collect == 1) {
            ivCollect.setImageResource(R.mipmap.shang_shoucang1);
            tvCollect.setText("已收藏");
        } else {
            ivCollect.setImageResource(R.mipmap.shang_shoucang0);
            tvCollect.setText("收藏");
        }
    }
}
