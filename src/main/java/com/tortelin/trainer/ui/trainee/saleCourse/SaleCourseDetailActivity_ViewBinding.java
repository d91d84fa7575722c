/*
 * Binds eighteen views of the SaleCourseDetailActivity layout into the activity's fields and sends
 * clicks on four of them (tv_pay, tv_edit, tv_approval_status, tv_retry) to onViewClicked. The
 * constructor fills the fields in layout-id order and attaches a debouncing listener to each
 * clickable view. unbind nulls every activity field and then detaches the four listeners, using
 * its own copies of those views. After unbind the activity cannot reach any of these views through
 * its fields.
 */
package com.tortelin.trainer.ui.trainee.saleCourse;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;

public class SaleCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, where null marks that the bindings are already
   * gone.
   */
  private SaleCourseDetailActivity target;

  /**
   * Private copies of the four clickable views; they let unbind remove the listeners after the
   * activity fields have been nulled.
   */
  private View tvPayView;
  private View tvEditView;
  private View tvApprovalStatusView;
  private View tvRetryView;

  @UiThread
  public SaleCourseDetailActivity_ViewBinding(SaleCourseDetailActivity target) {
    // Uses the decor view as the search root, so the whole activity window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleCourseDetailActivity_ViewBinding(final SaleCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType requires the id to exist and checks the view's class; a missing id or
    // the wrong type throws.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'ivHead'", ImageTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once and then type-checked by
    // castView, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views go to the same handler, which must branch on the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRealPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_amount, "field 'tvRealPayAmount'", TextView.class);
    target.rlDeposit = Utils.findRequiredViewAsType(source, R.id.rl_deposit, "field 'rlDeposit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_approval_status, "field 'tvApprovalStatus' and method 'onViewClicked'");
    target.tvApprovalStatus = Utils.castView(view, R.id.tv_approval_status, "field 'tvApprovalStatus'", TextView.class);
    tvApprovalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    // In this screen rl_coupon is only a field and receives no click listener.
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleCourseDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity must not use any of these view fields.
    target.ivHead = null;
    target.refreshLayout = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAmount = null;
    target.tvDeposit = null;
    target.tvStatus = null;
    target.rvCourse = null;
    target.tvPay = null;
    target.titleBar = null;
    target.tvEdit = null;
    target.tvRealPayAmount = null;
    target.rlDeposit = null;
    target.tvApprovalStatus = null;
    target.tvRetry = null;
    target.rlBottom = null;
    target.tvCouponAmount = null;
    target.rlCoupon = null;

    // Listeners are removed through the private copies, because the activity's fields are already
    // null at this point.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvApprovalStatusView.setOnClickListener(null);
    tvApprovalStatusView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
