/*
 * Binds the trainer_rank_item layout to typed fields: a head view, a rank image, three TextViews
 * and two plain Views, all under a ConstraintLayout root that is also exposed as clRoot. inflate
 * creates the row and bind resolves the seven children in turn, returning a binding only when
 * every one is present.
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
import com.tortelin.trainer.widget.ImageTextView;

public final class TrainerRankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so clRoot and getRoot() can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageTextView ivHead;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final View vHolder;

  @NonNull
  public final View vLine;

  private TrainerRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageTextView ivHead, @NonNull ImageView ivRank,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvRank,
      @NonNull View vHolder, @NonNull View vLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivHead = ivHead;
    this.ivRank = ivRank;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRank = tvRank;
    this.vHolder = vHolder;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainerRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is inflated detached and with no layout params supplied by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainerRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for it while
    // attachment stays under the caller's control below.
    View root = inflater.inflate(R.layout.trainer_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainerRankItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root itself needs no lookup: it is cast up front, so a layout whose root is not a
      // ConstraintLayout fails with ClassCastException before any child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_head;
      ImageTextView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      // vHolder and vLine are typed as plain View, so any view class carrying these IDs satisfies
      // the lookup.
      id = R.id.v_holder;
      View vHolder = rootView.findViewById(id);
      if (vHolder == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new TrainerRankItemBinding((ConstraintLayout) rootView, clRoot, ivHead, ivRank, tvName,
          tvNum, tvRank, vHolder, vLine);
    }
    // Reached only by a break, while id still holds the lookup that returned null; the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
