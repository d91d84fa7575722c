/*
 * Binds the views of the dialog_choose_repeat layout: two selectable rows each with an image, a
 * RecyclerView, cancel and confirm texts, and a plain mask View. inflate creates the tree from the
 * layout and passes it to bind, which looks up each child by id in a fixed order and builds the
 * binding only when all eight are found. The root itself must be a RelativeLayout, since it is
 * cast and exposed both through getRoot() and as rlRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class DialogChooseRepeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoRepeat;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final RelativeLayout rlNoRepeat;

  @NonNull
  public final RelativeLayout rlRepeat;

  /**
   * This is the same object as the root view; bind takes it from the root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View vMask;

  private DialogChooseRepeatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoRepeat,
      @NonNull ImageView ivRepeat, @NonNull RelativeLayout rlNoRepeat,
      @NonNull RelativeLayout rlRepeat, @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rv,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull View vMask) {
    this.rootView = rootView;
    this.ivNoRepeat = ivNoRepeat;
    this.ivRepeat = ivRepeat;
    this.rlNoRepeat = rlNoRepeat;
    this.rlRepeat = rlRepeat;
    this.rlRoot = rlRoot;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. The inflater never attaches, so attachToParent
    // alone decides whether addView runs.
    View root = inflater.inflate(R.layout.dialog_choose_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseRepeatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null ends the block, so only the first missing id
    // is reported even if several are absent.
    missingId: {
      id = R.id.iv_no_repeat;
      ImageView ivNoRepeat = (ImageView) rootView.findViewById(id);
      if (ivNoRepeat == null) {
        break missingId;
      }

      id = R.id.iv_repeat;
      ImageView ivRepeat = (ImageView) rootView.findViewById(id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.rl_no_repeat;
      RelativeLayout rlNoRepeat = (RelativeLayout) rootView.findViewById(id);
      if (rlNoRepeat == null) {
        break missingId;
      }

      id = R.id.rl_repeat;
      RelativeLayout rlRepeat = (RelativeLayout) rootView.findViewById(id);
      if (rlRepeat == null) {
        break missingId;
      }

      // rlRoot is the root cast directly, so it needs no id and cannot break out of the block.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.v_mask;
      // This is kept as a plain View, so no cast is made and a view of any type with this id is
      // accepted.
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      return new DialogChooseRepeatBinding((RelativeLayout) rootView, ivNoRepeat, ivRepeat,
          rlNoRepeat, rlRepeat, rlRoot, rv, tvCancel, tvConfirm, vMask);
    }
    // Only a break reaches this point, and id then holds the id whose lookup returned null. For
    // example, it is R.id.rv when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
