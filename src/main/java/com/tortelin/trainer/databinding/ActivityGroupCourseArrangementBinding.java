/*
 * Binds the activity_group_course_arrangement layout to ten typed fields under a LinearLayout
 * root: a TitleBar and nine TextViews. Eight of the TextViews form value and hint pairs for course
 * name, date, weekly time and trainer, and the ninth is tvPremise. Callers use inflate, which
 * inflates without attaching and then adds the root to the parent if asked, or they call bind on
 * an existing tree. bind looks up the views one at a time, stops at the first ID it cannot find
 * and throws naming it. Only when all ten are found does it call the private constructor.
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
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityGroupCourseArrangementBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers can use LinearLayout methods on the root
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCourseDate;

  @NonNull
  public final TextView tvCourseDateHint;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseNameHint;

  @NonNull
  public final TextView tvCourseWeekTime;

  @NonNull
  public final TextView tvCourseWeekTimeHint;

  @NonNull
  public final TextView tvPremise;

  @NonNull
  public final TextView tvTrainer;

  @NonNull
  public final TextView tvTrainerHint;

  /**
   * Only bind calls this, after every argument has passed its null check, so all fields are
   * non-null for the life of the instance.
   */
  private ActivityGroupCourseArrangementBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TextView tvCourseDate,
      @NonNull TextView tvCourseDateHint, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseNameHint, @NonNull TextView tvCourseWeekTime,
      @NonNull TextView tvCourseWeekTimeHint, @NonNull TextView tvPremise,
      @NonNull TextView tvTrainer, @NonNull TextView tvTrainerHint) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvCourseDate = tvCourseDate;
    this.tvCourseDateHint = tvCourseDateHint;
    this.tvCourseName = tvCourseName;
    this.tvCourseNameHint = tvCourseNameHint;
    this.tvCourseWeekTime = tvCourseWeekTime;
    this.tvCourseWeekTimeHint = tvCourseWeekTimeHint;
    this.tvPremise = tvPremise;
    this.tvTrainer = tvTrainer;
    this.tvTrainerHint = tvTrainerHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent layout params and nothing attached.
   */
  @NonNull
  public static ActivityGroupCourseArrangementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCourseArrangementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here and left to the addView below, so the inflated root, not the
    // parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_group_course_arrangement, parent, false);
    // A null parent with attachToParent true fails at addView, so callers asking to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCourseArrangementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is overwritten before each one, so after a break it holds
    // the ID that was not found. Example: if tv_premise is absent, the seven lookups before it
    // succeed, the block exits with id equal to R.id.tv_premise, and the exception message ends
    // with its resource name.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_course_date;
      // Each match is assigned to its declared type. A view with this ID but an incompatible class
      // fails with ClassCastException instead of reaching the null check.
      TextView tvCourseDate = rootView.findViewById(id);
      if (tvCourseDate == null) {
        break missingId;
      }

      id = R.id.tv_course_date_hint;
      TextView tvCourseDateHint = rootView.findViewById(id);
      if (tvCourseDateHint == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_name_hint;
      TextView tvCourseNameHint = rootView.findViewById(id);
      if (tvCourseNameHint == null) {
        break missingId;
      }

      id = R.id.tv_course_week_time;
      TextView tvCourseWeekTime = rootView.findViewById(id);
      if (tvCourseWeekTime == null) {
        break missingId;
      }

      id = R.id.tv_course_week_time_hint;
      TextView tvCourseWeekTimeHint = rootView.findViewById(id);
      if (tvCourseWeekTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_premise;
      TextView tvPremise = rootView.findViewById(id);
      if (tvPremise == null) {
        break missingId;
      }

      id = R.id.tv_trainer;
      TextView tvTrainer = rootView.findViewById(id);
      if (tvTrainer == null) {
        break missingId;
      }

      id = R.id.tv_trainer_hint;
      TextView tvTrainerHint = rootView.findViewById(id);
      if (tvTrainerHint == null) {
        break missingId;
      }

      // The root cast succeeds only for a LinearLayout root. Binding the same tree again yields a
      // new instance that refers to the same views.
      return new ActivityGroupCourseArrangementBinding((LinearLayout) rootView, titleBar,
          tvCourseDate, tvCourseDateHint, tvCourseName, tvCourseNameHint, tvCourseWeekTime,
          tvCourseWeekTimeHint, tvPremise, tvTrainer, tvTrainerHint);
    }
    // A missing view surfaces as a NullPointerException rather than a resource error, so callers
    // that catch by type should expect that class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
