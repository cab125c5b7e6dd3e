/*
 * Base RecyclerView adapter that holds the rows in mData and works out the positions of an
 * optional header and an optional footer reading 加载更多. getItemCount and getItemViewType must agree
 * on that layout, and onCreateViewHolder builds the holder for every type through the subclass's
 * createVH. Subclasses bind the rows themselves.
 */
package com.ixvafen.wowoshop.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with an optional header (view type 0, position 0) and footer (view type 2, last
 * position); item rows are view type 1, so with a header an item's mData index is its position - 1.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, M> extends RecyclerView.Adapter<VH> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    protected Context context;
    /**
     * Public so that list screens can clear it directly before page 1 is appended.
     */
    public List<M> mData = new ArrayList<>();
    protected View headView;
    /**
     * The footer is on by default, and turning it off shortens the count by one.
     */
    private boolean showFooter = true;
    protected OnItemClickListener mOnItemClickListener;

    public BaseAdapter(Context context) {
        this(context, null);
    }

    public BaseAdapter(Context context, View headView) {
        this.context = context;
        this.headView = headView;
    }

    public abstract int provideItemLayoutId();

    public abstract VH createVH(View view);

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        notifyDataSetChanged();
    }

    /**
     * Appends a page of items; the type is the caller's count and does not change where they go.
     */
    public void addDatas(List<M> datas, int type) {
        // A null list throws from addAll, and notifyDataSetChanged redraws every row.
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (headView != null && position == 0) {
            return TYPE_HEADER;
        }
        // Example with a header, the footer and 3 items: the count is 5, position 0 is the header,
        // 1 to 3 are items and 4 is the footer. With no header and no items, the count is 1 and
        // position 0 is the footer.
        if (showFooter && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mData.size() + (headView != null ? 1 : 0) + (showFooter ? 1 : 0);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The same headView instance is reused for every header holder.
            return createVH(headView);
        }
        if (viewType == TYPE_FOOTER) {
            // The footer is a bare TextView built in code rather than inflated, yet it still goes
            // through createVH, so the subclass's holder must accept it.
            TextView footer = new TextView(context);
            footer.setText("加载更多");
            return createVH(footer);
        }
        // Inflated with the parent but not attached, so the row keeps the layout params from its
        // item layout.
        return createVH(LayoutInflater.from(context).inflate(provideItemLayoutId(), parent, false));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
