/*
 * Shows the user's own purchases split into five price tiers, one tab and one CateFragment each,
 * on a ViewPager synced with a TabLayout. It reuses the main layout, so setup hides the toolbar
 * and shop controls this screen does not need. The tiers are built in initAllMembersView, and each
 * fragment receives its tier id plus an "ismy" marker through its arguments.
 */
package com.ixvafen.wowoshop.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.adapter.MyViewPagerAdapter;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.ToolBarActivity;
import com.ixvafen.wowoshop.beans.PriceBean;
import com.ixvafen.wowoshop.fragment.CateFragment;
import com.ixvafen.wowoshop.presenter.SelfPurchasePresenter;
import com.ixvafen.wowoshop.utils.Bun;

import java.util.ArrayList;

public class SelfPurchaseActivity extends ToolBarActivity<SelfPurchasePresenter>{
    /**
     * Holds the five tiers in tab order; ids 1 to 5 run from the lowest price band to the highest.
     */
    public ArrayList<PriceBean> priceBeen = new ArrayList<>();
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.iv_self)
    ImageView ivSelf;
    @Bind(R.id.tv_time1)
    TextView tvTime1;
    @Bind(R.id.ll_shop)
    LinearLayout llShop;
    @Bind(R.id.snack_layout)
    RelativeLayout snackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, which must already have set the content view for the
        // lookups to succeed.
        ButterKnife.bind(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_main;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.self_consumed);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public SelfPurchasePresenter createPresenter() {
        return new SelfPurchasePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        iv_back.setVisibility(View.VISIBLE);
        iv_col.setVisibility(View.GONE);
        iv_saomiao.setVisibility(View.GONE);
        // ivSelf and llShop belong to the shared main layout and are hidden because this screen
        // does not use them.
        ivSelf.setVisibility(View.GONE);
        llShop.setVisibility(View.GONE);
        PriceBean pb1 = new PriceBean();
        pb1.typesId = 1;
        pb1.typesName = "500以下";
        priceBeen.add(pb1);
        PriceBean pb2 = new PriceBean();
        pb2.typesId = 2;
        pb2.typesName = "500-1千";
        priceBeen.add(pb2);
        PriceBean pb3 = new PriceBean();
        pb3.typesId = 3;
        pb3.typesName = "1千-5千";
        priceBeen.add(pb3);
        PriceBean pb4 = new PriceBean();
        pb4.typesId = 4;
        pb4.typesName = "5千-1万";
        priceBeen.add(pb4);
        PriceBean pb5 = new PriceBean();
        pb5.typesId = 5;
        pb5.typesName = "1万以上";
        priceBeen.add(pb5);
        ViewPager mViewPager = findViewById(R.id.viewpager);
        MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        TabLayout mTabLayout = findViewById(R.id.tabLayout);
        for(PriceBean pb : priceBeen){
            // Each fragment gets its tier's typesId and the "ismy" key, and the tier name is
            // passed as the page label.
            viewPagerAdapter.addFragment(CateFragment.newInstance(new Bun().putInt("typesId",pb.typesId).putString("ismy","ismy").ok()),pb.typesName);
            mTabLayout.addTab(mTabLayout.newTab());
        }
        // With five pages, any page is at most four away from another, so a limit of 5 keeps every
        // tier's fragment alive when switching tabs.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(viewPagerAdapter);
        // Links the tab strip to the pager so that selecting a tab and swiping stay in step.
        mTabLayout.setupWithViewPager(mViewPager);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Fields are unbound after super.onDestroy, and the activity is then handed to
        // BaseApp.finishActivity.
        ButterKnife.unbind(this);
        BaseApp.getInstance().finishActivity(this);
    }
}
