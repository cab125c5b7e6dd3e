/*
 * Binds the image, delete button and back view of an OpintionAdapter row holder by id, and sets
 * them back to null on unbind.
 */
package com.ixvafen.wowoshop.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.wowoshop.R;

public class OpintionAdapter$OpintionHolder$$ViewBinder<T extends OpintionAdapter.OpintionHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only iv_img may be missing from the row. video_del and v_back use findRequiredView, which
    // fails with the given field description if the id is absent.
    view = finder.findOptionalView(source, R.id.iv_img, null);
    target.iv_img = finder.castView(view, R.id.iv_img, "field 'iv_img'");
    view = finder.findRequiredView(source, R.id.video_del, "field 'video_del'");
    target.video_del = finder.castView(view, R.id.video_del, "field 'video_del'");
    view = finder.findRequiredView(source, R.id.v_back, "field 'v_back'");
    target.v_back = view;
  }

  @Override public void unbind(T target) {
    target.iv_img = null;
    target.video_del = null;
    target.v_back = null;
  }
}
