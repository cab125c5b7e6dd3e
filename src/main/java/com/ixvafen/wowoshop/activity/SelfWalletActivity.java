/*
 * Wallet screen built on the paged list base. The list header shows the balance with recharge and
 * withdraw buttons, and the rows are wallet records drawn by PurchaseAdapter. The header's balance
 * TextView is handed to SelfWalletPresenter through a static field so the presenter can write into
 * it, and onDestroy clears it again.
 */
package com.ixvafen.wowoshop.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.adapter.PurchaseAdapter;
import com.ixvafen.wowoshop.base.SwipeRefreshActivity;
import com.ixvafen.wowoshop.beans.PurchaseBean;
import com.ixvafen.wowoshop.presenter.SelfWalletPresenter;

/**
 * 我的钱包：余额（列表头部）、充值、提现和钱包记录
 */
public class SelfWalletActivity extends SwipeRefreshActivity<SelfWalletPresenter, PurchaseAdapter, PurchaseBean> {
    /** 余额，由 SelfWalletPresenter 设置 */
    public static String money;
    TextView tvMoney;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.self_wallet);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public SelfWalletPresenter createPresenter() {
        return new SelfWalletPresenter();
    }

    @Override
    protected PurchaseAdapter provideAdapter() {
        // Inflated against recyclerView without attaching it, so the header gets list layout
        // params; the base class has already found recyclerView before it calls provideAdapter.
        View headView = getLayoutInflater().inflate(R.layout.ui_header_wallet, recyclerView, false);
        tvMoney = headView.findViewById(R.id.tv_money);
        // Static hand-off: the presenter writes the balance into whichever TextView is stored
        // here.
        SelfWalletPresenter.textView = tvMoney;
        headView.findViewById(R.id.tv_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(RechargeActivity.class);
            }
        });
        headView.findViewById(R.id.tv_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(WithdrawActivity.class);
            }
        });
        // Passing headView makes the adapter place it at position 0 as the header row.
        return new PurchaseAdapter(this, headView);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Record rows have no click action.
     */
    @Override
    public void onItemClick(View view, int position) {
    }

    /**
     * 从充值、提现回来时刷新余额和记录
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // loadData resets page to 1, so the records are replaced rather than appended when the
        // user comes back.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared only if it still points at this screen's view, so a newer wallet
        // screen that has already replaced it keeps its own view.
        if (SelfWalletPresenter.textView == tvMoney) {
            SelfWalletPresenter.textView = null;
        }
    }
}
