/*
 * Binds the dialog_sign layout. inflate builds the tree with LayoutInflater and passes it to bind.
 * bind looks up six child views by ID (a GestureOverlayView, a RelativeLayout and four TextViews)
 * and builds the holder only if all are found. The root must itself be a RelativeLayout, since
 * bind casts it to that type for getRoot.
 */
package com.tortelin.trainer.databinding;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class DialogSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GestureOverlayView gov;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  private DialogSignBinding(@NonNull RelativeLayout rootView, @NonNull GestureOverlayView gov,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvBack, @NonNull TextView tvClear,
      @NonNull TextView tvConfirm, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.gov = gov;
    this.rlItem = rlItem;
    this.tvBack = tvBack;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: the parent supplies layout params only, and the root is
    // added by addView afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If any of the six lookups returns null, control breaks out of this block to the code below,
    // with id set to the missing view's ID. For example, a layout without tv_clear passes gov,
    // rl_item and tv_back, then fails naming tv_clear.
    missingId: {
      id = R.id.gov;
      GestureOverlayView gov = (GestureOverlayView) rootView.findViewById(id);
      if (gov == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = (RelativeLayout) rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = (TextView) rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = (TextView) rootView.findViewById(id);
      if (tvClear == null) {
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

      // The cast assumes the layout's top element is a RelativeLayout; any other type throws
      // ClassCastException here.
      return new DialogSignBinding((RelativeLayout) rootView, gov, rlItem, tvBack, tvClear,
          tvConfirm, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, so a
    // mismatch between layout and binding shows up at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
