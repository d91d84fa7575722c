/*
 * Binds the approval_substitute_info_item layout, which has five text views under a LinearLayout
 * root, looked up by id in bind after either inflate overload builds the tree.
 * ApprovalSubstituteDetailBinding.bind also calls bind on the view it finds as ll_info, so that
 * included view must itself be this LinearLayout root.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ApprovalSubstituteInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCurrentTrainer;

  @NonNull
  public final TextView tvNewTrainer;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSubstituteType;

  /**
   * Private; only bind constructs it, after every argument has been checked for null.
   */
  private ApprovalSubstituteInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCourseName, @NonNull TextView tvCurrentTrainer,
      @NonNull TextView tvNewTrainer, @NonNull TextView tvStartTime,
      @NonNull TextView tvSubstituteType) {
    this.rootView = rootView;
    this.tvCourseName = tvCourseName;
    this.tvCurrentTrainer = tvCurrentTrainer;
    this.tvNewTrainer = tvNewTrainer;
    this.tvStartTime = tvStartTime;
    this.tvSubstituteType = tvSubstituteType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalSubstituteInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated with attach false and then added by hand, so a true flag with a null parent throws at
   * addView.
   */
  @NonNull
  public static ApprovalSubstituteInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.approval_substitute_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order, starting with tv_course_name. The cast to LinearLayout happens only
   * after all five lookups succeed, and a root of another type throws ClassCastException there.
   */
  @NonNull
  public static ApprovalSubstituteInfoItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_current_trainer;
      TextView tvCurrentTrainer = rootView.findViewById(id);
      if (tvCurrentTrainer == null) {
        break missingId;
      }

      id = R.id.tv_new_trainer;
      TextView tvNewTrainer = rootView.findViewById(id);
      if (tvNewTrainer == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_substitute_type;
      TextView tvSubstituteType = rootView.findViewById(id);
      if (tvSubstituteType == null) {
        break missingId;
      }

      return new ApprovalSubstituteInfoItemBinding((LinearLayout) rootView, tvCourseName,
          tvCurrentTrainer, tvNewTrainer, tvStartTime, tvSubstituteType);
    }
    // If, say, tv_new_trainer is absent, id still equals R.id.tv_new_trainer here and the
    // exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
