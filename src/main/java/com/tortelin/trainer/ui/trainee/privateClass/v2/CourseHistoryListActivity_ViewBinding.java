/*
 * Connects the seven view fields of CourseHistoryListActivity to views found by id under a root
 * view, and clears them again on unbind. Each lookup requires the view to exist with the expected
 * type, so a layout that lacks one of these ids fails at bind time rather than later. The
 * one-argument constructor searches the activity's window decor view.
 */
package com.tortelin.trainer.ui.trainee.privateClass.v2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public class CourseHistoryListActivity_ViewBinding implements Unbinder {
  private CourseHistoryListActivity target;

  @UiThread
  public CourseHistoryListActivity_ViewBinding(CourseHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseHistoryListActivity_ViewBinding(CourseHistoryListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
    target.rlCourseInfo = Utils.findRequiredViewAsType(source, R.id.rl_course_info, "field 'rlCourseInfo'", RelativeLayout.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'tvValidDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseHistoryListActivity target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.titleBar = null;
    target.tvCount = null;
    target.rv = null;
    target.el = null;
    target.rlCourseInfo = null;
    target.tvCourseName = null;
    target.tvValidDate = null;
  }
}
