/*
 * Wires the six tappable frames, six add icons and six image views of the PhotoActivity layout
 * into that activity's fields, and sends clicks on the frames to its onClick. bind looks each view
 * up by id in the source object, casts it to the field's declared type and assigns it. unbind
 * clears every field again. bind has to run before the activity reads any of these fields.
 */
package com.ixvafen.wowoshop.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.wowoshop.R;

/**
 * T is bounded by PhotoActivity, so any subclass of the activity can be bound with the same code.
 */
public class PhotoActivity$$ViewBinder<T extends PhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup; each view is assigned to its field before the
    // next lookup overwrites it.
    View view;
    // findRequiredView throws if the id is absent from the source, and puts the description string
    // into that error message. A missing rl1 therefore stops binding here instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1' and method 'onClick'");
    // castView checks that the found view fits the field's declared type and reports a mismatch
    // using the given description.
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a double tap cannot start the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same pattern repeats for rl2 to rl6. All six frames share target.onClick, which tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'onClick'");
    target.rl2 = finder.castView(view, R.id.rl2, "field 'rl2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl3, "field 'rl3' and method 'onClick'");
    target.rl3 = finder.castView(view, R.id.rl3, "field 'rl3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl4, "field 'rl4' and method 'onClick'");
    target.rl4 = finder.castView(view, R.id.rl4, "field 'rl4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl5, "field 'rl5' and method 'onClick'");
    target.rl5 = finder.castView(view, R.id.rl5, "field 'rl5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl6, "field 'rl6' and method 'onClick'");
    target.rl6 = finder.castView(view, R.id.rl6, "field 'rl6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add icons and image views are bound as fields only and get no listeners here.
    view = finder.findRequiredView(source, R.id.add1, "field 'add1'");
    target.add1 = finder.castView(view, R.id.add1, "field 'add1'");
    view = finder.findRequiredView(source, R.id.add2, "field 'add2'");
    target.add2 = finder.castView(view, R.id.add2, "field 'add2'");
    view = finder.findRequiredView(source, R.id.add3, "field 'add3'");
    target.add3 = finder.castView(view, R.id.add3, "field 'add3'");
    view = finder.findRequiredView(source, R.id.add4, "field 'add4'");
    target.add4 = finder.castView(view, R.id.add4, "field 'add4'");
    view = finder.findRequiredView(source, R.id.add5, "field 'add5'");
    target.add5 = finder.castView(view, R.id.add5, "field 'add5'");
    view = finder.findRequiredView(source, R.id.add6, "field 'add6'");
    target.add6 = finder.castView(view, R.id.add6, "field 'add6'");
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.image3, "field 'image3'");
    target.image3 = finder.castView(view, R.id.image3, "field 'image3'");
    view = finder.findRequiredView(source, R.id.image4, "field 'image4'");
    target.image4 = finder.castView(view, R.id.image4, "field 'image4'");
    view = finder.findRequiredView(source, R.id.image5, "field 'image5'");
    target.image5 = finder.castView(view, R.id.image5, "field 'image5'");
    view = finder.findRequiredView(source, R.id.image6, "field 'image6'");
    target.image6 = finder.castView(view, R.id.image6, "field 'image6'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled. The click listeners stay attached to the views themselves.
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.rl5 = null;
    target.rl6 = null;
    target.add1 = null;
    target.add2 = null;
    target.add3 = null;
    target.add4 = null;
    target.add5 = null;
    target.add6 = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.image6 = null;
  }
}
