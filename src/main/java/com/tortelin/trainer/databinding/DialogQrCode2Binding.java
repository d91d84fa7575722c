/*
 * Wraps the dialog_qr_code_2 layout: a LinearLayout root containing delete and QR ImageViews, a
 * nested LinearLayout and two TextViews. inflate produces the tree and bind resolves the children
 * by id, so a binding exists only when all required ids are found under the root. The root is
 * exposed twice, through getRoot and through llRoot.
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

public final class DialogQrCode2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout llQrCode;

  /**
   * Same object as rootView; bind takes it from the root itself instead of looking it up.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvHint;

  private DialogQrCode2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivQr, @NonNull LinearLayout llQrCode, @NonNull LinearLayout llRoot,
      @NonNull TextView tvCode, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivQr = ivQr;
    this.llQrCode = llQrCode;
    this.llRoot = llRoot;
    this.tvCode = tvCode;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrCode2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only sets layout params at inflation. addView below does the attaching,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_qr_code_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCode2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks go iv_delete, iv_qr, ll_qr_code, tv_code, tv_hint, so a layout missing both iv_qr and
    // tv_code reports iv_qr.
    missingId: {
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        id = R.id.iv_delete;
        break missingId;
      }
      ImageView ivQr = rootView.findViewById(R.id.iv_qr);
      if (ivQr == null) {
        id = R.id.iv_qr;
        break missingId;
      }
      LinearLayout llQrCode = rootView.findViewById(R.id.ll_qr_code);
      if (llQrCode == null) {
        id = R.id.ll_qr_code;
        break missingId;
      }
      // There is no findViewById and no null check because the root view doubles as llRoot. This
      // step can only fail at the cast, with a ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;
      TextView tvCode = rootView.findViewById(R.id.tv_code);
      if (tvCode == null) {
        id = R.id.tv_code;
        break missingId;
      }
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        id = R.id.tv_hint;
        break missingId;
      }
      return new DialogQrCode2Binding((LinearLayout) rootView, ivDelete, ivQr, llQrCode, llRoot,
          tvCode, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
