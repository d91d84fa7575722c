/*
 * Finds the child views of the sale_course_detail layout once and keeps them in final public
 * fields, so screen code can reach each child without repeated findViewById calls. Both inflate
 * overloads create the view tree and pass its root to bind. bind looks up twenty child ids in a
 * fixed order and either builds the object with all of them or throws on the first one that is
 * absent. getRoot returns the top RelativeLayout handed to bind, and no field changes after
 * construction.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class SaleCourseDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts it to RelativeLayout, so a layout whose outermost element
   * is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlDeposit;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvApprovalStatus;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRealPayAmount;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvStatus;

  private SaleCourseDetailBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull RefreshLayout refreshLayout, @NonNull ImageTextView rivHead,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlCoupon,
      @NonNull RelativeLayout rlDeposit, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvCourse, @NonNull TitleBar titleBar, @NonNull TextView tvAmount,
      @NonNull TextView tvApprovalStatus, @NonNull TextView tvCouponAmount,
      @NonNull TextView tvDeposit, @NonNull TextView tvEdit, @NonNull TextView tvName,
      @NonNull TextView tvPay, @NonNull TextView tvPhone, @NonNull TextView tvRealPayAmount,
      @NonNull TextView tvRetry, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.line = line;
    this.refreshLayout = refreshLayout;
    this.rivHead = rivHead;
    this.rlBottom = rlBottom;
    this.rlCoupon = rlCoupon;
    this.rlDeposit = rlDeposit;
    this.rlHeader = rlHeader;
    this.rvCourse = rvCourse;
    this.titleBar = titleBar;
    this.tvAmount = tvAmount;
    this.tvApprovalStatus = tvApprovalStatus;
    this.tvCouponAmount = tvCouponAmount;
    this.tvDeposit = tvDeposit;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvPhone = tvPhone;
    this.tvRealPayAmount = tvRealPayAmount;
    this.tvRetry = tvRetry;
    this.tvStatus = tvStatus;
  }

  /**
   * Satisfies ViewBinding by exposing the root as its concrete RelativeLayout type, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ width, height and margin attributes have nothing to build
   * LayoutParams from and are dropped, so the caller must supply params when it attaches the view.
   */
  @NonNull
  public static SaleCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build LayoutParams for the root.
    // attachToRoot stays false so the call returns the layout's own root instead of the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.sale_course_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly. The
    // view is added only after inflation, so bind still sees the same root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleCourseDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any break leaves this block, skips the return and falls through to the throw, with id still
    // holding the lookup that failed.
    missingId: {
      // Checks run in field order. If both rl_coupon and tv_pay were absent, id would stop at
      // R.id.rl_coupon and tv_pay would never be looked up.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The cast relies on the layout declaring a RefreshLayout under this id. A view of another
      // type throws ClassCastException here rather than the missing-view message.
      RefreshLayout refreshLayout = (RefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = (ImageTextView) rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      RelativeLayout rlCoupon = (RelativeLayout) rootView.findViewById(id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rl_deposit;
      RelativeLayout rlDeposit = (RelativeLayout) rootView.findViewById(id);
      if (rlDeposit == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = (RelativeLayout) rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_course;
      RecyclerView rvCourse = (RecyclerView) rootView.findViewById(id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_approval_status;
      TextView tvApprovalStatus = (TextView) rootView.findViewById(id);
      if (tvApprovalStatus == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = (TextView) rootView.findViewById(id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = (TextView) rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = (TextView) rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_real_pay_amount;
      TextView tvRealPayAmount = (TextView) rootView.findViewById(id);
      if (tvRealPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = (TextView) rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views, so no constructor argument is null.
      return new SaleCourseDetailBinding((RelativeLayout) rootView, line, refreshLayout, rivHead,
          rlBottom, rlCoupon, rlDeposit, rlHeader, rvCourse, titleBar, tvAmount, tvApprovalStatus,
          tvCouponAmount, tvDeposit, tvEdit, tvName, tvPay, tvPhone, tvRealPayAmount, tvRetry,
          tvStatus);
    }
    // getResourceName yields the package:type/entry form, so a missing tv_deposit gives a message
    // ending in id/tv_deposit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
