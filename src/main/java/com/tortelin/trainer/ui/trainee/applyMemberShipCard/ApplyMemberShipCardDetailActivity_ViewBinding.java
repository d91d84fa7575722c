/*
 * Binds the detail activity's view fields to views found under a root view and sends clicks on
 * four of them to the activity's single onViewClicked method. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the target. The four
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * later. unbind clears every target field and those listeners, and a second call throws
 * IllegalStateException. Clicks pass through Butter Knife's DebouncingOnClickListener before they
 * reach the activity.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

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

public class ApplyMemberShipCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings were already cleared.
   */
  private ApplyMemberShipCardDetailActivity target;

  /**
   * The four View fields keep the clickable views so unbind can remove their click listeners
   * without looking them up again.
   */
  private View view7f09064a;

  private View view7f0906f5;

  private View view7f0907a2;

  private View view7f0907f6;

  @UiThread
  public ApplyMemberShipCardDetailActivity_ViewBinding(
      ApplyMemberShipCardDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyMemberShipCardDetailActivity_ViewBinding(
      final ApplyMemberShipCardDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has another type; the
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'ivHead'", ImageTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Each clickable view is fetched once into the reused local `view`, cast for the field, kept
    // in a holder field and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_approval_status, "field 'tvApprovalStatus' and method 'onViewClicked'");
    target.tvApprovalStatus = Utils.castView(view, R.id.tv_approval_status, "field 'tvApprovalStatus'", TextView.class);
    view7f09064a = view;
    // All four listeners call the same onViewClicked with the clicked view itself, so the activity
    // has to branch on which view it received.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.rlDeposit = Utils.findRequiredViewAsType(source, R.id.rl_deposit, "field 'rlDeposit'", RelativeLayout.class);
    target.tvRealPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_amount, "field 'tvRealPayAmount'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view7f0906f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view7f0907a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    view7f0907f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before nulling the field, so the clearing below still reaches
    // the activity.
    ApplyMemberShipCardDetailActivity target = this.target;
    // Reached on a second unbind call, because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvStatus = null;
    target.tvApprovalStatus = null;
    target.tvAmount = null;
    target.tvDeposit = null;
    target.rlDeposit = null;
    target.tvRealPayAmount = null;
    target.refreshLayout = null;
    target.tvEdit = null;
    target.tvPay = null;
    target.tvRetry = null;
    target.rlBottom = null;
    target.rlCoupon = null;
    target.tvCouponAmount = null;
    target.rvCourse = null;

    // The clickable views stay reachable through this object's own fields even though the target's
    // fields are already null, so their listeners can still be removed here.
    view7f09064a.setOnClickListener(null);
    view7f09064a = null;
    view7f0906f5.setOnClickListener(null);
    view7f0906f5 = null;
    view7f0907a2.setOnClickListener(null);
    view7f0907a2 = null;
    view7f0907f6.setOnClickListener(null);
    view7f0907f6 = null;
  }
}
