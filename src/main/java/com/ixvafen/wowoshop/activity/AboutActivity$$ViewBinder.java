/*
 * Connects AboutActivity's layout views to its fields and routes their clicks. bind looks up each
 * view by id in source through the finder, casts it into the matching target field and, for six of
 * the seven views, attaches a DebouncingOnClickListener that forwards to target.onClick. onClick
 * then tells the views apart by id. tvVersion gets a field but no listener. unbind only nulls the
 * seven fields so the activity drops its view references; it leaves the listeners on the views.
 */
package com.ixvafen.wowoshop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.wowoshop.R;

public class AboutActivity$$ViewBinder<T extends com.ixvafen.wowoshop.activity.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for each lookup, and every block reassigns it before casting and
    // attaching that view's listener.
    View view;
    view = finder.findRequiredView(source, R.id.ll_score, "field 'llScore' and method 'onClick'");
    target.llScore = finder.castView(view, R.id.ll_score, "field 'llScore'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onClick once
    // instead of starting the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_question, "field 'llQuestion' and method 'onClick'");
    target.llQuestion = finder.castView(view, R.id.ll_question, "field 'llQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onClick'");
    target.llService = finder.castView(view, R.id.ll_service, "field 'llService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onClick'");
    target.llFeedback = finder.castView(view, R.id.ll_feedback, "field 'llFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_function, "field 'llFunction' and method 'onClick'");
    target.llFunction = finder.castView(view, R.id.ll_function, "field 'llFunction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_info, "field 'tvServiceInfo' and method 'onClick'");
    target.tvServiceInfo = finder.castView(view, R.id.tv_service_info, "field 'tvServiceInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvVersion is only read into a field; it is absent from the activity's OnClick id list, so no
    // listener is attached.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
  }

  @Override
  public void unbind(T target) {
    // These are the same seven fields that bind filled in, so the two lists must be kept in step
    // when a bound view is added or removed.
    target.llScore = null;
    target.llQuestion = null;
    target.llService = null;
    target.llFeedback = null;
    target.llFunction = null;
    target.tvServiceInfo = null;
    target.tvVersion = null;
  }
}
