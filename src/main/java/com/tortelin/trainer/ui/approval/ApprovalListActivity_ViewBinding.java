/*
 * Connects ApprovalListActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view id under a source view, stores the views in the activity's
 * fields, and sends clicks on the date label, the status row and the type row to onViewClicked
 * through debouncing listeners. It also keeps those three views so that unbind can detach their
 * listeners. Unbind then clears every field it set, and it can run only once.
 */
package com.tortelin.trainer.ui.approval;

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
import com.tortelin.trainer.widget.TitleBar;

public class ApprovalListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a second call.
   */
  private ApprovalListActivity target;

  private View viewDateRange;

  private View viewApprovalStatus;

  private View viewApprovalType;

  @UiThread
  public ApprovalListActivity_ViewBinding(ApprovalListActivity target) {
    // With no explicit source, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalListActivity_ViewBinding(final ApprovalListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is missing from the
    // layout, instead of leaving the field null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
    target.tvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field 'tvApprovalStatus'", TextView.class);
    target.tvApprovalType = Utils.findRequiredViewAsType(source, R.id.tv_approval_type, "field 'tvApprovalType'", TextView.class);
    // The date label is both a bound field and a click target, so the view is first found untyped,
    // then cast for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_date_range, "field 'tvDateRange' and method 'onViewClicked'");
    target.tvDateRange = Utils.castView(view, R.id.tv_date_range, "field 'tvDateRange'", TextView.class);
    viewDateRange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_approval_status, "method 'onViewClicked'");
    viewApprovalStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_approval_type, "method 'onViewClicked'");
    viewApprovalType = view;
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
    ApprovalListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.el = null;
    target.tvApprovalStatus = null;
    target.tvApprovalType = null;
    target.tvDateRange = null;

    // Detaching the listeners stops them from calling back into an activity whose fields are now
    // null.
    viewDateRange.setOnClickListener(null);
    viewDateRange = null;
    viewApprovalStatus.setOnClickListener(null);
    viewApprovalStatus = null;
    viewApprovalType.setOnClickListener(null);
    viewApprovalType = null;
  }
}
