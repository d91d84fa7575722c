/*
 * Binds the coupon list activity's title bar, list, refresh layout, empty view, confirm button and
 * root layout to its fields. When built from the activity alone, it uses the window's decor view
 * as the search root. Unlike the other bindings here it installs no listeners, since the activity
 * sets its click handlers itself in code. unbind only nulls the six fields and may run once.
 */
package com.tortelin.trainer.ui.trainee.saleCourse;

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
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;

public class TraineeCouponListActivity_ViewBinding implements Unbinder {
  private TraineeCouponListActivity target;

  @UiThread
  public TraineeCouponListActivity_ViewBinding(TraineeCouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraineeCouponListActivity_ViewBinding(TraineeCouponListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another type, so layout changes surface at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraineeCouponListActivity target = this.target;
    // A repeated unbind fails here rather than nulling fields on an activity whose bindings were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.tvConfirm = null;
    target.rlRoot = null;
  }
}
