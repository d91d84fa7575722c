/*
 * Binds the views of the dialog_deposit_sign layout: a content ConstraintLayout, an EmptyLayout,
 * delete and QR-code images, save and share rows, three texts and a line View. inflate builds the
 * tree from the layout and passes it to bind, which looks up each child by id in a fixed order and
 * stops at the first absent one with a NullPointerException naming it. The root must be a
 * ConstraintLayout; it is cast once and stored both as rootView and as clRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;

public final class DialogDepositSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * This refers to the same view as getRoot() and is taken from the root without an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTraineeName;

  @NonNull
  public final View vLine;

  private DialogDepositSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRoot,
      @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivDelete, @NonNull ImageView ivQrCode,
      @NonNull RelativeLayout rlSave, @NonNull RelativeLayout rlShare, @NonNull TextView tvHint,
      @NonNull TextView tvTitle, @NonNull TextView tvTraineeName, @NonNull View vLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.emptyLayout = emptyLayout;
    this.ivDelete = ivDelete;
    this.ivQrCode = ivQrCode;
    this.rlSave = rlSave;
    this.rlShare = rlShare;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.tvTraineeName = tvTraineeName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepositSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepositSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout parameters to the root without the inflater attaching it; attaching
    // is left to the addView call below.
    View root = inflater.inflate(R.layout.dialog_deposit_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepositSignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      // clRoot is the root itself, so no id is recorded and nothing can break out here. If the
      // cast fails, a ClassCastException escapes instead of the missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.emptyLayout;
      // The cast requires the view under R.id.emptyLayout to be an EmptyLayout.
      EmptyLayout emptyLayout = (EmptyLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = (ImageView) rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.rl_save;
      RelativeLayout rlSave = (RelativeLayout) rootView.findViewById(id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = (RelativeLayout) rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = (TextView) rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      id = R.id.v_line;
      // This is declared as a plain View, so any widget with this id satisfies the lookup.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new DialogDepositSignBinding((ConstraintLayout) rootView, clContent, clRoot,
          emptyLayout, ivDelete, ivQrCode, rlSave, rlShare, tvHint, tvTitle, tvTraineeName, vLine);
    }
    // After a break, id holds the last id tried. For example, if tv_hint is missing, the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
