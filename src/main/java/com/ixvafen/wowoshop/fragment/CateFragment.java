/*
 * Lists the orders of one price range as a vertical list, with the list machinery coming from
 * RecycleViewFragment and the rows from CateAdapter. The range and the own-orders flag arrive in
 * the arguments Bundle, and loadData copies them into CatePresenter's static fields just before
 * the base class loads. Tapping a row opens BusinessDetailActivity for that row's seller.
 */
package com.ixvafen.wowoshop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.activity.BusinessDetailActivity;
import com.ixvafen.wowoshop.adapter.CateAdapter;
import com.ixvafen.wowoshop.base.RecycleViewFragment;
import com.ixvafen.wowoshop.beans.CateBean;
import com.ixvafen.wowoshop.presenter.CatePresenter;

/**
 * 一个价格区间的订单列表（首页和我的消费的每个标签页）：参数 typesId 为区间，ismy 为 "ismy" 时只看自己的
 */
public class CateFragment extends RecycleViewFragment<CatePresenter, CateAdapter, CateBean> {

    /**
     * Expected keys are "typesId" (an int) and "ismy" (a string), which loadData reads.
     */
    public static CateFragment newInstance(Bundle bundle) {
        CateFragment fragment = new CateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    public CatePresenter createPresenter() {
        return new CatePresenter();
    }

    @Override
    protected CateAdapter provideAdapter() {
        return new CateAdapter(getActivity());
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    /**
     * CatePresenter 的区间和 ismy 是所有标签页共用的静态值，请求前按本页参数设置
     */
    @Override
    public void loadData() {
        Bundle args = getArguments();
        if (args != null) {
            // getInt gives 0 when "typesId" is absent, and "ismy" counts only when it equals
            // "ismy" exactly; null or any other value gives false. The static fields are set here,
            // right before the request, because the last tab to set them decides what the next
            // request uses.
            CatePresenter.price_range = args.getInt("typesId");
            CatePresenter.ismy = "ismy".equals(args.getString("ismy"));
        }
        super.loadData();
    }

    /**
     * A position outside the current data, such as -1, is ignored. Otherwise the row's sellerId is
     * passed to BusinessDetailActivity as the extra "sellerId".
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position >= 0 && position < adapter.mData.size()) {
            CateBean bean = adapter.mData.get(position);
            startActivity(new Intent(getActivity(), BusinessDetailActivity.class).putExtra("sellerId", bean.sellerId));
        }
    }
}
