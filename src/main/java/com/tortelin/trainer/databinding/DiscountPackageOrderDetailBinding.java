/*
 * Binds the views of the discount_package_order_detail layout, rooted in a RelativeLayout, to
 * public final fields. inflate creates the tree unattached, optionally adds it to a parent, and
 * passes the root to bind. bind looks up each required id in declaration order, assigning id
 * before each lookup. It then either returns a binding holding every found view or throws a
 * NullPointerException naming the first missing id. A binding is built only after all lookups
 * succeed, so none of its fields is ever null. A layout edit that removes or renames one of these
 * ids therefore fails at bind time rather than at a later null access.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

public final class DiscountPackageOrderDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView itv;

  /**
   * bind casts ivPayMethod and ivTime to ImageView, so an ImageView subclass in the layout still
   * binds, while an unrelated view class throws ClassCastException.
   */
  @NonNull
  public final ImageView ivPayMethod;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCreateTime;

  @NonNull
  public final RelativeLayout rlDiscountPackageAmount;

  @NonNull
  public final RelativeLayout rlDiscountPackageName;

  @NonNull
  public final RelativeLayout rlNeedPay;

  @NonNull
  public final RelativeLayout rlOrderNo;

  @NonNull
  public final RelativeLayout rlPayMethod;

  @NonNull
  public final RelativeLayout rlPayTime;

  @NonNull
  public final RelativeLayout rlTrainee;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDiscountPackageAmount;

  @NonNull
  public final TextView tvDiscountPackageName;

  @NonNull
  public final TextView tvNeedPayTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvTraineeName;

  /**
   * vLine1 and vLine2 are plain View fields that bind assigns without a cast, so any view class
   * with these ids is accepted.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Many parameters share a type, so this order must match the argument order in bind's
   * constructor call exactly. A swapped pair of same-typed arguments would still compile and store
   * each view in the other's field.
   */
  private DiscountPackageOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView itv, @NonNull ImageView ivPayMethod, @NonNull ImageView ivTime,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlCreateTime,
      @NonNull RelativeLayout rlDiscountPackageAmount,
      @NonNull RelativeLayout rlDiscountPackageName, @NonNull RelativeLayout rlNeedPay,
      @NonNull RelativeLayout rlOrderNo, @NonNull RelativeLayout rlPayMethod,
      @NonNull RelativeLayout rlPayTime, @NonNull RelativeLayout rlTrainee,
      @NonNull TitleBar titleBar, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDiscountPackageAmount, @NonNull TextView tvDiscountPackageName,
      @NonNull TextView tvNeedPayTime, @NonNull TextView tvOrderNo, @NonNull TextView tvPay,
      @NonNull TextView tvPayAmount, @NonNull TextView tvPayMethod, @NonNull TextView tvPayTime,
      @NonNull TextView tvTraineeName, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.itv = itv;
    this.ivPayMethod = ivPayMethod;
    this.ivTime = ivTime;
    this.rlBottom = rlBottom;
    this.rlCreateTime = rlCreateTime;
    this.rlDiscountPackageAmount = rlDiscountPackageAmount;
    this.rlDiscountPackageName = rlDiscountPackageName;
    this.rlNeedPay = rlNeedPay;
    this.rlOrderNo = rlOrderNo;
    this.rlPayMethod = rlPayMethod;
    this.rlPayTime = rlPayTime;
    this.rlTrainee = rlTrainee;
    this.titleBar = titleBar;
    this.tvCreateTime = tvCreateTime;
    this.tvDiscountPackageAmount = tvDiscountPackageAmount;
    this.tvDiscountPackageName = tvDiscountPackageName;
    this.tvNeedPayTime = tvNeedPayTime;
    this.tvOrderNo = tvOrderNo;
    this.tvPay = tvPay;
    this.tvPayAmount = tvPayAmount;
    this.tvPayMethod = tvPayMethod;
    this.tvPayTime = tvPayTime;
    this.tvTraineeName = tvTraineeName;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind received; this is the view to place in a window or
    // container, not any of the child fields.
    return rootView;
  }

  @NonNull
  public static DiscountPackageOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied as layout params until the
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountPackageOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return parent, and bind would
    // then search from, and cast, the wrong view.
    View root = inflater.inflate(R.layout.discount_package_order_detail, parent, false);
    // Callers passing true must supply a non-null parent, since addView is called on it with no
    // null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountPackageOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The final statement inside the block returns, so leaving it by break is the only way to
    // reach the error path below.
    missingId: {
      // Lookups run from itv through v_line_2 in field order, so when several ids are missing the
      // message names only the earliest one in this sequence.
      id = R.id.itv;
      ImageTextView itv = (ImageTextView) rootView.findViewById(id);
      if (itv == null) {
        break missingId;
      }

      id = R.id.iv_pay_method;
      ImageView ivPayMethod = (ImageView) rootView.findViewById(id);
      if (ivPayMethod == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = (ImageView) rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_create_time;
      RelativeLayout rlCreateTime = (RelativeLayout) rootView.findViewById(id);
      if (rlCreateTime == null) {
        break missingId;
      }

      id = R.id.rl_discount_package_amount;
      RelativeLayout rlDiscountPackageAmount = (RelativeLayout) rootView.findViewById(id);
      if (rlDiscountPackageAmount == null) {
        break missingId;
      }

      id = R.id.rl_discount_package_name;
      RelativeLayout rlDiscountPackageName = (RelativeLayout) rootView.findViewById(id);
      if (rlDiscountPackageName == null) {
        break missingId;
      }

      id = R.id.rl_need_pay;
      RelativeLayout rlNeedPay = (RelativeLayout) rootView.findViewById(id);
      if (rlNeedPay == null) {
        break missingId;
      }

      id = R.id.rl_order_no;
      RelativeLayout rlOrderNo = (RelativeLayout) rootView.findViewById(id);
      if (rlOrderNo == null) {
        break missingId;
      }

      id = R.id.rl_pay_method;
      RelativeLayout rlPayMethod = (RelativeLayout) rootView.findViewById(id);
      if (rlPayMethod == null) {
        break missingId;
      }

      id = R.id.rl_pay_time;
      RelativeLayout rlPayTime = (RelativeLayout) rootView.findViewById(id);
      if (rlPayTime == null) {
        break missingId;
      }

      id = R.id.rl_trainee;
      RelativeLayout rlTrainee = (RelativeLayout) rootView.findViewById(id);
      if (rlTrainee == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = (TextView) rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_discount_package_amount;
      TextView tvDiscountPackageAmount = (TextView) rootView.findViewById(id);
      if (tvDiscountPackageAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount_package_name;
      TextView tvDiscountPackageName = (TextView) rootView.findViewById(id);
      if (tvDiscountPackageName == null) {
        break missingId;
      }

      id = R.id.tv_need_pay_time;
      TextView tvNeedPayTime = (TextView) rootView.findViewById(id);
      if (tvNeedPayTime == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = (TextView) rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = (TextView) rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = (TextView) rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = (TextView) rootView.findViewById(id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = (TextView) rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = (TextView) rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      // Unlike the earlier lookups there is no cast here, so this step can only fail by returning
      // null.
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException after every
      // lookup has already succeeded. The arguments must line up with the constructor's parameter
      // order.
      return new DiscountPackageOrderDetailBinding((RelativeLayout) rootView, itv, ivPayMethod,
          ivTime, rlBottom, rlCreateTime, rlDiscountPackageAmount, rlDiscountPackageName, rlNeedPay,
          rlOrderNo, rlPayMethod, rlPayTime, rlTrainee, titleBar, tvCreateTime,
          tvDiscountPackageAmount, tvDiscountPackageName, tvNeedPayTime, tvOrderNo, tvPay,
          tvPayAmount, tvPayMethod, tvPayTime, tvTraineeName, vLine1, vLine2);
    }
    // Example: if every lookup through tv_pay_time succeeds and tv_trainee_name is absent, id
    // holds R.id.tv_trainee_name and the message ends with that id's name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the missing view is reported here, the stack trace points at binding rather than at
    // a later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
