/*
 * Keeps typed references to the body_check_device_entry_item layout: a badge image, an icon, a
 * title and a divider under a LinearLayout root. The inflate overloads create the view tree and
 * delegate to bind. bind resolves the four children in a fixed order and fails on the first one it
 * cannot find.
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

public final class BodyCheckDeviceEntryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBleBadge;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private BodyCheckDeviceEntryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBleBadge, @NonNull ImageView ivIcon, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivBleBadge = ivBleBadge;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckDeviceEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckDeviceEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for its layout parameters. The manual addView that follows
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.body_check_device_entry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckDeviceEntryItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order ivBleBadge, ivIcon, tvTitle, vDivider. If both icon images are
    // missing, only iv_ble_badge is reported, because the first break ends the search.
    missingId: {
      id = R.id.iv_ble_badge;
      ImageView ivBleBadge = rootView.findViewById(id);
      if (ivBleBadge == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type causes a ClassCastException here,
      // even after all four children were found.
      return new BodyCheckDeviceEntryItemBinding((LinearLayout) rootView, ivBleBadge, ivIcon,
          tvTitle, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
