/*
 * Supplies a recommendation list: provideItemLayoutId picks the row layout, and createVH wraps
 * each inflated row in a RecommendHolder that binds a name and a time text view. Each holder sends
 * row clicks, with the row's adapter position, to the adapter's item click listener.
 */
package com.ixvafen.wowoshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.BaseAdapter;
import com.ixvafen.wowoshop.beans.RecommendBean;

public class SelfRecommendAdapter extends BaseAdapter<SelfRecommendAdapter.RecommendHolder, RecommendBean> {
    public SelfRecommendAdapter(Context context) {
        super(context);
        // Footer display is turned off when the adapter is built.
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_selfrecommend;
    }

    @Override
    public RecommendHolder createVH(View view) {
        return new RecommendHolder(view);
    }

    @Override
    public void onBindViewHolder(RecommendHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            RecommendBean hb = mData.get(position);
        }


    }

    public class RecommendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;

        public RecommendHolder(View itemView) {
            super(itemView);
            // Binding must happen before tvName or tvTime is used, or those fields stay null.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position can be NO_POSITION (-1) if the row was removed before the click
            // arrived.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
