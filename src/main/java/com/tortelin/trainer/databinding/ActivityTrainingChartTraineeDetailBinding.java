/*
 * Binds the views of the activity_training_chart_trainee_detail layout to typed final fields, so
 * callers can reach them without their own lookups. Either inflate overload builds the layout and
 * passes its root to bind. bind finds each required child by id and builds the object only when
 * every lookup succeeds. Any missing view stops binding with an exception that names the first id
 * not found. getRoot then returns the RelativeLayout that was bound.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityTrainingChartTraineeDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's root class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clSegment;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountType;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseSigned;

  @NonNull
  public final TextView tvCourseUnsigned;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View vCourseSigned;

  @NonNull
  public final View vCourseSignedLine;

  @NonNull
  public final View vCourseUnsigned;

  @NonNull
  public final View vCourseUnsignedLine;

  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * returned a view; this is why every field can be marked non-null.
   */
  private ActivityTrainingChartTraineeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clSegment, @NonNull EmptyLayout el, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rv, @NonNull TitleBar titleBar, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountType, @NonNull TextView tvClassName, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseSigned, @NonNull TextView tvCourseUnsigned, @NonNull TextView tvDate,
      @NonNull View vCourseSigned, @NonNull View vCourseSignedLine, @NonNull View vCourseUnsigned,
      @NonNull View vCourseUnsignedLine, @NonNull View vLine) {
    this.rootView = rootView;
    this.clSegment = clSegment;
    this.el = el;
    this.rlTop = rlTop;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvAmount = tvAmount;
    this.tvAmountType = tvAmountType;
    this.tvClassName = tvClassName;
    this.tvCourseName = tvCourseName;
    this.tvCourseSigned = tvCourseSigned;
    this.tvCourseUnsigned = tvCourseUnsigned;
    this.tvDate = tvDate;
    this.vCourseSigned = vCourseSigned;
    this.vCourseSignedLine = vCourseSignedLine;
    this.vCourseUnsigned = vCourseUnsigned;
    this.vCourseUnsignedLine = vCourseUnsignedLine;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingChartTraineeDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingChartTraineeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attachToParent is true. The parent is still given so
    // that it can build the root's layout params. LayoutInflater would return the parent instead
    // of the layout root if attach were true, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_training_chart_trainee_detail, parent, false);
    if (attachToParent) {
      // A caller that sets attachToParent must also pass a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingChartTraineeDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each lookup that returns null breaks out of this block to the error path below, skipping the
    // constructor call.
    missingId: {
      // Lookups run in this fixed order, so only the first missing id is reported. For example, if
      // tv_date and v_line are both absent, id is R.id.tv_date when the break happens.
      id = R.id.cl_segment;
      // findViewById searches rootView and its descendants; if an id is repeated in the layout,
      // the first view the search reaches is the one bound.
      ConstraintLayout clSegment = rootView.findViewById(id);
      if (clSegment == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_type;
      TextView tvAmountType = rootView.findViewById(id);
      if (tvAmountType == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_signed;
      TextView tvCourseSigned = rootView.findViewById(id);
      if (tvCourseSigned == null) {
        break missingId;
      }

      id = R.id.tv_course_unsigned;
      TextView tvCourseUnsigned = rootView.findViewById(id);
      if (tvCourseUnsigned == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.v_course_signed;
      View vCourseSigned = rootView.findViewById(id);
      if (vCourseSigned == null) {
        break missingId;
      }

      id = R.id.v_course_signed_line;
      View vCourseSignedLine = rootView.findViewById(id);
      if (vCourseSignedLine == null) {
        break missingId;
      }

      id = R.id.v_course_unsigned;
      View vCourseUnsigned = rootView.findViewById(id);
      if (vCourseUnsigned == null) {
        break missingId;
      }

      id = R.id.v_course_unsigned_line;
      View vCourseUnsignedLine = rootView.findViewById(id);
      if (vCourseUnsignedLine == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; a view of another class passes the lookups above
      // and then fails here with ClassCastException.
      return new ActivityTrainingChartTraineeDetailBinding((RelativeLayout) rootView, clSegment, el,
          rlTop, rv, titleBar, tvAmount, tvAmountType, tvClassName, tvCourseName, tvCourseSigned,
          tvCourseUnsigned, tvDate, vCourseSigned, vCourseSignedLine, vCourseUnsigned,
          vCourseUnsignedLine, vLine);
    }
    // Reached only through a break; getResourceName turns the stored id into a name of the form
    // package:id/tv_date, so the message names the view and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
