/*
 * Binds the activity's title bar, list, refresh layout and empty placeholder by resource id, and
 * clears them again on unbind. Each lookup is required, so a missing view or one of the wrong type
 * fails at bind time rather than later.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public class BackLogCardListActivity_ViewBinding implements Unbinder {
  private BackLogCardListActivity target;

  @UiThread
  public BackLogCardListActivity_ViewBinding(BackLogCardListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackLogCardListActivity_ViewBinding(BackLogCardListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackLogCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind call fail the check above instead of
    // silently running again.
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.srf = null;
    target.rlEmpty = null;
  }
}
