/*
 * Binds the studio_course_data_chart_detail_trainee_item layout to public final fields: an
 * ImageTextView and four TextViews under a RelativeLayout root. Callers obtain it through either
 * inflate overload or through bind on an existing view. In both cases bind checks riv_head,
 * tv_amount, tv_course_name, tv_date and tv_name in that order. It returns a binding only if all
 * are present and otherwise throws a NullPointerException naming the earliest missing id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

public final class StudioCourseDataChartDetailTraineeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so the only route to an instance is bind, which has already confirmed each argument
   * is non-null.
   */
  private StudioCourseDataChartDetailTraineeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView rivHead, @NonNull TextView tvAmount, @NonNull TextView tvCourseName,
      @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rivHead = rivHead;
    this.tvAmount = tvAmount;
    this.tvCourseName = tvCourseName;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioCourseDataChartDetailTraineeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root gets no layout parameters
    // from a container at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioCourseDataChartDetailTraineeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and then calling addView keeps bind working on the inflated
    // root itself. With attachment on, inflate would return the parent instead of the inflated
    // root.
    View root = inflater.inflate(R.layout.studio_course_data_chart_detail_trainee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioCourseDataChartDetailTraineeItemBinding bind(@NonNull View rootView) {
    // Each step assigns id before searching, so when the block is left by a break, id names
    // exactly the view that was not found. For example, if only tv_date is missing, the first
    // three checks pass and the exception reports tv_date.
    int id;
    missingId: {
      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after all five views are found; a different root
      // type throws ClassCastException here.
      return new StudioCourseDataChartDetailTraineeItemBinding((RelativeLayout) rootView, rivHead,
          tvAmount, tvCourseName, tvDate, tvName);
    }
    // Builds the exception text from the resource name of the failing id rather than its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
