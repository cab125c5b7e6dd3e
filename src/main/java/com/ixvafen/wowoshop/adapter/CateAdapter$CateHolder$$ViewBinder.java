/*
 * Binds the nine view fields of a CateAdapter row holder to views looked up by id inside the row,
 * and clears them again. bind fills each field in turn by finding the view in the source and
 * casting it to the field's type. unbind sets the same fields back to null so the holder no longer
 * refers to the row's views.
 */
package com.ixvafen.wowoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.wowoshop.R;

public class CateAdapter$CateHolder$$ViewBinder<T extends CateAdapter.CateHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView with a null description returns null when the id is absent from the row
    // instead of failing, which matches the @Nullable fields in CateHolder. The text given to
    // castView names the field if the found view has a different type.
    view = finder.findOptionalView(source, R.id.iv_head, null);
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_shopname, null);
    target.tv_shopname = finder.castView(view, R.id.tv_shopname, "field 'tv_shopname'");
    view = finder.findOptionalView(source, R.id.tv_price, null);
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findOptionalView(source, R.id.tv_proportion, null);
    target.tv_proportion = finder.castView(view, R.id.tv_proportion, "field 'tv_proportion'");
    view = finder.findOptionalView(source, R.id.pb_jindu, null);
    target.pb_jindu = finder.castView(view, R.id.pb_jindu, "field 'pb_jindu'");
    view = finder.findOptionalView(source, R.id.tv_now, null);
    target.tv_now = finder.castView(view, R.id.tv_now, "field 'tv_now'");
    view = finder.findOptionalView(source, R.id.iv_playing, null);
    target.iv_playing = finder.castView(view, R.id.iv_playing, "field 'iv_playing'");
    view = finder.findOptionalView(source, R.id.ll_jindu, null);
    target.ll_jindu = finder.castView(view, R.id.ll_jindu, "field 'll_jindu'");
  }

  @Override public void unbind(T target) {
    target.iv_head = null;
    target.tv_name = null;
    target.tv_shopname = null;
    target.tv_price = null;
    target.tv_proportion = null;
    target.pb_jindu = null;
    target.tv_now = null;
    target.iv_playing = null;
    target.ll_jindu = null;
  }
}
