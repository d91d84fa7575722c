/*
 * Binds the activity_reservation_group_sign layout: inflate creates the tree, and bind finds its
 * empty-state layout, QR image, member list and two text views, then wraps them. A missing view
 * ends binding with a NullPointerException that names its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;

public final class ActivityReservationGroupSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five fields are non-null and final once bind returns, because bind throws before the
   * constructor runs if any lookup fails.
   */
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCode;

  private ActivityReservationGroupSignBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivQr,
      @NonNull RecyclerView rvMember, @NonNull TextView tvCancel, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivQr = ivQr;
    this.rvMember = rvMember;
    this.tvCancel = tvCancel;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationGroupSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationGroupSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; attaching happens just below, and only
    // if attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_reservation_group_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationGroupSignBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order emptyLayout, iv_qr, rv_member, tv_cancel, tv_code. If both
    // rv_member and tv_code are absent, only rv_member is reported, because the first break ends
    // the search.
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

      id = R.id.rv_member;
      RecyclerView rvMember = rootView.findViewById(id);
      if (rvMember == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityReservationGroupSignBinding((LinearLayout) rootView, emptyLayout, ivQr,
          rvMember, tvCancel, tvCode);
    }
    // id still holds the ID whose lookup returned null; its resource name becomes the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
