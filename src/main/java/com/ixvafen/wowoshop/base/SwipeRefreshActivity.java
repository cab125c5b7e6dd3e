/*
 * page is the state shared across the class. loadData resets it to 1, the end-of-list scroll
 * listener increments it, and addNews checks it to decide whether to clear. Every request goes
 * through presenter.getList(rootView, page, 0), and only next-page loads turn the refresh spinner
 * on here.
 */
package com.ixvafen.wowoshop.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.presenter.ListPresenter;
import com.ixvafen.wowoshop.view.ArrayView;

import java.util.List;

/**
 * Paged list screen: loads page 1 when it opens and on pull-to-refresh, and the next page when the
 * list is scrolled to its end. A page 1 answer replaces the rows, a later page is appended.
 */
public abstract class SwipeRefreshActivity<P extends ListPresenter, A extends BaseAdapter, M>
        extends ToolBarActivity<P> implements BaseAdapter.OnItemClickListener, ArrayView<M>,
        SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public A adapter;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Page of the latest request, starting at 1.
     */
    protected int page = 1;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.recycle_view);
        layoutManager = provideLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Fires once scrolling stops and the list cannot scroll further down. It does not
                // fire while the refresh spinner is showing, so no next page starts during a
                // refresh.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1)
                        && !swipeRefreshLayout.isRefreshing()) {
                    // For example, after page 1 reaching the end requests page 2, and reaching it
                    // again requests page 3.
                    page++;
                    showProgress();
                    presenter.getList(rootView, page, 0);
                }
            }
        });
        // The first load runs in onCreate, after the adapter exists.
        loadData();
    }

    protected abstract A provideAdapter();

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void loadData() {
        // Reset first so that addNews sees page 1 and replaces the rows.
        page = 1;
        presenter.getList(rootView, page, 0);
    }

    @Override
    public void showProgress() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void addNews(List<M> newBeen, int count) {
        // The clear happens when the answer arrives rather than at request time, so the old rows
        // stay visible until page 1 comes back.
        if (page == 1) {
            adapter.mData.clear();
        }
        adapter.addDatas(newBeen, count);
    }
}
