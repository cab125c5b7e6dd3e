/*
 * Sets up the RecyclerView, its layout manager and the subclass's adapter in initAllMembersView,
 * and routes item clicks to this activity. Rows arrive only through addNews, which appends them
 * through addDatas. The progress and loadData callbacks are left empty.
 */
package com.ixvafen.wowoshop.base;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.view.ArrayView;

import java.util.List;

/**
 * Activity counterpart of RecycleViewFragmentTwo: a list in R.id.recycle_view that loads nothing
 * on its own.
 */
public abstract class RecycleViewActivityTwo<P extends BasePresenter, A extends BaseAdapter, M>
        extends ToolBarActivity<P> implements BaseAdapter.OnItemClickListener, ArrayView<M> {
    public RecyclerView recyclerView;
    public A adapter;
    public RecyclerView.LayoutManager layoutManager;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        recyclerView = findViewById(R.id.recycle_view);
        layoutManager = provideLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size tells the RecyclerView that changes to the adapter do not change the list's
        // own size.
        recyclerView.setHasFixedSize(true);
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Both abstract providers run during onCreate, before any code in the subclass's own
        // initAllMembersView that follows super.
        adapter.setOnItemClickListener(this);
    }

    protected abstract A provideAdapter();

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void addNews(List<M> newBeen, int type) {
        // Always appends, and nothing here clears earlier rows.
        adapter.addDatas(newBeen, type);
    }
}
