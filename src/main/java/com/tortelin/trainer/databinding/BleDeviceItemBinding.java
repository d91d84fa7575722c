/*
 * Binds a ble_device_item row: iv, tvName and the row layout itself. Both inflate overloads create
 * the view tree and pass its root to bind. bind needs that root to be a RelativeLayout, finds iv
 * and tvName by ID, and throws a NullPointerException with the resource name of the first one
 * absent.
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

public final class BleDeviceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * The same object as rootView: bind takes it from the root cast, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvName;

  private BleDeviceItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iv = iv;
    this.rlItem = rlItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; if attachToParent is true, a non-null parent is needed for the
    // addView call below.
    View root = inflater.inflate(R.layout.ble_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      // No ID lookup here, so this step cannot break out; a root that is not a RelativeLayout
      // throws ClassCastException instead.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new BleDeviceItemBinding((RelativeLayout) rootView, iv, rlItem, tvName);
    }
    // Only iv or tv_name can reach this point, because those are the only lookups that break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
