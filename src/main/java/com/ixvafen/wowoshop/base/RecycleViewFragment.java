package com.ixvafen.wowoshop.base;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.presenter.ListPresenter;
import com.ixvafen.wowoshop.view.ArrayView;

import java.util.List;

/**
 * List fragment backed by a ListPresenter. Subclasses supply the adapter and layout manager, and
 * this class forwards item clicks from the adapter.
 */
public abstract class RecycleViewFragment<P extends ListPresenter, A extends BaseAdapter, M>
        extends ToolBarFragment<P> implements BaseAdapter.OnItemClickListener, ArrayView<M> {
    @Bind(R.id.recycle_view)
    public RecyclerView recyclerView;
    // This is the adapter being used in the Recycler View.
    public A adapter;
    // This is the Layout Manager being used in the Recycler View.
    public RecyclerView.LayoutManager layoutManager;



    @Override
    protected void initAllMembersView(View view) {
        // The parent runs first, which is expected to bind recyclerView before it is used below.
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
        // A null decoration, the default, means no decoration is added.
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
        // This asks for the first page. The meaning of the trailing 0 rests with the presenter.
        presenter.getList(rootView,1,0);
    }

    @Override
    public void addNews(List<M> newBeen, int type) {
        // The type is ignored and 0 is always passed to addDatas, unlike RecycleViewFragmentTwo.
        adapter.addDatas(newBeen, 0);
    }
}
