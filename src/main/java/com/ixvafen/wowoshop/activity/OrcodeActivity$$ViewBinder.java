/*
 * Connects OrcodeActivity's save icon and view pager fields to their views, and sends save taps to
 * its onClick method through a debouncing listener. unbind sets both fields to null.
 */
package com.ixvafen.wowoshop.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.wowoshop.R;

public class OrcodeActivity$$ViewBinder<T extends OrcodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The save icon is looked up once and used both for the field and for the click listener
    // below.
    view = finder.findRequiredView(source, R.id.iv_save, "field 'iv_save' and method 'onClick'");
    target.iv_save = finder.castView(view, R.id.iv_save, "field 'iv_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    // Failing to find or cast this view throws with the given description.
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    target.iv_save = null;
    target.viewpager = null;
  }
}
