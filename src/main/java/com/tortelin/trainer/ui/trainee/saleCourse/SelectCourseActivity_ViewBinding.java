/*
 * Binds the course picker's search box and list to the activity's fields and routes taps on the
 * back icon to onViewClicked. unbind nulls those fields and detaches the listener, and may run
 * only once.
 */
package com.tortelin.trainer.ui.trainee.saleCourse;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ClearEditText;

public class SelectCourseActivity_ViewBinding implements Unbinder {
  private SelectCourseActivity target;

  private View ivBackView;

  @UiThread
  public SelectCourseActivity_ViewBinding(SelectCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCourseActivity_ViewBinding(final SelectCourseActivity target, View source) {
    this.target = target;

    View view;
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", ClearEditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The back icon has no field in the activity; the view is held here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCourseActivity target = this.target;
    // Prevents a double unbind from reaching an activity whose bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt = null;
    target.rv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
