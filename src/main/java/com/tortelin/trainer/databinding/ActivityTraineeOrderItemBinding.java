/*
 * Wraps the inflated trainee order item layout, whose root is a LinearLayout, and holds references
 * to one RelativeLayout container and five text views. Both inflate overloads end in bind, which
 * looks up and checks each child before calling the private constructor. Every public field of a
 * returned instance is therefore non-null, and a missing child makes bind throw rather than return
 * a partly filled object.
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

public final class ActivityTraineeOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvGroupCourse;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ActivityTraineeOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvCourseName,
      @NonNull TextView tvGroupCourse, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.tvCourseName = tvCourseName;
    this.tvGroupCourse = tvGroupCourse;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraineeOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineeOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout parameters without attaching yet; the
    // view is added explicitly below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_trainee_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraineeOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a null result that breaks out of this block leaves
    // id naming that view; lookups run in field order and only the first missing one is reported.
    missingId: {
      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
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

      // This cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityTraineeOrderItemBinding((LinearLayout) rootView, rlContainer,
          tvCourseName, tvGroupCourse, tvName, tvStatus, tvTime);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_status yields a message
    // ending in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
