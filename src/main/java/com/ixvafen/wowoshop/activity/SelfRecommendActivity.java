/*
 * Shows the user's recommendations as a pull-to-refresh list by filling in the
 * SwipeRefreshActivity hooks: layout, title, presenter, a vertical LinearLayoutManager and a
 * SelfRecommendAdapter. Setup also shows the toolbar's back button and hides its two right-hand
 * icons.
 */
package com.ixvafen.wowoshop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.adapter.SelfRecommendAdapter;
import com.ixvafen.wowoshop.base.SwipeRefreshActivity;
import com.ixvafen.wowoshop.beans.RecommendBean;
import com.ixvafen.wowoshop.presenter.SelfRecommendPresenter;

public class SelfRecommendActivity extends SwipeRefreshActivity<SelfRecommendPresenter, SelfRecommendAdapter, RecommendBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate so that the content view is already in place when
        // ButterKnife looks up views.
        ButterKnife.bind(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.self_recommend);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public SelfRecommendPresenter createPresenter() {
        return new SelfRecommendPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Unlike the two message screens, this one changes toolbar visibility itself: back is
        // shown, and the two right-hand icons are removed from layout with GONE.
        iv_back.setVisibility(View.VISIBLE);
        iv_col.setVisibility(View.GONE);
        iv_saomiao.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int position) {
        
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected SelfRecommendAdapter provideAdapter() {
        return new SelfRecommendAdapter(getContext());
    }
}
