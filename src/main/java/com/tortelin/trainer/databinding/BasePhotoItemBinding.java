/*
 * Gives typed access to iv, ivCheck, rlItem and tvHint from the base_photo_item layout, whose root
 * must be a RelativeLayout. inflate builds the view tree and passes its root to bind. bind finds
 * the four children by ID and stops at the first absent one with a NullPointerException carrying
 * its resource name.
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

public final class BasePhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvHint;

  private BasePhotoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivCheck, @NonNull RelativeLayout rlItem, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivCheck = ivCheck;
    this.rlItem = rlItem;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; attaching, if asked for,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.base_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePhotoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so when a break happens it names the view that was not
      // found.
      id = R.id.iv;
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(R.id.iv_check);
      if (ivCheck == null) {
        break missingId;
      }

      // rlItem comes from an ID lookup rather than from the root cast, so it can be a different
      // view from getRoot().
      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(R.id.rl_item);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new BasePhotoItemBinding((RelativeLayout) rootView, iv, ivCheck, rlItem, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
