/*
 * Binds one group row of the team schedule list: arrow image, class image, class name and class
 * count. inflate creates the row from its layout and passes the root to bind, which checks four
 * ids in order and builds the holder only when all are found. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class ActivityScheduleTeamParentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageTextView ivClass;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassNum;

  /**
   * Reached only from bind after every lookup returned non-null, which the NonNull fields rely on.
   */
  private ActivityScheduleTeamParentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageTextView ivClass, @NonNull TextView tvClassName,
      @NonNull TextView tvClassNum) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivClass = ivClass;
    this.tvClassName = tvClassName;
    this.tvClassNum = tvClassNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleTeamParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleTeamParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null; the view is added once through addView,
    // not by the inflater.
    View root = inflater.inflate(R.layout.activity_schedule_team_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleTeamParentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // An id that exists in R but is absent from this layout's tree still makes findViewById return
    // null, which ends the block and leads to the throw below.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_class;
      ImageTextView ivClass = rootView.findViewById(id);
      if (ivClass == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_num;
      TextView tvClassNum = rootView.findViewById(id);
      if (tvClassNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityScheduleTeamParentItemBinding((RelativeLayout) rootView, ivArrow, ivClass,
          tvClassName, tvClassNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
