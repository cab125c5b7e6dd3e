/*
 * Connects MainActivity's view fields and its click handler to the inflated layout. bind looks up
 * each view by id in the given source, casts it to the field's type and stores it on the target.
 * For clickable ids it also attaches a listener that forwards the clicked view to target.tab,
 * which then branches on the view id. unbind later clears the same ten fields, so bind must run
 * before the fields are read, and unbind only after they are no longer needed.
 */
package com.ixvafen.wowoshop.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.wowoshop.R;

/**
 * Typed on any MainActivity subclass, so the same binder serves the activity and classes extending
 * it; the finder hides whether source is an activity, a view or a dialog.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup, and each assignment overwrites it, so each listener
   * goes onto the view just found before the next lookup replaces it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so every id here must exist in the
    // layout; the quoted description names the field or method in that failure.
    view = finder.findRequiredView(source, R.id.iv_self_head, "field 'ivSelfHead'");
    target.ivSelfHead = finder.castView(view, R.id.iv_self_head, "field 'ivSelfHead'");
    // iv_saomiao is both stored as a field and made clickable, which is why its description names
    // a field and a method together.
    view = finder.findRequiredView(source, R.id.iv_saomiao, "field 'iv_saomiao' and method 'tab'");
    target.iv_saomiao = finder.castView(view, R.id.iv_saomiao, "field 'iv_saomiao'");
    // DebouncingOnClickListener lets one click through and drops rapid repeats until it
    // re-enables, so a fast double tap reaches tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_col, "field 'iv_col' and method 'tab'");
    target.iv_col = finder.castView(view, R.id.iv_col, "field 'iv_col'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab(p0);
      }
    });
    // iv_back is only stored; no listener is attached, so taps on it never reach tab.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.iv_self, "field 'iv_self' and method 'tab'");
    target.iv_self = finder.castView(view, R.id.iv_self, "field 'iv_self'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tv_message_num, "field 'tvMessageNum'");
    target.tvMessageNum = finder.castView(view, R.id.tv_message_num, "field 'tvMessageNum'");
    // The drawer and the scroll view it slides in are stored so that tab can open or close sv_main
    // inside v_drawerlayout.
    view = finder.findRequiredView(source, R.id.v_drawerlayout, "field 'v_drawerlayout'");
    target.v_drawerlayout = finder.castView(view, R.id.v_drawerlayout, "field 'v_drawerlayout'");
    view = finder.findRequiredView(source, R.id.sv_main, "field 'sv_main'");
    target.sv_main = finder.castView(view, R.id.sv_main, "field 'sv_main'");
    // From here on the ids are click targets only: nothing is cast or stored, so unbind has
    // nothing to clear for them, and the listeners stay on the views.
    view = finder.findRequiredView(source, R.id.ll_shop, "method 'tab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_self_setting, "method 'tab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_self_message, "method 'tab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_self_wallet, "method 'tab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_self_consumed, "method 'tab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_self_collection, "method 'tab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_self_about, "method 'tab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_update, "method 'tab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clear, "method 'tab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change, "method 'tab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_self_recommend, "method 'tab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab(p0);
      }
    });
  }

  /**
   * Nulls the ten fields set in bind, in the same order; the click listeners set in bind stay on
   * their views.
   */
  @Override public void unbind(T target) {
    target.ivSelfHead = null;
    target.iv_saomiao = null;
    target.iv_col = null;
    target.iv_back = null;
    target.iv_self = null;
    target.tvNickname = null;
    target.tvId = null;
    target.tvMessageNum = null;
    target.v_drawerlayout = null;
    target.sv_main = null;
  }
}
