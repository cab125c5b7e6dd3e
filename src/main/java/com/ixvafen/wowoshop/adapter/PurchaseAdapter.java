/*
 * Lists PurchaseBean records below a header supplied by the caller, reusing the ui_item_purchase
 * row layout. onBindViewHolder reads the bean at position - 1 and turns its numeric change_type
 * into a label. It then copies time, reason and amount into the four text views that each
 * PurchaseHolder looks up once in its constructor. Row clicks are passed to the base adapter's
 * item click listener.
 */
package com.ixvafen.wowoshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.BaseAdapter;
import com.ixvafen.wowoshop.beans.PurchaseBean;
import com.ixvafen.wowoshop.utils.TextUtil;

public class PurchaseAdapter extends BaseAdapter<PurchaseAdapter.PurchaseHolder, PurchaseBean> {

    public PurchaseAdapter(Context context, View headView) {
        super(context, headView);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_purchase;
    }

    @Override
    public PurchaseAdapter.PurchaseHolder createVH(View view) {
        return new PurchaseAdapter.PurchaseHolder(view);
    }

    @Override
    public void onBindViewHolder(PurchaseAdapter.PurchaseHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            // Position 0 is the header view, so adapter position 3 reads mData index 2.
            PurchaseBean hb = mData.get(position - 1);
            if (hb != null) {
                // change_type codes map to labels as follows: 1 top-up, 2 withdrawal, 3 spending,
                // 4 rebate. Other codes set no label.
                if (hb.change_type == 1) {
                    TextUtil.setText(holder.itemType, "充值");
                } else if (hb.change_type == 2) {
                    TextUtil.setText(holder.itemType, "提现");
                } else if (hb.change_type == 3) {
                    TextUtil.setText(holder.itemType, "消费");
                } else if (hb.change_type == 4) {
                    TextUtil.setText(holder.itemType, "返利");
                }
                TextUtil.setText(holder.itemTime, hb.create_time);
                TextUtil.setText(holder.itemContent, hb.change_reason);
                TextUtil.setText(holder.itemMoney, hb.change_amount);
            }
        }
    }

    public class PurchaseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView itemType;
        TextView itemTime;
        TextView itemContent;
        TextView itemMoney;

        public PurchaseHolder(View itemView) {
            super(itemView);
            // Views are found once here and kept in fields, so binding a recycled row needs no
            // further lookups.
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
