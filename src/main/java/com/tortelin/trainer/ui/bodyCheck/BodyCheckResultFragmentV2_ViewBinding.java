/*
 * Connects BodyCheckResultFragmentV2's views to the layout and routes taps on both tab labels to
 * its onViewClicked. The constructor looks up each required id and throws if a view is missing or
 * has another type. It keeps the two label views so their listeners can be removed later. unbind
 * sets every field to null, detaches both click listeners and drops the target, and a second call
 * throws IllegalStateException.
 */
package com.tortelin.trainer.ui.bodyCheck;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public class BodyCheckResultFragmentV2_ViewBinding implements Unbinder {
  private BodyCheckResultFragmentV2 target;

  private View tvSummaryView;
  private View tvDetailView;

  @UiThread
  public BodyCheckResultFragmentV2_ViewBinding(final BodyCheckResultFragmentV2 target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_summary, "field 'tvSummary' and method 'onViewClicked'");
    target.tvSummary = Utils.castView(view, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    tvSummaryView = view;
    // The debouncing listener drops further taps on bound views until the current tap has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyCheckResultFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSummary = null;
    target.tvDetail = null;
    target.mViewPager = null;
    target.el = null;
    target.titleBar = null;

    // The listeners hold the target, so they are removed here to release the fragment along with
    // the binding.
    tvSummaryView.setOnClickListener(null);
    tvSummaryView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
