/*
 * Binds the approval_substitute_trainee_item layout, whose ConstraintLayout root holds an
 * ImageTextView and a TextView found by the ids riv_head and tv_name. inflate builds the tree, and
 * bind resolves both children, throwing if either is absent.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

public final class ApprovalSubstituteTraineeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final TextView tvName;

  /**
   * Private; reached only from bind once both views are found.
   */
  private ApprovalSubstituteTraineeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextView rivHead, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rivHead = rivHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalSubstituteTraineeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root itself when attachToParent is true, so parent
   * must then be non-null.
   */
  @NonNull
  public static ApprovalSubstituteTraineeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.approval_substitute_trainee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalSubstituteTraineeItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // riv_head is checked first, so if both views are missing the message names riv_head.
    missingId: {
      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed; a root of another type
      // throws ClassCastException here.
      return new ApprovalSubstituteTraineeItemBinding((ConstraintLayout) rootView, rivHead, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
