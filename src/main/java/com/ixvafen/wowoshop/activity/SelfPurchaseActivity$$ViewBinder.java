/*
 * Connects SelfPurchaseActivity's six annotated fields to views in source and clears them again in
 * unbind. None of these views gets a click listener, so this binder only looks up and casts views.
 */
package com.ixvafen.wowoshop.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.wowoshop.R;

public class SelfPurchaseActivity$$ViewBinder<T extends SelfPurchaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the description when an id is missing, so the
    // shared main layout must contain all six views, including those the activity later hides.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.iv_self, "field 'ivSelf'");
    target.ivSelf = finder.castView(view, R.id.iv_self, "field 'ivSelf'");
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'tvTime1'");
    target.tvTime1 = finder.castView(view, R.id.tv_time1, "field 'tvTime1'");
    view = finder.findRequiredView(source, R.id.ll_shop, "field 'llShop'");
    target.llShop = finder.castView(view, R.id.ll_shop, "field 'llShop'");
    view = finder.findRequiredView(source, R.id.snack_layout, "field 'snackLayout'");
    target.snackLayout = finder.castView(view, R.id.snack_layout, "field 'snackLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewpager = null;
    target.ivSelf = null;
    target.tvTime1 = null;
    target.llShop = null;
    target.snackLayout = null;
  }
}
