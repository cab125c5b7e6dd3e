/*
 * Feedback screen where the user types a title and content, attaches up to five photos in a
 * sideways list, and submits everything to the presenter. The list field is the only record of
 * chosen photos. After each picker result and each delete broadcast it is copied into
 * adapter.mData, and the adapter is refreshed. Position 0 of the list works as the add-picture
 * cell. Tapping it opens the picker for the remaining slots, and later positions open PicsActivity
 * at that photo. Deletions arrive as a local broadcast: the receiver is registered when the
 * presenter is created and unregistered in onDestroy.
 */
package com.ixvafen.wowoshop.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yancy.imageselector.ImageLoader;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.adapter.OpintionAdapter;
import com.ixvafen.wowoshop.base.RecycleViewActivityTwo;
import com.ixvafen.wowoshop.beans.MyPhotoBean;
import com.ixvafen.wowoshop.presenter.OpintionPresenter;
import com.ixvafen.wowoshop.utils.ToolsUtils;
import com.ixvafen.wowoshop.view.StateView;

import java.util.ArrayList;
import java.util.List;

public class OpintionActivity extends RecycleViewActivityTwo<OpintionPresenter, OpintionAdapter, MyPhotoBean>implements StateView, ImageLoader {

    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    public String title;
    public String content;
    @Bind(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Chosen photos in pick order. It grows across picker calls and shrinks only through the
     * delete broadcast, and the whole list is passed to presenter.opinion on submit.
     */
    public List<MyPhotoBean> list = new ArrayList<>();

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Horizontal and not reversed, so the thumbnails scroll sideways from left to right.
        return new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    protected OpintionAdapter provideAdapter() {
        // Inflated with a null parent, so the layout_* attributes of the header's root are not
        // applied.
        View header = getLayoutInflater().inflate(R.layout.ui_item_image, null);
        return new OpintionAdapter(getContext(), header);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_opintion;
    }

    @Override
    protected String provideTitle() {
        return "建议举报";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public OpintionPresenter createPresenter() {
        // Registering the delete receiver here ties it to presenter creation, so it is in place
        // before any photo can be removed.
        createLocalBroadcastManager();
        return new OpintionPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is null only if createPresenter never ran, which leaves nothing to
        // unregister.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    @OnClick({R.id.tv_submit})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Both texts are read at tap time, and empty fields go through as empty strings.
                title = etTitle.getText().toString();
                content = etContent.getText().toString();
                presenter.opinion(rootView, title, content, list);
                break;
        }
    }

    @Override
    public void success() {
        ToolsUtils.toast(getContext(), "反馈成功！");
    }

    @Override
    public void verification() {
    }

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // Used as the image selector's loader. The placeholder shows while loading, and centerCrop
        // fills the view, cropping any overflow.
        Glide.with(context)
                .load(path)
                .placeholder(R.mipmap.imageselector_photo)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position == 0) {
            // Enforces the five-photo cap. For example, with 3 chosen the picker is opened for 5 -
            // 3 = 2 more, and at 5 it shows a message instead.
            if (list.size() >= 5) {
                snb("最多只能选择5张图片");
                return;
            }
            presenter.config(this, this, 5 - list.size());
        } else {
            // Photo cells follow the add cell, so position 3 opens pos 2, the third photo. The
            // current adapter data travels as JSON.
            startActivity(new Intent(getContext(), PicsActivity.class)
                    .putExtra("pos", position - 1)
                    .putExtra("pics", new Gson().toJson(adapter.mData)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results with request code 1002 and a non-null intent are taken.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 1002) {
            // 获取选择器返回的数据
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            // New paths are appended after the photos already in list, so repeated picks add up
            // instead of replacing.
            for (int i = 0; i < pathList.size(); i++) {
                MyPhotoBean mb = new MyPhotoBean();
                mb.imagepath = pathList.get(i);
                list.add(mb);
            }
            // Rebuilds the adapter data as a copy of list, so adapter positions match list indexes
            // while adapter.mData stays the same list object.
            adapter.mData.clear();
            adapter.mData.addAll(0, list);
            adapter.notifyDataSetChanged();
        }
    }

    public LocalBroadcastManager broadcastManager;

    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.OPINTION");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // With no "position" extra the index is 0, so the first photo is removed.
                int position = intent.getIntExtra("position", 0);
                switch (intent.getAction()) {
                    case "android.intent.action.OPINTION":
                        // position is an int, so this calls remove(int index) and removes the
                        // photo at that index, not by value.
                        list.remove(position);
                        adapter.mData.clear();
                        adapter.mData.addAll(0, list);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        };
        //注册本地广播监听器
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }

    public BroadcastReceiver mItemViewListClickReceiver;
}
