/*
 * Holds typed references to the four required children of the
 * studio_group_course_data_chart_detail_trainee_item layout, whose root is a RelativeLayout.
 * inflate builds the view and passes it to bind. bind checks the ids in order and throws on the
 * first one that is absent.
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

public final class StudioGroupCourseDataChartDetailTraineeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDetail;

  private StudioGroupCourseDataChartDetailTraineeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvAmount, @NonNull TextView tvCourseName,
      @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvAmount = tvAmount;
    this.tvCourseName = tvCourseName;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioGroupCourseDataChartDetailTraineeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until it gets
    // layout params from the container it is added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioGroupCourseDataChartDetailTraineeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the item root itself, while a non-null
    // parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.studio_group_course_data_chart_detail_trainee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioGroupCourseDataChartDetailTraineeItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return with id naming that view. With iv_arrow present and
    // tv_amount absent, the message names tv_amount, and tv_course_name and tv_detail are never
    // looked up.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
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

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound view is a RelativeLayout.
      return new StudioGroupCourseDataChartDetailTraineeItemBinding((RelativeLayout) rootView, ivArrow,
          tvAmount, tvCourseName, tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
