/*
 * Shows photos from MyPhotoBean paths after a header view supplied by the caller, each photo with
 * a delete button. onBindViewHolder shifts the position by one to skip the header and loads the
 * picture with Glide, either from the server or from a local file. It wires the delete button to
 * send a local broadcast carrying the photo's index in mData. The receiver registered for
 * "android.intent.action.OPINTION" acts on that index, while row clicks still go to the base
 * adapter's item click listener.
 */
package com.ixvafen.wowoshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.BaseAdapter;
import com.ixvafen.wowoshop.beans.MyPhotoBean;
import com.ixvafen.wowoshop.network.Net;

import java.io.File;

public class OpintionAdapter extends BaseAdapter<OpintionAdapter.OpintionHolder, MyPhotoBean> {
    public OpintionAdapter(Context context, View header) {
        super(context, header);
        setShowFooter(false);
    }

    @Override
    public OpintionAdapter.OpintionHolder createVH(View view) {
        return new OpintionAdapter.OpintionHolder(view);
    }


    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_image;
    }


    @Override
    public void onBindViewHolder(final OpintionAdapter.OpintionHolder holder, final int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            // The header takes adapter position 0, so position 1 maps to mData index 0. The same
            // offset is applied to the index sent in the broadcast.
            MyPhotoBean photo = mData.get(position - 1);
            if (photo != null) {
                // Paths that start with "UpLoad" are treated as server-relative and joined to
                // Net.HOST plus "/wowoshang/". Any other path is read as a local file through a
                // file Uri.
                if(photo.imagepath.startsWith("UpLoad")){
                    Glide.with(context)
                            .load(Net.HOST + "/wowoshang/" + photo.imagepath)
                            .centerCrop()
                            .crossFade().into(holder.iv_img);
                }else{
                    Glide.with(context)
                            .load(Uri.fromFile(new File(photo.imagepath)))
                            .centerCrop()
                            .crossFade().into(holder.iv_img);
                }
                holder.video_del.setVisibility(position - 1 < mData.size() ? View.VISIBLE : View.GONE);
                // A new listener is set on each bind because the captured position changes when
                // the holder is reused for another row.
                holder.video_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The extra carries position - 1, the photo's place in mData, not its
                        // adapter position.
                        Intent intent = new Intent("android.intent.action.OPINTION");
                        intent.putExtra("position", (position - 1));
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                });
            }
        }
    }

    public class OpintionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.iv_img)
        ImageView iv_img;

        @Bind(R.id.video_del)
        ImageView video_del;

        @Bind(R.id.v_back)
        View v_back;


        public OpintionHolder(View itemView) {
            super(itemView);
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
