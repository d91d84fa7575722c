/*
 * Binds the activity's title bar, intro image and scan button to its fields, and sends clicks on
 * the scan and get-data views to its single onViewClicked handler through ButterKnife's debouncing
 * listener. unbind clears the fields and detaches both listeners, and may be called only once.
 */
package com.tortelin.trainer.ui.bodyCheck;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public class BodyCheckXOneProActivity_ViewBinding implements Unbinder {
  private BodyCheckXOneProActivity target;

  private View tvScanClickView;

  private View tvGetDataClickView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as
   * setRootView does before binding.
   */
  @UiThread
  public BodyCheckXOneProActivity_ViewBinding(BodyCheckXOneProActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyCheckXOneProActivity_ViewBinding(final BodyCheckXOneProActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivIntro = Utils.findRequiredViewAsType(source, R.id.iv_intro, "field 'ivIntro'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    tvScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The get-data view has no field on the activity; this binding keeps the only reference, for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.tv_get_data, "method 'onViewClicked'");
    tvGetDataClickView = view;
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
    BodyCheckXOneProActivity target = this.target;
    // A second unbind throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivIntro = null;
    target.tvScan = null;

    tvScanClickView.setOnClickListener(null);
    tvScanClickView = null;
    tvGetDataClickView.setOnClickListener(null);
    tvGetDataClickView = null;
  }
}
