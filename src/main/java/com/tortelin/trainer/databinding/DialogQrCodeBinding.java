/*
 * Wraps the dialog_qr_code layout: a LinearLayout root with delete and QR ImageViews, a nested
 * LinearLayout and three TextViews including tvSave. Construction goes through inflate and then
 * bind, or through bind alone on an existing root. bind resolves each child by id in field order
 * and throws NullPointerException on the first one not found, so a returned binding has every
 * field set. llRoot and the private rootView hold the same root view.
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

public final class DialogQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout llQrCode;

  /**
   * Not looked up by id; bind assigns the root itself here.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSave;

  private DialogQrCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivQr, @NonNull LinearLayout llQrCode, @NonNull LinearLayout llRoot,
      @NonNull TextView tvCode, @NonNull TextView tvHint, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivQr = ivQr;
    this.llQrCode = llQrCode;
    this.llRoot = llRoot;
    this.tvCode = tvCode;
    this.tvHint = tvHint;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps attaching optional.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six lookups run in the order iv_delete, iv_qr, ll_qr_code, tv_code, tv_hint, tv_save. With
    // only tv_save absent, the first five succeed and the exception names tv_save.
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
      // Reuses the root as llRoot, so the only possible failure at this step is a
      // ClassCastException for a root that is not a LinearLayout.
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
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        id = R.id.tv_save;
        break missingId;
      }
      return new DialogQrCodeBinding((LinearLayout) rootView, ivDelete, ivQr, llQrCode, llRoot,
          tvCode, tvHint, tvSave);
    }
    // getResourceName turns the int into a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
