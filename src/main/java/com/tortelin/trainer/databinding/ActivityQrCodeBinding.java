/*
 * Builds the activity_qr_code layout and holds direct references to eight of its child views. Both
 * inflate overloads lead into bind, which looks up every required ID before any binding object
 * exists. A layout that lacks one of those IDs therefore fails at once rather than leaving a null
 * field. getRoot returns the LinearLayout that bind was given.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final LinearLayout llSaveQrCode;

  @NonNull
  public final LinearLayout llWxShare;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final RelativeLayout rlQrCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already found every argument in the tree.
   */
  private ActivityQrCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llQrCode, @NonNull LinearLayout llSaveQrCode,
      @NonNull LinearLayout llWxShare, @NonNull ImageTextView rivHead,
      @NonNull RelativeLayout rlQrCode, @NonNull TitleBar titleBar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.llQrCode = llQrCode;
    this.llSaveQrCode = llSaveQrCode;
    this.llWxShare = llWxShare;
    this.rivHead = rivHead;
    this.rlQrCode = rlQrCode;
    this.titleBar = titleBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The false
    // flag keeps the root detached, so bind receives the layout's own root and not the parent. The
    // attach is done by hand below.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. Lookups stop at the first miss, so if two views are missing only the earlier
    // one in this order is reported.
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = (ImageView) rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_qr_code;
      LinearLayout llQrCode = (LinearLayout) rootView.findViewById(id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.ll_save_qr_code;
      LinearLayout llSaveQrCode = (LinearLayout) rootView.findViewById(id);
      if (llSaveQrCode == null) {
        break missingId;
      }

      id = R.id.ll_wx_share;
      LinearLayout llWxShare = (LinearLayout) rootView.findViewById(id);
      if (llWxShare == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = (ImageTextView) rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rl_qr_code;
      RelativeLayout rlQrCode = (RelativeLayout) rootView.findViewById(id);
      if (rlQrCode == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with a different root type throws
      // ClassCastException even when every ID is found.
      return new ActivityQrCodeBinding((LinearLayout) rootView, ivQrCode, llQrCode, llSaveQrCode,
          llWxShare, rivHead, rlQrCode, titleBar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
