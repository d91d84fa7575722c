/*
 * Gives typed access to the room_type_item layout, a LinearLayout root with an image view under
 * iv_check_status and a text view under tv_name. inflate builds the hierarchy and passes it to
 * bind, which returns a binding only when both ids are found and otherwise throws naming the
 * absent one.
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

public final class RoomTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final TextView tvName;

  private RoomTypeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckStatus,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the root's layout params here; the addView call below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.room_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomTypeItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the shared error below with its id.
    int id;
    // iv_check_status is checked before tv_name, so if both are missing the message names
    // iv_check_status.
    missingId: {
      ImageView ivCheckStatus = rootView.findViewById(R.id.iv_check_status);
      if (ivCheckStatus == null) {
        id = R.id.iv_check_status;
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws, even after both lookups have passed.
      return new RoomTypeItemBinding((LinearLayout) rootView, ivCheckStatus, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
