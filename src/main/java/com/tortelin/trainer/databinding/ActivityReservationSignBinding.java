/*
 * Binds the activity_reservation_sign layout by finding an empty-state layout, a QR image and two
 * text views under the root, then storing them with the root. inflate always routes through bind,
 * which throws if any of the four IDs is missing.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;

public final class ActivityReservationSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Because of bind's checks, these four fields are never null in a constructed instance.
   */
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCode;

  private ActivityReservationSignBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivQr, @NonNull TextView tvCancel,
      @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivQr = ivQr;
    this.tvCancel = tvCancel;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only builds layout params from parent; the
    // manual addView below attaches the root when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reservation_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationSignBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which ID is reported. With iv_qr and tv_code both absent,
    // the error names iv_qr and tv_code is never looked up.
    missingId: {
      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityReservationSignBinding((LinearLayout) rootView, emptyLayout, ivQr,
          tvCancel, tvCode);
    }
    // getResourceName gives the readable name of the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
