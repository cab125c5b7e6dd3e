/*
 * Shows the seller named by the extra and creates an order for an amount the user types. Setup
 * requests the seller detail, which model places into the name, address and logo views. The pay
 * button builds the order parameters, encodes them and posts them through HttpUtils. On success
 * the screen shows the order as unpaid.
 */
package com.ixvafen.wowoshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.ToolBarActivity;
import com.ixvafen.wowoshop.beans.BusinessBean;
import com.ixvafen.wowoshop.beans.VipBean;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.presenter.PayOrderPresenter;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.utils.TextUtil;
import com.ixvafen.wowoshop.view.EntityView;

import java.util.HashMap;

/**
 * 扫码付款：extra sellerId 为商家；显示商家，输入金额下单（支付由支付方完成，订单创建后为待支付）
 */
public class PayActivity extends ToolBarActivity<PayOrderPresenter> implements EntityView<BusinessBean> {
    ImageView ivLogo;
    TextView tvName;
    TextView tvAddress;
    EditText editMoney;
    TextView tvState;

    String sellerId;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pay;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.pay);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public PayOrderPresenter createPresenter() {
        return new PayOrderPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        sellerId = getIntent().getStringExtra("sellerId");
        ivLogo = findViewById(R.id.iv_logo);
        tvName = findViewById(R.id.tv_name);
        tvAddress = findViewById(R.id.tv_address);
        editMoney = findViewById(R.id.edit_money);
        tvState = findViewById(R.id.tv_state);
        findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay();
            }
        });
        // Only the seller is loaded at start; nothing is ordered until the pay button is pressed.
        presenter.sellerDetail(rootView, sellerId);
    }

    @Override
    public void model(BusinessBean model) {
        TextUtil.setText(tvName, model.seller_name);
        TextUtil.setText(tvAddress, model.store_address);
        Glide.with(this).load(TextUtil.getImagePath(model.store_logo)).placeholder(R.mipmap.zanwei_pengyou)
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(ivLogo);
    }

    /**
     * 下单：sellerId、memberId、amount，type 1 支付宝
     */
    public void pay() {
        String amount = editMoney.getText().toString().trim();
        // Only emptiness is checked. The trimmed text goes out unchanged, so for example "12.5" is
        // sent as the string "12.5".
        if (StringUtil.isEmpty(amount)) {
            snb("请输入金额！");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("sellerId", sellerId);
        map.put("memberId", BaseApp.getModel().getMemberId());
        map.put("amount", amount);
        map.put("type", 1);
        // The dialog is closed on success and again in completeDialog.
        showDialog();
        HttpUtils.orderPay(new SubscriberRes<VipBean>(rootView) {
            @Override
            public void onSuccess(VipBean vipBean) {
                dismissDialog();
                // The response body is not read; success only writes the unpaid text into the
                // state label and a snackbar.
                TextUtil.setText(tvState, getString(R.string.tip_order_unpaid));
                snb(getString(R.string.tip_order_unpaid));
            }

            @Override
            public void completeDialog() {
                dismissDialog();
            }
        }, HttpUtils.getBase64(map));
    }
}
