/*
 * Wires the schedule-settings screen's views into a ScheduleSettingActivity and sends clicks on
 * six rows and buttons to its single onViewClicked handler. The two-argument constructor looks up
 * each required view inside a source view, assigns seven fields on the target, and keeps each
 * clickable view in a field of its own. unbind later reverses both steps. Construction must come
 * after the activity's layout is set, because every lookup is required and fails if the view is
 * absent.
 */
package com.tortelin.trainer.ui.schedule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;
import com.kyleduo.switchbutton.SwitchButton;

public class ScheduleSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ScheduleSettingActivity target;

  /**
   * Kept only so unbind can detach its listener; the five click-view fields below serve the same
   * purpose.
   */
  private View view7f090481;

  private View view7f0904af;

  private View view7f0904dd;

  private View view7f090807;

  private View view7f0900e9;

  private View view7f0904b0;

  @UiThread
  public ScheduleSettingActivity_ViewBinding(ScheduleSettingActivity target) {
    // Uses the window's decor view as the lookup root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleSettingActivity_ViewBinding(final ScheduleSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view is not of the given
    // class; the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.sbSelfService = Utils.findRequiredViewAsType(source, R.id.sb_self_service, "field 'sbSelfService'", SwitchButton.class);
    target.tvOpenDays = Utils.findRequiredViewAsType(source, R.id.tv_open_days, "field 'tvOpenDays'", TextView.class);
    target.tvReservationInterval = Utils.findRequiredViewAsType(source, R.id.tv_reservation_interval, "field 'tvReservationInterval'", TextView.class);
    target.tvRestTime = Utils.findRequiredViewAsType(source, R.id.tv_rest_time, "field 'tvRestTime'", TextView.class);
    target.rvTimeRepeat = Utils.findRequiredViewAsType(source, R.id.rv_time_repeat, "field 'rvTimeRepeat'", RecyclerView.class);
    target.rvTimeRange = Utils.findRequiredViewAsType(source, R.id.rv_time_range, "field 'rvTimeRange'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_open_days, "method 'onViewClicked'");
    view7f090481 = view;
    // DebouncingOnClickListener forwards a click to doClick but drops rapid repeats, so a quick
    // double tap on save does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners pass the clicked view itself, so onViewClicked must branch on the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reservation_interval, "method 'onViewClicked'");
    view7f0904af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_theme, "method 'onViewClicked'");
    view7f0904dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view7f090807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_add_time_range, "method 'onViewClicked'");
    view7f0900e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rest_time, "method 'onViewClicked'");
    view7f0904b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleSettingActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields keeps it from holding on to views after unbinding.
    target.titleBar = null;
    target.sbSelfService = null;
    target.tvOpenDays = null;
    target.tvReservationInterval = null;
    target.tvRestTime = null;
    target.rvTimeRepeat = null;
    target.rvTimeRange = null;

    // Listeners are detached before the references are dropped, so the views can no longer call
    // back into the activity.
    view7f090481.setOnClickListener(null);
    view7f090481 = null;
    view7f0904af.setOnClickListener(null);
    view7f0904af = null;
    view7f0904dd.setOnClickListener(null);
    view7f0904dd = null;
    view7f090807.setOnClickListener(null);
    view7f090807 = null;
    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
    view7f0904b0.setOnClickListener(null);
    view7f0904b0 = null;
  }
}
