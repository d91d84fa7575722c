/*
 * Binds the group_course_trainee_order_item layout: a LinearLayout root with nine required
 * children, one RelativeLayout and eight TextViews. Each inflate overload ends in bind. bind
 * checks the children one by one in field order and either constructs the holder with all nine
 * references or throws with the name of the first ID it cannot find. The references are final, so
 * a holder describes one inflated tree for its whole life.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class GroupCourseTraineeOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only non-TextView child. It is found by R.id.rl_container under the LinearLayout root.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvGroupCourse;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Private constructor: bind is the only caller, and it passes references already checked against
   * null.
   */
  private GroupCourseTraineeOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvCancel, @NonNull TextView tvComment,
      @NonNull TextView tvCourseName, @NonNull TextView tvGroupCourse, @NonNull TextView tvName,
      @NonNull TextView tvSeat, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.tvCancel = tvCancel;
    this.tvComment = tvComment;
    this.tvCourseName = tvCourseName;
    this.tvGroupCourse = tvGroupCourse;
    this.tvName = tvName;
    this.tvSeat = tvSeat;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupCourseTraineeOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupCourseTraineeOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root rather than parent. addView attaches it
    // afterwards only when requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.group_course_trainee_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupCourseTraineeOrderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Nine lookups, from rl_container to tv_time. Because id is overwritten before each
    // findViewById, a break leaves it at the failing ID. For example, a missing tv_seat yields the
    // name of R.id.tv_seat after six successful lookups.
    missingId: {
      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_group_course;
      TextView tvGroupCourse = rootView.findViewById(id);
      if (tvGroupCourse == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_seat;
      TextView tvSeat = rootView.findViewById(id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only with all nine views found. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new GroupCourseTraineeOrderItemBinding((LinearLayout) rootView, rlContainer, tvCancel,
          tvComment, tvCourseName, tvGroupCourse, tvName, tvSeat, tvStatus, tvTime);
    }
    // Maps the numeric ID in id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
