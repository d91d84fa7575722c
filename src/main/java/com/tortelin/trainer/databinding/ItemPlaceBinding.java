/*
 * Binds the item_place layout, a RelativeLayout root holding a check image, two text views and two
 * plain View children. Callers inflate through either inflate overload, or pass an already
 * inflated row to bind. bind looks up all five children in order and returns a holder for them, or
 * throws an exception naming the first one that is absent.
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

public final class ItemPlaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed only as View, so the lookup accepts any widget with this ID, and callers get no
   * widget-specific methods from this field.
   */
  @NonNull
  public final View vDetail;

  @NonNull
  public final View vSelect;

  private ItemPlaceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull View vDetail,
      @NonNull View vSelect) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.vDetail = vDetail;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_place, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that the failure path after the labeled block can name it.
    int id;
    missingId: {
      // Order matters for error reporting: with iv_check and v_select both missing, only iv_check
      // appears in the message.
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_detail;
      View vDetail = rootView.findViewById(id);
      if (vDetail == null) {
        break missingId;
      }

      id = R.id.v_select;
      View vSelect = rootView.findViewById(id);
      if (vSelect == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemPlaceBinding((RelativeLayout) rootView, ivCheck, tvName, tvStatus, vDetail,
          vSelect);
    }
    // Reached only when a lookup breaks out; converts the stored ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
