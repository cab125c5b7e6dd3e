/*
 * Binds the view with id viewpager into PicsActivity.viewpager and sets that field back to null on
 * unbind; a missing or wrongly typed view stops binding with an error.
 */
package com.ixvafen.wowoshop.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.wowoshop.R;

public class PicsActivity$$ViewBinder<T extends PicsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.viewpager = null;
  }
}
