/*
 * Connects ScheduleShareCourseListForDepositActivity's title bar, recycler view and empty layout
 * to the views in its layout, and forwards debounced clicks on the empty layout to the activity's
 * onBindClick. The constructor fills the activity's fields. Calling unbind reverses that work by
 * nulling those fields and detaching the click listener, and it may be called only once.
 */
package com.tortelin.trainer.ui.schedule.chooseCourse;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public class ScheduleShareCourseListForDepositActivity_ViewBinding implements Unbinder {
  private ScheduleShareCourseListForDepositActivity target;

  private View emptyLayoutClickView;

  @UiThread
  public ScheduleShareCourseListForDepositActivity_ViewBinding(
      ScheduleShareCourseListForDepositActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleShareCourseListForDepositActivity_ViewBinding(
      final ScheduleShareCourseListForDepositActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The empty layout is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and kept in emptyLayoutClickView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout' and method 'onBindClick'");
    target.emptyLayout = Utils.castView(view, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
    emptyLayoutClickView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double
    // tap reaches onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleShareCourseListForDepositActivity target = this.target;
    // Because target is nulled right after this check, a second unbind fails here with
    // IllegalStateException instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRecyclerView = null;
    target.emptyLayout = null;

    emptyLayoutClickView.setOnClickListener(null);
    emptyLayoutClickView = null;
  }
}
