/*
 * Shows two code pages in swipeable tabs, download first and pay second, and saves the page on
 * screen as a JPEG. initAllMembersView builds the pager and tabs and shows the save icon. onClick
 * picks ll_down or ll_pay from the pager's current index. The static layouts set for saving are
 * cleared in onDestroy, so the class does not keep views of a closed screen.
 */
package com.ixvafen.wowoshop.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.adapter.MyViewPagerAdapter;
import com.ixvafen.wowoshop.base.ToolBarActivity;
import com.ixvafen.wowoshop.fragment.DownFragment;
import com.ixvafen.wowoshop.fragment.PayFragment;
import com.ixvafen.wowoshop.presenter.OrcodePresenter;
import com.ixvafen.wowoshop.utils.Bun;
import com.ixvafen.wowoshop.utils.ImageUtil;

public class OrcodeActivity extends ToolBarActivity<OrcodePresenter> {

    @Bind(R.id.iv_save)
    ImageView iv_save;
    @Bind(R.id.viewpager)
    ViewPager viewpager;


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_orcode;
    }

    @Override
    protected String provideTitle() {
        return "收款码";
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    public OrcodePresenter createPresenter() {
        return new OrcodePresenter();
    }

     /**
      * Static, so the fragments can set these views for the activity to save; cleared when the
      * activity is destroyed.
      */
     public static LinearLayout ll_down,ll_pay;

    @OnClick({R.id.iv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_save:
                // Index 0 is the download page because DownFragment is added to the adapter first,
                // and every other index saves the pay page.
                if(viewpager.getCurrentItem()==0){
                    ImageUtil.viewSaveToImage(ll_down,"wowodownload.jpg");//保存图片
                }else{
                    ImageUtil.viewSaveToImage(ll_pay,"wowopay.jpg");//保存图片
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        iv_save.setVisibility(View.VISIBLE);
        // This is the same R.id.viewpager view that the field viewpager holds, so getCurrentItem
        // in onClick reflects these tabs.
        ViewPager mViewPager = findViewById(R.id.viewpager);
        MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        TabLayout mTabLayout = findViewById(R.id.tabLayout);
        // 添加两个Tab
        viewPagerAdapter.addFragment(DownFragment.newInstance(new Bun().ok()), "下载二维码");
        mTabLayout.addTab(mTabLayout.newTab());
        viewPagerAdapter.addFragment(PayFragment.newInstance(new Bun().ok()), "支付二维码");
        mTabLayout.addTab(mTabLayout.newTab());
        // A limit above the two pages keeps both fragments attached instead of destroying the one
        // off screen.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(viewPagerAdapter);

        // 将TabLayout和ViewPager绑定在一起
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the static references lets the destroyed activity's views be garbage collected.
        ll_down = ll_pay = null;
    }
}
