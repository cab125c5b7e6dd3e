/*
 * Shows the user's messages by filling in the SwipeRefreshActivity hooks: layout, title,
 * presenter, a vertical LinearLayoutManager and a SelfMsgAdapter.
 */
package com.ixvafen.wowoshop.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.adapter.SelfMsgAdapter;
import com.ixvafen.wowoshop.base.SwipeRefreshActivity;
import com.ixvafen.wowoshop.beans.MsgBean;
import com.ixvafen.wowoshop.presenter.SelfMsgPresenter;

public class SelfMsgActivity extends SwipeRefreshActivity<SelfMsgPresenter, SelfMsgAdapter, MsgBean> {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.self_message);
    }

    @Override
    protected String provideButton() {
        return null;
    }
    @Override
    public SelfMsgPresenter createPresenter() {
        // showDialog runs as a side effect each time the base class asks for the presenter, before
        // the presenter object exists.
        showDialog();
        return new SelfMsgPresenter();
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
