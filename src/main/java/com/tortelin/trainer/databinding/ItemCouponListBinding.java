/*
 * Wraps item_coupon_list, a ConstraintLayout root with an image, four texts and four plain views,
 * and exposes each child as a final field. inflate builds the view tree and delegates to bind.
 * bind fetches the nine children in a fixed order and constructs the binding only once all are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ItemCouponListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vMask;

  /**
   * Private so that instances come only from bind, which passes only views it has found.
   */
  private ItemCouponListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvAmount, @NonNull TextView tvCouponType, @NonNull TextView tvDetail,
      @NonNull TextView tvTitle, @NonNull View v1, @NonNull View v2, @NonNull View vLine,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvAmount = tvAmount;
    this.tvCouponType = tvCouponType;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
    this.vLine = vLine;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated item root rather than parent; parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.item_coupon_list, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still set to the id
    // just searched.
    missingId: {
      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = (TextView) rootView.findViewById(id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = (TextView) rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_1;
      // v_1, v_2, v_line and v_mask are fetched as plain View with no cast, so only their presence
      // is checked.
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other root
      // throws ClassCastException here.
      return new ItemCouponListBinding((ConstraintLayout) rootView, iv, tvAmount, tvCouponType,
          tvDetail, tvTitle, v1, v2, vLine, vMask);
    }
    // If both tv_detail and v_mask were absent, the message names tv_detail, since the lookups
    // stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
