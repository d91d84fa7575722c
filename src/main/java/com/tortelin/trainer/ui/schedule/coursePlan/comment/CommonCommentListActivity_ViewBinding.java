/*
 * Connects CommonCommentListActivity's title bar, list, refresh layout and empty view to the
 * matching views in its layout. Unlike the training screen, no click listeners are set here;
 * clicks are handled in the activity's own code. unbind nulls the same four fields and fails if
 * called twice.
 */
package com.tortelin.trainer.ui.schedule.coursePlan.comment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;

public class CommonCommentListActivity_ViewBinding implements Unbinder {
  private CommonCommentListActivity target;

  @UiThread
  public CommonCommentListActivity_ViewBinding(CommonCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonCommentListActivity_ViewBinding(CommonCommentListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is missing from the layout or
    // the view has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonCommentListActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the emptyLayout check in getData's onFinish skips the view
    // updates when a response arrives late.
    target.titleBar = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
  }
}
