/*
 * Binds the activity_reservation_start layout: inflate builds the tree and bind collects an
 * empty-state layout, a QR image and three text views into final fields next to the LinearLayout
 * root. If any of the five IDs is absent, bind throws a NullPointerException that names the first
 * one missing, and no instance is created.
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

public final class ActivityReservationStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five public fields are non-null in a built instance, because the constructor is reached
   * only after every lookup succeeds.
   */
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvHint;

  private ActivityReservationStartBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivQr, @NonNull TextView tvCancel,
      @NonNull TextView tvCode, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivQr = ivQr;
    this.tvCancel = tvCancel;
    this.tvCode = tvCode;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching is done just below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_reservation_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationStartBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order emptyLayout, iv_qr, tv_cancel, tv_code, tv_hint, and the first miss
    // ends the search. If only tv_hint is absent, the four earlier lookups succeed and the error
    // names tv_hint.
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

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The constructor argument order must match its parameter list; the cast fails if the root
      // is not a LinearLayout.
      return new ActivityReservationStartBinding((LinearLayout) rootView, emptyLayout, ivQr,
          tvCancel, tvCode, tvHint);
    }
    // At this point id is the ID that broke out of the block, turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
