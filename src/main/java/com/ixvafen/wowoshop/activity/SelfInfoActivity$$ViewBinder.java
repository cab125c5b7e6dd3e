/*
 * Connects SelfInfoActivity's annotated fields to the views of the inflated layout and sends
 * clicks on six of them to the activity's single onClick handler. bind looks up each id in source
 * through the ButterKnife finder, casts the view to the field's type and stores it on target.
 * unbind later nulls the same thirteen fields. Within each click pair, the view is found first and
 * the listener is then attached to that same local variable.
 */
package com.ixvafen.wowoshop.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.wowoshop.R;

public class SelfInfoActivity$$ViewBinder<T extends SelfInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call must directly follow
    // the findRequiredView it belongs to.
    View view;
    // findRequiredView throws an exception that names the description string when the id is
    // absent, so a layout missing any of these views fails at bind time instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.iv_self_avatar, "field 'ivSelfAvatar'");
    target.ivSelfAvatar = finder.castView(view, R.id.iv_self_avatar, "field 'ivSelfAvatar'");
    // The description mentions onClick because this row also gets a listener; castView still
    // stores it as the LinearLayout field.
    view = finder.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar' and method 'onClick'");
    target.llAvatar = finder.castView(view, R.id.ll_avatar, "field 'llAvatar'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap does not open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.ll_nickname, "field 'llNickname' and method 'onClick'");
    target.llNickname = finder.castView(view, R.id.ll_nickname, "field 'llNickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    // The id row gets no listener, which matches onClick having no case for it; the member id is
    // display-only.
    view = finder.findRequiredView(source, R.id.ll_id, "field 'llId'");
    target.llId = finder.castView(view, R.id.ll_id, "field 'llId'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onClick'");
    target.llSex = finder.castView(view, R.id.ll_sex, "field 'llSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_safe, "field 'llSafe' and method 'onClick'");
    target.llSafe = finder.castView(view, R.id.ll_safe, "field 'llSafe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The quit control is a TextView rather than a row layout but shares the same onClick, which
    // tells the views apart by id.
    view = finder.findRequiredView(source, R.id.tv_quit, "field 'tvQuit' and method 'onClick'");
    target.tvQuit = finder.castView(view, R.id.tv_quit, "field 'tvQuit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.appBarLayout = null;
    target.ivSelfAvatar = null;
    target.llAvatar = null;
    target.tvNickname = null;
    target.llNickname = null;
    target.tvId = null;
    target.llId = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.llSafe = null;
    target.tvQuit = null;
  }
}
