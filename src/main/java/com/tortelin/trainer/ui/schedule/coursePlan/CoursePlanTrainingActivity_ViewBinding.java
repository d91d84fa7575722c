/*
 * Connects CoursePlanTrainingActivity's fields to the views in its layout and sends clicks on the
 * status label and the two recording rows to its onViewClicked. The constructor finds each view by
 * id and assigns it to the activity field. unbind reverses this, clearing those fields and
 * removing the click listeners; it may be called only once.
 */
package com.tortelin.trainer.ui.schedule.coursePlan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public class CoursePlanTrainingActivity_ViewBinding implements Unbinder {
  private CoursePlanTrainingActivity target;

  /**
   * Each clickable view is also held here, so unbind can remove its listener after the activity's
   * own fields have been nulled.
   */
  private View tvStatusView;

  private View rlRecodingView;

  private View rlAddRecodingView;

  @UiThread
  public CoursePlanTrainingActivity_ViewBinding(CoursePlanTrainingActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePlanTrainingActivity_ViewBinding(final CoursePlanTrainingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession. This keeps a double
    // tap from opening two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_recoding, "field 'rlRecoding' and method 'onViewClicked'");
    target.rlRecoding = Utils.castView(view, R.id.rl_recoding, "field 'rlRecoding'", RelativeLayout.class);
    rlRecodingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, which decides what to do by checking the view
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_recoding, "field 'rlAddRecoding' and method 'onViewClicked'");
    target.rlAddRecoding = Utils.castView(view, R.id.rl_add_recoding, "field 'rlAddRecoding'", RelativeLayout.class);
    rlAddRecodingView = view;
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
    CoursePlanTrainingActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvName = null;
    target.tvStatus = null;
    target.rv = null;
    target.rlRecoding = null;
    target.rlAddRecoding = null;

    // Removing the listeners stops a late click from reaching an activity whose fields are already
    // null.
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    rlRecodingView.setOnClickListener(null);
    rlRecodingView = null;
    rlAddRecodingView.setOnClickListener(null);
    rlAddRecodingView = null;
  }
}
