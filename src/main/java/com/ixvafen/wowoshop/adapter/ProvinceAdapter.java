/*
 * Lists ProvinceBean names, one text row each from ui_item_province, with no header or footer. The
 * base adapter inflates each row and calls createVH. The holder binds itemName through ButterKnife
 * and passes row clicks to the item click listener with the row's adapter position.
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
import com.ixvafen.wowoshop.beans.ProvinceBean;
import com.ixvafen.wowoshop.utils.TextUtil;

public class ProvinceAdapter extends BaseAdapter<ProvinceAdapter.ProvinceHolder, ProvinceBean> {

    public ProvinceAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_province;
    }

    @Override
    public ProvinceHolder createVH(View view) {
        return new ProvinceHolder(view);
    }

    @Override
    public void onBindViewHolder(ProvinceHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            // With no header, position is itself the mData index. A null bean is skipped and
            // leaves the row as it was.
            ProvinceBean hb = mData.get(position);
            if (hb != null) {
                TextUtil.setText(holder.itemName, hb.name);
            }
        }
    }

    public class ProvinceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.item_name)
        TextView itemName;

        public ProvinceHolder(View itemView) {
            super(itemView);
            // ButterKnife fills itemName from itemView here, before any bind call reads it.
            ButterKnife.bind(this, itemView);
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
