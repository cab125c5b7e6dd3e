/*
 * Supplies a message list: provideItemLayoutId picks the row layout, createVH wraps each inflated
 * row in a MsgHolder, and onBindViewHolder copies a MsgBean's title, content and creation time
 * into the row's text views. Each holder sends row clicks, with the row's adapter position, to the
 * adapter's item click listener.
 */
package com.ixvafen.wowoshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.BaseAdapter;
import com.ixvafen.wowoshop.beans.MsgBean;
import com.ixvafen.wowoshop.utils.TextUtil;

public class SelfMsgAdapter extends BaseAdapter<SelfMsgAdapter.MsgHolder, MsgBean> {
    public SelfMsgAdapter(Context context) {
        super(context);
        // Footer display is switched off as soon as the adapter is built, before any data is
        // bound.
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_selfmsg;
    }

    @Override
    public MsgHolder createVH(View view) {
        return new MsgHolder(view);
    }

    @Override
    public void onBindViewHolder(MsgHolder holder, int position) {
        // Only rows of TYPE_ITEM are filled in, and any other view type is left as it is.
        if (holder.getItemViewType() == TYPE_ITEM) {
            MsgBean hb = mData.get(position);
            // A null entry leaves the row untouched, so a recycled holder keeps the text of the
            // row it showed before.
            if (hb != null) {
                TextUtil.setText(holder.tvName, hb.title);
                TextUtil.setText(holder.tvDetail, hb.content);
                TextUtil.setText(holder.tvTime, hb.create_time);
            }
        }


    }

    public class MsgHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_logo_msg)
        ImageView ivLogoMsg;
        @Bind(R.id.tv_message_num)
        TextView tvMessageNum;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_detail)
        TextView tvDetail;
        @Bind(R.id.tv_time)
        TextView tvTime;

        public MsgHolder(View itemView) {
            super(itemView);
            // Binding must happen before the annotated views are used, or those fields stay null.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION (-1) if the row was removed before the click
            // was handled.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
