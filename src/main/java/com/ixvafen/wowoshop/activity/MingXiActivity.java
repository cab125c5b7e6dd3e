/*
 * Shows income details as a pull-to-refresh vertical list of MingXiBean rows; SwipeRefreshActivity
 * combines the layout manager, adapter and presenter supplied here.
 */
package com.ixvafen.wowoshop.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.adapter.MingXiAdapter;
import com.ixvafen.wowoshop.base.SwipeRefreshActivity;
import com.ixvafen.wowoshop.beans.MingXiBean;
import com.ixvafen.wowoshop.presenter.MingXiPresenter;

public class MingXiActivity extends SwipeRefreshActivity<MingXiPresenter, MingXiAdapter, MingXiBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected MingXiAdapter provideAdapter() {
        return new MingXiAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_mingxi;
    }

    @Override
    protected String provideTitle() {
        return "收入明细";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public MingXiPresenter createPresenter() {
        // showDialog runs before the presenter exists, so the dialog appears as soon as the base
        // class asks for the presenter.
        showDialog();
        return new MingXiPresenter();
    }

    /**
     * Empty, so tapping a row does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {

    }
}
