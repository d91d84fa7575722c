/*
 * Wraps the schedule container layout, whose root is a LinearLayout, with typed references to its
 * back image, two radio buttons, SegmentedGroup and CustomViewPager. Both inflate overloads
 * inflate the layout and pass its root to bind. bind resolves every view by id and builds an
 * instance only when all five are found, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.CustomViewPager;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivityScheduleContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton rbTeamSchedule;

  @NonNull
  public final RadioButton rbTrainerCourse;

  @NonNull
  public final SegmentedGroup segmentedGroup;

  @NonNull
  public final CustomViewPager vp;

  /**
   * Private, so instances come only from bind after every view has passed its null check.
   */
  private ActivityScheduleContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RadioButton rbTeamSchedule,
      @NonNull RadioButton rbTrainerCourse, @NonNull SegmentedGroup segmentedGroup,
      @NonNull CustomViewPager vp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rbTeamSchedule = rbTeamSchedule;
    this.rbTrainerCourse = rbTrainerCourse;
    this.segmentedGroup = segmentedGroup;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so parent only lends layout params, then added
   * by hand; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityScheduleContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rb_team_schedule;
      RadioButton rbTeamSchedule = rootView.findViewById(id);
      if (rbTeamSchedule == null) {
        break missingId;
      }

      id = R.id.rb_trainer_course;
      RadioButton rbTrainerCourse = rootView.findViewById(id);
      if (rbTrainerCourse == null) {
        break missingId;
      }

      id = R.id.segmentedGroup;
      SegmentedGroup segmentedGroup = rootView.findViewById(id);
      if (segmentedGroup == null) {
        break missingId;
      }

      id = R.id.vp;
      CustomViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityScheduleContainerBinding((LinearLayout) rootView, ivBack, rbTeamSchedule,
          rbTrainerCourse, segmentedGroup, vp);
    }
    // Reached only through a break, with id still set to the failed lookup; a missing
    // rb_team_schedule gives a message ending in ":id/rb_team_schedule", and the views after it go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
