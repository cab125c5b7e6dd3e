/*
 * Connects OpintionActivity's fields to the views of its inflated layout, and clears them again on
 * unbind. bind finds each required view by id, casts it into the matching field, and sends taps on
 * the submit view to the activity's button method. unbind sets all three fields to null, so the
 * views are not held after the activity is done.
 */
package com.ixvafen.wowoshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.wowoshop.R;

public class OpintionActivity$$ViewBinder<T extends OpintionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from the layout, findRequiredView throws, and this description names
    // the field in the error.
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'button'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls button only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etTitle = null;
    target.etContent = null;
    target.tv_submit = null;
  }
}
