/*
 * Connects the course picker's search box and list fields to views in its layout and routes clicks
 * on the back view to the no-argument onViewClicked(). The back view is kept in a private field so
 * unbind can remove its listener. unbind may run once; a second call throws IllegalStateException.
 */
package com.tortelin.trainer.ui.schedule.studio;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ClearEditText;

public class StudioSelectCourseActivity_ViewBinding implements Unbinder {
  private StudioSelectCourseActivity target;

  private View ivBackView;

  @UiThread
  public StudioSelectCourseActivity_ViewBinding(StudioSelectCourseActivity target) {
    // The whole window is searched, so edt, rv and iv_back must all exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudioSelectCourseActivity_ViewBinding(final StudioSelectCourseActivity target,
      View source) {
    this.target = target;

    View view;
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", ClearEditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument; only one view is
        // routed here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudioSelectCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt = null;
    target.rv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
