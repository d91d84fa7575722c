/*
 * Binds the homework_material_item layout: a ConstraintLayout root with three ImageViews (iv,
 * iv_arrow, iv_check) and a TextView tv_name. inflate builds the tree and passes its root to bind.
 * bind finds each child by id and constructs the binding only when all four are present, otherwise
 * it throws.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class HomeworkMaterialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * iv, ivArrow and ivCheck share a type. bind checks only that each id exists and holds an
   * ImageView, so the three are told apart solely by their ids.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvName;

  private HomeworkMaterialItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCheck, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivArrow = ivArrow;
    this.ivCheck = ivCheck;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the returned root the item's own
    // ConstraintLayout in both branches.
    View root = inflater.inflate(R.layout.homework_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkMaterialItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // Lookup order is iv, iv_arrow, iv_check, tv_name. If iv_check and tv_name are both absent,
    // the message names only id/iv_check, since the block breaks there.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown after all four lookups succeed.
      return new HomeworkMaterialItemBinding((ConstraintLayout) rootView, iv, ivArrow, ivCheck,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
