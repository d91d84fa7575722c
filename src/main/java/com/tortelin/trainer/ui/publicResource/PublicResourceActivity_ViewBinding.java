/*
 * Binds PublicResourceActivity's annotated fields to their views by id and attaches a debounced
 * click listener that calls onViewClicked. unbind reverses this, and a second call fails.
 */
package com.tortelin.trainer.ui.publicResource;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.CustomViewPager;
import com.tortelin.trainer.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

public class PublicResourceActivity_ViewBinding implements Unbinder {
  private PublicResourceActivity target;

  /**
   * The filter icon view is kept so unbind can remove its listener.
   */
  private View view2131296800;

  @UiThread
  public PublicResourceActivity_ViewBinding(PublicResourceActivity target) {
    // Uses the window's decor view as the root for looking up views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicResourceActivity_ViewBinding(final PublicResourceActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when a view is missing or has the
    // wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onViewClicked'");
    view2131296800 = view;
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
    PublicResourceActivity target = this.target;
    // The target is cleared on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tl = null;
    target.mViewPager = null;

    // Detaches the listener so the view no longer refers back to the activity.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
  }
}
