/*
 * Binds a CourseChartActivity's layout views onto the activity's fields and sends clicks on five
 * views (the start and end date icons and texts, and the period selector) to the activity's
 * onViewClicked. The constructor looks up each view under a source view and keeps its own
 * reference to every clickable view. unbind reverses this: it nulls every field it set on the
 * activity, removes the click listeners and drops its references. It can run only once per
 * binding.
 */
package com.tortelin.trainer.ui.chart.studio;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;

public class CourseChartActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null; a null value means the bindings
   * are already cleared.
   */
  private CourseChartActivity target;

  /**
   * Keeps the start-date icon so unbind can remove its click listener; the next four view fields
   * do the same for the start-date text, end-date icon, end-date text and period selector.
   */
  private View view2131296866;

  private View view2131298362;

  private View view2131296797;

  private View view2131298048;

  private View view2131298332;

  @UiThread
  public CourseChartActivity_ViewBinding(CourseChartActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found;
    // the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseChartActivity_ViewBinding(final CourseChartActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found under source or the view is not of the requested class; the
    // quoted description is used in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // Looked up once as a plain View and then cast, so the same instance fills the field and gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_start_time, "field 'ivStartTime' and method 'onViewClicked'");
    target.ivStartTime = Utils.castView(view, R.id.iv_start_time, "field 'ivStartTime'", ImageView.class);
    view2131296866 = view;
    // Butter Knife's debouncing listener ignores repeated clicks that arrive in quick succession,
    // so one tap doesn't run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one handler, which must tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131298362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_end_time, "field 'ivEndTime' and method 'onViewClicked'");
    target.ivEndTime = Utils.castView(view, R.id.iv_end_time, "field 'ivEndTime'", ImageView.class);
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131298048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    view2131298332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound as fields only and get no listeners.
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
    target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
    target.pcNumber = Utils.findRequiredViewAsType(source, R.id.pc_number, "field 'pcNumber'", PieChart.class);
    target.pcAmount = Utils.findRequiredViewAsType(source, R.id.pc_amount, "field 'pcAmount'", PieChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.clChart = Utils.findRequiredViewAsType(source, R.id.cl_chart, "field 'clChart'", ConstraintLayout.class);
    target.rlTraineeTitle = Utils.findRequiredViewAsType(source, R.id.rl_trainee_title, "field 'rlTraineeTitle'", RelativeLayout.class);
    target.tvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tvCourseCount'", TextView.class);
    target.tvCourseAmount = Utils.findRequiredViewAsType(source, R.id.tv_course_amount, "field 'tvCourseAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseChartActivity target = this.target;
    // Clearing target first means a second unbind call reaches this check and throws instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views it no longer shows.
    target.titleBar = null;
    target.ivStartTime = null;
    target.tvStartTime = null;
    target.ivEndTime = null;
    target.tvEndTime = null;
    target.tvSelectTime = null;
    target.tl = null;
    target.el = null;
    target.pcNumber = null;
    target.pcAmount = null;
    target.recyclerView = null;
    target.clChart = null;
    target.rlTraineeTitle = null;
    target.tvCourseCount = null;
    target.tvCourseAmount = null;

    // Each listener is removed before the reference is dropped, so these views stop holding a
    // listener that captures the activity.
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131298362.setOnClickListener(null);
    view2131298362 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131298048.setOnClickListener(null);
    view2131298048 = null;
    view2131298332.setOnClickListener(null);
    view2131298332 = null;
  }
}
