/*
 * Binds the time-picker layout's views to fields of TimePickerActivity and sends clicks on four of
 * them to its single onViewClicked method. The constructor looks up each view by id under the
 * given root, stores it on the activity and keeps the clickable views in its own fields. unbind
 * then nulls the activity fields and detaches the listeners. A second unbind call throws
 * IllegalStateException.
 */
package com.tortelin.trainer.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;

public class TimePickerActivity_ViewBinding implements Unbinder {
  private TimePickerActivity target;

  private View view7f0900c7;

  private View view7f0902fa;

  private View view7f0902f9;

  private View view7f0901ba;

  @UiThread
  public TimePickerActivity_ViewBinding(TimePickerActivity target) {
    // The decor view is the lookup root, so every id below must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimePickerActivity_ViewBinding(final TimePickerActivity target, View source) {
    this.target = target;

    View view;
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // A required lookup throws when the id is absent, and the description string becomes part of
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    // This reference is kept here so that unbind can remove the listener without going through the
    // activity's field, which unbind nulls first.
    view7f0900c7 = view;
    // The debouncing listener drops repeat taps made in quick succession, so one burst of taps
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners forward the clicked view to the same method, so onViewClicked has to
        // tell them apart by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onViewClicked'");
    target.rlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime' and method 'onViewClicked'");
    target.rlEndTime = Utils.castView(view, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    view7f0902f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The root view gets only a click handler and no activity field, so this binding holds the
    // only reference needed to detach it later.
    view = Utils.findRequiredView(source, R.id.v_root, "method 'onViewClicked'");
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means any later unbind fails the null check above
    // instead of nulling the fields again.
    this.target = null;

    target.tvStartTime = null;
    target.flContainer = null;
    target.tvEndTime = null;
    target.tvConfirm = null;
    target.rlStartTime = null;
    target.rlEndTime = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
  }
}
