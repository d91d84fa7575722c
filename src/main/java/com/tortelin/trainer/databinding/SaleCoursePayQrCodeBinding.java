/*
 * Finds the six child views of the sale_course_pay_qr_code layout, one image view and five text
 * views under a RelativeLayout root, and keeps them as final public fields. inflate builds the
 * tree and bind resolves each id in order. bind returns a complete object or throws with the name
 * of the first id it cannot find, and no field changes afterwards.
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

public final class SaleCoursePayQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLimitTimeHint;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so bind, which has already rejected any missing view, is the only caller.
   */
  private SaleCoursePayQrCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQr,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvHint,
      @NonNull TextView tvLimitTimeHint, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvLimitTimeHint = tvLimitTimeHint;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleCoursePayQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleCoursePayQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, not parent, keeping bind's
    // argument correct. parent still supplies LayoutParams and must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.sale_course_pay_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleCoursePayQrCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every break skips the return below and lands on the throw, with id set to the last id tried.
    missingId: {
      id = R.id.iv_qr;
      // The cast expects an ImageView at iv_qr. A different view type throws ClassCastException
      // rather than the missing-view error.
      ImageView ivQr = (ImageView) rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_limit_time_hint;
      TextView tvLimitTimeHint = (TextView) rootView.findViewById(id);
      if (tvLimitTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new SaleCoursePayQrCodeBinding((RelativeLayout) rootView, ivQr, tvCancel, tvConfirm,
          tvHint, tvLimitTimeHint, tvPrice);
    }
    // Example: with tv_limit_time_hint absent, the first four lookups pass, id holds
    // R.id.tv_limit_time_hint and the message ends in id/tv_limit_time_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
