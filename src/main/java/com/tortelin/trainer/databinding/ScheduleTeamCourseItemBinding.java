/*
 * Binds the schedule_team_course_item layout, whose root is a ConstraintLayout, to the root plus
 * five typed child references. inflate loads the layout and forwards the root to bind. bind looks
 * up tv_schedule_name, tv_status, tv_substitute, tv_trainee_name and v_course_line in that order
 * and throws a NullPointerException naming the first id it cannot find.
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

public final class ScheduleTeamCourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind sets both from the passed root. A change
   * made through either one affects the same view.
   */
  @NonNull
  public final ConstraintLayout clCourseRoot;

  @NonNull
  public final TextView tvScheduleName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubstitute;

  @NonNull
  public final TextView tvTraineeName;

  /**
   * Typed as plain View, so only View methods are available without a cast, and any view type
   * under v_course_line satisfies the lookup.
   */
  @NonNull
  public final View vCourseLine;

  private ScheduleTeamCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCourseRoot, @NonNull TextView tvScheduleName,
      @NonNull TextView tvStatus, @NonNull TextView tvSubstitute, @NonNull TextView tvTraineeName,
      @NonNull View vCourseLine) {
    this.rootView = rootView;
    this.clCourseRoot = clCourseRoot;
    this.tvScheduleName = tvScheduleName;
    this.tvStatus = tvStatus;
    this.tvSubstitute = tvSubstitute;
    this.tvTraineeName = tvTraineeName;
    this.vCourseLine = vCourseLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleTeamCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleTeamCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_team_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleTeamCourseItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
    // ClassCastException even when every child id is present, and no missing-id message is
    // produced.
    ConstraintLayout clCourseRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_schedule_name;
      TextView tvScheduleName = rootView.findViewById(id);
      if (tvScheduleName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_substitute;
      TextView tvSubstitute = rootView.findViewById(id);
      if (tvSubstitute == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      id = R.id.v_course_line;
      View vCourseLine = rootView.findViewById(id);
      if (vCourseLine == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. The earlier cast on the same object
      // already succeeded, so this one cannot fail.
      return new ScheduleTeamCourseItemBinding((ConstraintLayout) rootView, clCourseRoot,
          tvScheduleName, tvStatus, tvSubstitute, tvTraineeName, vCourseLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
