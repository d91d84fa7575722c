/*
 * Connects CoursePlanRecordListActivity's title bar, recycler view, refresh layout, empty layout
 * and confirm text to their layout views, and routes debounced taps on the confirm text to
 * onViewClicked. The constructor sets those fields and the listener. Calling unbind clears them,
 * and a second call throws.
 */
package com.tortelin.trainer.ui.schedule.coursePlan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;

public class CoursePlanRecordListActivity_ViewBinding implements Unbinder {
  private CoursePlanRecordListActivity target;

  private View tvConfirmClickView;

  @UiThread
  public CoursePlanRecordListActivity_ViewBinding(CoursePlanRecordListActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, as it does
    // in setRootView before bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePlanRecordListActivity_ViewBinding(final CoursePlanRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
    // The confirm text is both a bound field and a click target, so it is found once, cast for the
    // field, and kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    // Rapid repeat taps are suppressed, so a double tap posts the selection event and calls finish
    // only once.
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
    CoursePlanRecordListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.tvConfirm = null;

    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
  }
}
