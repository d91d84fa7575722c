/*
 * Binds views from a source layout into the fields of a CourseChartDetailActivity and routes
 * clicks on seven views to its onViewClicked. The one-argument constructor searches the activity
 * window's decor view. Every lookup is required, so a missing id fails at bind time with the
 * description text in the error. unbind must be called at most once: it clears the target's view
 * fields, detaches each listener it set, and throws on a second call.
 */
package com.tortelin.trainer.ui.chart.studio;

import android.view.View;
import android.widget.ImageView;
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

public class CourseChartDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already
   * released.
   */
  private CourseChartDetailActivity target;

  /**
   * The seven clickable views are kept only so unbind can remove their listeners.
   */
  private View ivStartTimeView;
  private View tvStartTimeView;
  private View ivEndTimeView;
  private View tvEndTimeView;
  private View tvSelectTimeView;
  private View vAllCourseView;
  private View vAllTraineeView;

  @UiThread
  public CourseChartDetailActivity_ViewBinding(CourseChartDetailActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseChartDetailActivity_ViewBinding(final CourseChartDetailActivity target, View source) {
    this.target = target;

    View view;
    // The title bar is bound without a click handler.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // The description names both the field and the method, so a missing view reports both in its
    // error.
    view = Utils.findRequiredView(source, R.id.iv_start_time, "field 'ivStartTime' and method 'onViewClicked'");
    // The view is found once and cast separately, so the same instance gets both the field and the
    // listener.
    target.ivStartTime = Utils.castView(view, R.id.iv_start_time, "field 'ivStartTime'", ImageView.class);
    ivStartTimeView = view;
    // Clicks go through the library's debouncing listener before reaching onViewClicked, which
    // tells the clicked view apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_end_time, "field 'ivEndTime' and method 'onViewClicked'");
    target.ivEndTime = Utils.castView(view, R.id.iv_end_time, "field 'ivEndTime'", ImageView.class);
    ivEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    tvSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are bound as fields without click handlers.
    target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvTraineeName = Utils.findRequiredViewAsType(source, R.id.tv_trainee_name, "field 'tvTraineeName'", TextView.class);
    target.clSort = Utils.findRequiredViewAsType(source, R.id.cl_sort, "field 'clSort'", ConstraintLayout.class);
    // Only a click handler is bound here; the activity gets no field for this view, nor for the
    // next one.
    view = Utils.findRequiredView(source, R.id.v_all_course, "method 'onViewClicked'");
    vAllCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_all_trainee, "method 'onViewClicked'");
    vAllTraineeView = view;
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
    CourseChartDetailActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails at the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleBar = null;
    target.ivStartTime = null;
    target.tvStartTime = null;
    target.ivEndTime = null;
    target.tvEndTime = null;
    target.tvSelectTime = null;
    target.el = null;
    target.recyclerView = null;
    target.tvCourseName = null;
    target.tvTraineeName = null;
    target.clSort = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    ivStartTimeView.setOnClickListener(null);
    ivStartTimeView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    ivEndTimeView.setOnClickListener(null);
    ivEndTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;
    vAllCourseView.setOnClickListener(null);
    vAllCourseView = null;
    vAllTraineeView.setOnClickListener(null);
    vAllTraineeView = null;
  }
}
