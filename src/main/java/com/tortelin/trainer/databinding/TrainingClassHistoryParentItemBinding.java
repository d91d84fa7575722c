/*
 * Binds the training_class_history_parent_item layout, a ConstraintLayout root with an arrow
 * ImageView and four TextViews for number, reminder, status and valid date, to typed fields.
 * inflate builds the row and bind resolves all five children in a fixed order, producing a binding
 * only when none is missing.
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

public final class TrainingClassHistoryParentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvValidDate;

  private TrainingClassHistoryParentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvNum, @NonNull TextView tvRemind,
      @NonNull TextView tvStatus, @NonNull TextView tvValidDate) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvNum = tvNum;
    this.tvRemind = tvRemind;
    this.tvStatus = tvStatus;
    this.tvValidDate = tvValidDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingClassHistoryParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the row is inflated detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingClassHistoryParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is always the inflated layout; if attachToParent
    // is true, parent.addView then inserts it.
    View root = inflater.inflate(R.layout.training_class_history_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingClassHistoryParentItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null: if iv_arrow and tv_valid_date were both missing, only
    // iv_arrow, checked first, appears in the message.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_valid_date;
      TextView tvValidDate = rootView.findViewById(id);
      if (tvValidDate == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, the type getRoot declares.
      return new TrainingClassHistoryParentItemBinding((ConstraintLayout) rootView, ivArrow, tvNum,
          tvRemind, tvStatus, tvValidDate);
    }
    // id still holds the failing lookup's value, which getResourceName expands to
    // package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
