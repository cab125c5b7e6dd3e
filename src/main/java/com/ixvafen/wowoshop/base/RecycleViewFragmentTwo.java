package com.ixvafen.wowoshop.base;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.view.ArrayView;

import java.util.List;

/**
 * Same setup as RecycleViewFragment, but it accepts any BasePresenter and loads nothing on its
 * own.
 */
public abstract class RecycleViewFragmentTwo<P extends BasePresenter, A extends BaseAdapter, M>
        extends ToolBarFragment<P> implements BaseAdapter.OnItemClickListener, ArrayView<M> {
    @Bind(R.id.recycle_view)
    public RecyclerView recyclerView;
    // This is the adapter being used in the Recycler View.
    public A adapter;
    // This is the Layout Manager being used in the Recycler View.
    public RecyclerView.LayoutManager layoutManager;


    @Override
    protected void initAllMembersView(View view) {
        // The parent binds views first, because recyclerView is used straight after this call.
        super.initAllMembersView(view);
        // Save a reference to the layout manager.
        layoutManager = provideLayoutManager();
        // Set the layout manager to the recycler view.
        recyclerView.setLayoutManager(layoutManager);
        // The size of the recyclerView does not change with its content.
        recyclerView.setHasFixedSize(true);
        // Save a reference to the adapter.
        adapter = provideAdapter();

        // Assign the adapter created to the recycler view.
        recyclerView.setAdapter(adapter);
        // Assign the ItemDecoration to the recyclerView.
        RecyclerView.ItemDecoration itemDecoration = provideItemDecoration();
        // Decoration is optional, and subclasses override provideItemDecoration to add one.
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        // This is the default animator used.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // To listen for click events from the items.
        adapter.setOnItemClickListener(this);
    }

    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return null;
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
        // The caller's type is handed straight to the adapter, which decides how the new items are
        // merged.
        adapter.addDatas(newBeen, type);
    }
}
