/*
 * Shows the system message list on the same layout, adapter and MsgBean type as the personal
 * message screen. Only the presenter and the title string differ.
 */
package com.ixvafen.wowoshop.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.adapter.SelfMsgAdapter;
import com.ixvafen.wowoshop.base.SwipeRefreshActivity;
import com.ixvafen.wowoshop.beans.MsgBean;
import com.ixvafen.wowoshop.presenter.SystemMessagePresenter;

/**
 * 系统消息
 */

public class SystemMessageActivity extends SwipeRefreshActivity<SystemMessagePresenter, SelfMsgAdapter, MsgBean> {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.bus_shop_message);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public SystemMessagePresenter createPresenter() {
        // showDialog runs whenever the base class requests the presenter, before the presenter
        // object is created.
        showDialog();
        return new SystemMessagePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected SelfMsgAdapter provideAdapter() {
        return new SelfMsgAdapter(getContext());
    }
}
