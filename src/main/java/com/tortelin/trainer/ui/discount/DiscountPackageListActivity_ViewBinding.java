/*
 * Binds DiscountPackageListActivity's title bar, tabs, list and empty layout by id in ButterKnife
 * style. Each lookup throws if the view is missing or has the wrong type. Unlike the detail
 * binding it attaches no click listeners. unbind nulls the four fields and throws if it is called
 * a second time.
 */
package com.tortelin.trainer.ui.discount;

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

public class DiscountPackageListActivity_ViewBinding implements Unbinder {
  private DiscountPackageListActivity target;

  @UiThread
  public DiscountPackageListActivity_ViewBinding(DiscountPackageListActivity target) {
    // Searches the whole window starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountPackageListActivity_ViewBinding(DiscountPackageListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountPackageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.titleBar = null;
    target.tl = null;
    target.rv = null;
    target.el = null;
  }
}
