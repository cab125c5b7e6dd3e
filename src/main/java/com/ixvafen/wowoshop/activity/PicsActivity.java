/*
 * Full-screen photo pager. The intent supplies a start index under "pos", a JSON list of PhotoBean
 * under "pics" and a source flag under "t". initView builds one ImageView per photo, loads each
 * from the server or from a local file, and puts them in a ViewPager opened at pos. tv_edit shows
 * a 1-based "n/total" counter that onPageSelected keeps current.
 */
package com.ixvafen.wowoshop.activity;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.adapter.BasePagerAdapter;
import com.ixvafen.wowoshop.base.BasePresenter;
import com.ixvafen.wowoshop.base.ToolBarActivity;
import com.ixvafen.wowoshop.beans.PhotoBean;
import com.ixvafen.wowoshop.network.Net;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图
 */
public class PicsActivity extends ToolBarActivity implements ViewPager.OnPageChangeListener {

    private ArrayList<PhotoBean> pics;
    private int pos;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pics;
    }

    @Override
    protected String provideTitle() {
        return "图片";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns no presenter, since this screen makes no requests through one.
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        pos = getIntent().getIntExtra("pos", 0);
        String pics_str = getIntent().getStringExtra("pics");
        // "pics" must be a JSON array of PhotoBean, because pics.size() is read right after
        // parsing.
        pics = new Gson().fromJson(pics_str, new TypeToken<List<PhotoBean>>() {
        }.getType());
        tv_edit.setVisibility(View.VISIBLE);
        // The counter is 1-based: pos 0 in a list of 4 shows "1/4".
        tv_edit.setText(pos + 1 + "/" + pics.size());
        initView();
    }

    private void initView() {
        ArrayList<View> views = new ArrayList<>();
        // When "t" is 0, the default, each path picks its own source; any other value loads every
        // photo from the server.
        int type = getIntent().getIntExtra("t", 0);
        for (int i = 0; i < pics.size(); i++) {
            ImageView imageView = new ImageView(this);
            if (type == 0) {
                String path = pics.get(i).image_path;
                // Paths starting with "public" are treated as server paths under Net.HOST +
                // "/app/". Any other path is loaded as a local file through Uri.fromFile.
                if (path.startsWith("public" )) {
                    Glide.with(this).load(Net.HOST + "/app/" + path).fitCenter().crossFade().into(imageView);
                } else {
                    Glide.with(this).load(Uri.fromFile(new File(pics.get(i).image_path))).fitCenter().crossFade().into(imageView);
                }
            } else {
                Glide.with(this).load(Net.HOST + "/app/"+pics.get(i).image_path).fitCenter().crossFade().into(imageView);
            }
            views.add(imageView);
        }
        // Every page view is created up front, one per photo, and handed to the adapter.
        PagerAdapter pagerAdapter = new BasePagerAdapter(views);
        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(this);
        // Runs after the adapter and listener are set, and ViewPager clamps an out-of-range pos to
        // a valid page.
        viewpager.setCurrentItem(pos);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Same 1-based counter as at startup, updated for the newly selected page.
        tv_edit.setText(position + 1 + "/" + pics.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
