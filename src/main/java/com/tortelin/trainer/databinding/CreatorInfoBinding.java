/*
 * Wraps the creator_info layout, whose root is a LinearLayout, and exposes its trainer image, its
 * date and trainer text views and a line view as final fields. inflate builds the tree and calls
 * bind. bind finds the four ids in order and constructs the binding only if all are present;
 * otherwise it throws with the missing id's name.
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

public final class CreatorInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTrainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTrainer;

  /**
   * Typed as plain View, so any view class under v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private CreatorInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTrainer,
      @NonNull TextView tvDate, @NonNull TextView tvTrainer, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivTrainer = ivTrainer;
    this.tvDate = tvDate;
    this.tvTrainer = tvTrainer;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached at inflation so the returned view is this layout's root, which bind expects to
    // be a LinearLayout; inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.creator_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_trainer;
      ImageView ivTrainer = rootView.findViewById(id);
      if (ivTrainer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_trainer;
      TextView tvTrainer = rootView.findViewById(id);
      if (tvTrainer == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new CreatorInfoBinding((LinearLayout) rootView, ivTrainer, tvDate, tvTrainer, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
