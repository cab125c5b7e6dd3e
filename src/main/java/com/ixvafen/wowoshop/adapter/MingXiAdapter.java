/*
 * Lists MingXiBean entries as rows of ui_item_purchase, the same layout PurchaseAdapter uses. The
 * shared BaseAdapter inflates the layout and calls createVH. The holder finds its four text views
 * once with findViewById, and onBindViewHolder fills them from the bean at the same position. Row
 * clicks go to the adapter's item click listener with the row's adapter position.
 */
package com.ixvafen.wowoshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.BaseAdapter;
import com.ixvafen.wowoshop.beans.MingXiBean;
import com.ixvafen.wowoshop.utils.TextUtil;

public class MingXiAdapter extends BaseAdapter<MingXiAdapter.MingXiHolder, MingXiBean> {

    public MingXiAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_purchase;
    }

    @Override
    public MingXiAdapter.MingXiHolder createVH(View view) {
        return new MingXiAdapter.MingXiHolder(view);
    }

    @Override
    public void onBindViewHolder(MingXiAdapter.MingXiHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            // No header is passed to the base constructor, so position indexes mData directly,
            // unlike PurchaseAdapter's position - 1.
            MingXiBean hb = mData.get(position);
            if (hb != null) {
                // Every row gets the same fixed type label, which reads "income". The time, reason
                // and amount come from the bean.
                TextUtil.setText(holder.itemType, "收入");
                TextUtil.setText(holder.itemTime, hb.create_time);
                TextUtil.setText(holder.itemContent, hb.change_reason);
                TextUtil.setText(holder.itemMoney, hb.change_amount);
            }
        }
    }

    public class MingXiHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView itemType;
        TextView itemTime;
        TextView itemContent;
        TextView itemMoney;

        public MingXiHolder(View itemView) {
            super(itemView);
            itemType = itemView.findViewById(R.id.item_type);
            itemTime = itemView.findViewById(R.id.item_time);
            itemContent = itemView.findViewById(R.id.item_content);
            itemMoney = itemView.findViewById(R.id.item_money);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
