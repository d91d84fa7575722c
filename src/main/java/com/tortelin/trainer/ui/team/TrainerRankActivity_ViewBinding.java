/*
 * Fills the four view fields of TrainerRankActivity from a root view, and unbind sets them back to
 * null. The one-argument constructor uses the activity window's decor view as that root.
 */
package com.tortelin.trainer.ui.team;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

public class TrainerRankActivity_ViewBinding implements Unbinder {
  private TrainerRankActivity target;

  @UiThread
  public TrainerRankActivity_ViewBinding(TrainerRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainerRankActivity_ViewBinding(TrainerRankActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or one of the wrong type makes ButterKnife throw,
    // and the quoted field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", TabLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainerRankActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTabLayout = null;
    target.rv = null;
    target.el = null;
  }
}
