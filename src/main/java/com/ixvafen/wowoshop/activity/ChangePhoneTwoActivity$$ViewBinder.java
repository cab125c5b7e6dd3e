/*
 * Connects ChangePhoneTwoActivity's five view fields to its layout by id, and sends taps on the
 * get-code and confirm views to the activity's onClick. Each lookup carries a description naming
 * the field, which ButterKnife puts in the error it raises when a required view is missing. unbind
 * nulls every bound field, so activity code running after that point sees null rather than a
 * released view.
 */
package com.ixvafen.wowoshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.wowoshop.R;

public class ChangePhoneTwoActivity$$ViewBinder<T extends ChangePhoneTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone'");
    target.ivClearPhone = finder.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    // The get-code and confirm listeners both turn rapid repeated taps into a single onClick call,
    // so a double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.editPhone = null;
    target.ivClearPhone = null;
    target.editCode = null;
    target.tvGetCode = null;
    target.tvSure = null;
  }
}
