/*
 * Turns the trainee_group_edit_item resource into a binding for one row: a RelativeLayout root
 * also exposed as rl, a delete ImageView, an ImageTextView and a name TextView. inflate builds the
 * row and calls bind, which finds three children by id and throws NullPointerException naming the
 * first one missing.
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
import com.tortelin.trainer.widget.ImageTextView;

public final class TraineeGroupEditItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageTextView rivHead;

  /**
   * Same instance as rootView; bind does not look it up by id.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvName;

  private TraineeGroupEditItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageTextView rivHead, @NonNull RelativeLayout rl,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rivHead = rivHead;
    this.rl = rl;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeGroupEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeGroupEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row root is returned; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.trainee_group_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeGroupEditItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      // Does not assign id, so a later failure still reports the tv_name id set next; the cast
      // throws if the root is not a RelativeLayout.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.tv_name;
      // Search is limited to this row's tree, so a tv_name id also used in other layouts finds
      // this row's own view.
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and rl are passed as the same object.
      return new TraineeGroupEditItemBinding((RelativeLayout) rootView, ivDelete, rivHead, rl,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
