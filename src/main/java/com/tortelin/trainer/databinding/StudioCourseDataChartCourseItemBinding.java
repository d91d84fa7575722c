/*
 * Binds the studio_course_data_chart_course_item layout, a RelativeLayout root with four
 * TextViews, to public final fields. Both inflate overloads end in bind. bind looks up the four
 * ids in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find.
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

public final class StudioCourseDataChartCourseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Reached only from bind, after all four TextViews have been found, which is what backs the
   * NonNull annotations on the fields.
   */
  private StudioCourseDataChartCourseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvColor, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvColor = tvColor;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioCourseDataChartCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioCourseDataChartCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters are built; attachment happens in the next
    // step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.studio_course_data_chart_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioCourseDataChartCourseItemBinding bind(@NonNull View rootView) {
    // Lookups stop at the first failure. For example, if tv_amount and tv_color are found but
    // tv_name is absent, the break leaves id at tv_name and tv_num is never searched.
    int id;
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new StudioCourseDataChartCourseItemBinding((RelativeLayout) rootView, tvAmount,
          tvColor, tvName, tvNum);
    }
    // The failing id is converted to its resource name so the exception text identifies the view
    // that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
