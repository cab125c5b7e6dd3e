/*
 * Binds ProvinceAdapter's single row text view, itemName, to R.id.item_name and clears it on
 * unbind. The view is required, so a row layout without that id fails when bind runs.
 */
package com.ixvafen.wowoshop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.wowoshop.R;

public class ProvinceAdapter$ProvinceHolder$$ViewBinder<T extends ProvinceAdapter.ProvinceHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_name, "field 'itemName'");
    target.itemName = finder.castView(view, R.id.item_name, "field 'itemName'");
  }

  @Override public void unbind(T target) {
    target.itemName = null;
  }
}
