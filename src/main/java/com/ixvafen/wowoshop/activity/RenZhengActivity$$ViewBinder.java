/*
 * Connects the views of the renzheng screen to the activity's fields and sends clicks from five
 * views to the activity's single onClick method. bind looks up each id in the source and assigns
 * six fields. It attaches a debouncing listener to iv_wx, ll_input_alipay, iv_alipay, tv_sure and
 * tv_submit, and each listener passes the clicked view on so onClick can switch on its id. unbind
 * later clears the stored fields.
 */
package com.ixvafen.wowoshop.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.wowoshop.R;

public class RenZhengActivity$$ViewBinder<T extends RenZhengActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the bound layout,
    // so every listed id must exist there.
    view = finder.findRequiredView(source, R.id.tv_alipay, "field 'tv_alipay'");
    target.tv_alipay = finder.castView(view, R.id.tv_alipay, "field 'tv_alipay'");
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tv_wx'");
    target.tv_wx = finder.castView(view, R.id.tv_wx, "field 'tv_wx'");
    // One lookup serves both the field cast and the click listener, so iv_wx is stored and also
    // clickable.
    view = finder.findRequiredView(source, R.id.iv_wx, "field 'iv_wx' and method 'onClick'");
    target.iv_wx = finder.castView(view, R.id.iv_wx, "field 'iv_wx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_truename, "field 'edit_truename'");
    target.edit_truename = finder.castView(view, R.id.edit_truename, "field 'edit_truename'");
    view = finder.findRequiredView(source, R.id.edit_alipay, "field 'edit_alipay'");
    target.edit_alipay = finder.castView(view, R.id.edit_alipay, "field 'edit_alipay'");
    view = finder.findRequiredView(source, R.id.ll_input_alipay, "field 'll_input_alipay' and method 'onClick'");
    target.ll_input_alipay = finder.castView(view, R.id.ll_input_alipay, "field 'll_input_alipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only get listeners and have no fields on the activity, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.iv_alipay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the six stored view fields so the target no longer points at the old views.
   */
  @Override
  public void unbind(T target) {
    target.tv_alipay = null;
    target.tv_wx = null;
    target.iv_wx = null;
    target.edit_truename = null;
    target.edit_alipay = null;
    target.ll_input_alipay = null;
  }
}
