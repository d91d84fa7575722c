/*
 * Wraps one row of the body_check_device_config_item layout: the device image, name text and check
 * view, with the RelativeLayout root. inflate builds the row and hands it to bind, which checks
 * each child and stops at the first absent one. The card reference is the root itself rather than
 * a separate child.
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

public final class BodyCheckDeviceConfigItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final View vCheck;

  private BodyCheckDeviceConfigItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDevice, @NonNull RelativeLayout rlCard, @NonNull TextView tvDeviceName,
      @NonNull View vCheck) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.rlCard = rlCard;
    this.tvDeviceName = tvDeviceName;
    this.vCheck = vCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckDeviceConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckDeviceConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done below, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.body_check_device_config_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckDeviceConfigItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_device;
      ImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      // rlCard is the root view itself, so it needs no lookup and cannot be missing. id is left
      // unchanged, and the same object ends up in both rootView and rlCard.
      RelativeLayout rlCard = (RelativeLayout) rootView;

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.v_check;
      View vCheck = rootView.findViewById(id);
      if (vCheck == null) {
        break missingId;
      }

      return new BodyCheckDeviceConfigItemBinding((RelativeLayout) rootView, ivDevice, rlCard,
          tvDeviceName, vCheck);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing v_check
    // is reported by that entry name rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
