/*
 * Shows CateBean records as rows of ui_item_cate in a RecyclerView built on the shared
 * BaseAdapter. The base class inflates the layout named by provideItemLayoutId and wraps each row
 * through createVH. onBindViewHolder then copies the bean at the same position into the holder's
 * views, draws rebate_plan as a 0 to 100 progress bar and loads the head image with Glide. Row
 * clicks go from the holder to the adapter's item click listener with the row's adapter position.
 */
package com.ixvafen.wowoshop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.BaseAdapter;
import com.ixvafen.wowoshop.beans.CateBean;
import com.ixvafen.wowoshop.utils.TextUtil;

import java.text.DecimalFormat;

public class CateAdapter extends BaseAdapter<CateAdapter.CateHolder, CateBean> {

    public CateAdapter(Context context) {
        super(context);
        // onBindViewHolder reads mData.get(position) with no offset, so this adapter is built
        // without a header and also hides the footer.
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_cate;
    }

    @Override
    public CateHolder createVH(View view) {
        return new CateHolder(view);
    }

    @Override
    public void onBindViewHolder(CateHolder holder, int position) {
        // Only TYPE_ITEM rows carry a bean; rows of other view types from the base adapter are
        // left as they are.
        if (holder.getItemViewType() == TYPE_ITEM) {
            CateBean hb = mData.get(position);
            if (hb != null) {
                TextUtil.setText(holder.tv_name, hb.nickName);
                TextUtil.setText(holder.tv_now, hb.rebate_plan + "%");
                TextUtil.setText(holder.tv_price, "￥" + hb.pay_total);
                TextUtil.setText(holder.tv_shopname, hb.seller_name);
                TextUtil.setText(holder.tv_proportion, "100%");
                holder.pb_jindu.setMax(100);
                // rebate_plan is rounded to a whole number with the pattern "0" before parsing,
                // because setProgress takes an int. A value of 37.6 becomes "38", and
                // DecimalFormat's default half-even rounding turns 12.5 into "12". With a max of
                // 100 the bar reads as a percentage.
                holder.pb_jindu.setProgress(Integer.parseInt(new DecimalFormat("0").format(hb.rebate_plan)));
                // Rows are recycled, so both branches set visibility. Only order_status 2 shows
                // the playing icon and the progress row, and every other status hides both.
                if (hb.order_status == 2) {
                    holder.iv_playing.setVisibility(View.VISIBLE);
                    holder.ll_jindu.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_playing.setVisibility(View.GONE);
                    holder.ll_jindu.setVisibility(View.GONE);
                }
                String url = TextUtil.getImagePath(hb.image_head);
                // The placeholder drawable shows until the image arrives. DiskCacheStrategy.ALL
                // keeps both the source and the centre-cropped result in Glide's disk cache.
                Glide.with(context).load(url).placeholder(R.mipmap.zanwei_pengyou)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(holder.iv_head);
            }
        }
    }


    public class CateHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.iv_head)
        ImageView iv_head;

        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;

        @Nullable
        @Bind(R.id.tv_shopname)
        TextView tv_shopname;

        @Nullable
        @Bind(R.id.tv_price)
        TextView tv_price;

        @Nullable
        @Bind(R.id.tv_proportion)
        TextView tv_proportion;

        @Nullable
        @Bind(R.id.pb_jindu)
        ProgressBar pb_jindu;

        @Nullable
        @Bind(R.id.tv_now)
        TextView tv_now;

        @Nullable
        @Bind(R.id.iv_playing)
        ImageView iv_playing;

        @Nullable
        @Bind(R.id.ll_jindu)
        LinearLayout ll_jindu;


        public CateHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @Bind fields from itemView here, so they are set before the
            // first onBindViewHolder call.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is read at click time, so the index matches the row's current
            // place even after items have moved.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
