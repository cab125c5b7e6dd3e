/*
 * Shows the seller's own messages as a list on a swipe-refresh screen backed by BusinessPresenter
 * and SelfMsgAdapter, with "系统消息" as the toolbar button text. Tapping a row does nothing.
 */
package com.ixvafen.wowoshop.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.adapter.SelfMsgAdapter;
import com.ixvafen.wowoshop.base.SwipeRefreshActivity;
import com.ixvafen.wowoshop.beans.MsgBean;
import com.ixvafen.wowoshop.presenter.BusinessPresenter;

public class BusinessMessage
        extends SwipeRefreshActivity<BusinessPresenter, SelfMsgAdapter, MsgBean>
{
    @Override
    protected int provideContentViewId()
    {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle()
    {
        return getString(R.string.self_message);
    }

    @Override
    protected String provideButton()
    {
        return "系统消息";
    }

    @Override
    public BusinessPresenter createPresenter()
    {
        // The loading dialog is raised while the presenter is being created, before the list has
        // anything to show.
        showDialog();
        return new BusinessPresenter();
    }

    @Override
    protected void initAllMembersView()
    {
        super.initAllMembersView();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager()
    {
        // Lays the rows out in a single vertical column.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected SelfMsgAdapter provideAdapter()
    {
        return new SelfMsgAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position)
    {

    }
}
