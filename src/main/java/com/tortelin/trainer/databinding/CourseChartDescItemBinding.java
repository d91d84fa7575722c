/*
 * Binds course_chart_desc_item, a RelativeLayout row with a name text, a number text and a colour
 * view, and exposes them as final fields. bind looks up the three children in order and returns
 * the binding only when all of them exist; otherwise it throws and names the first missing id.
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

public final class CourseChartDescItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Typed as plain View, so any view under v_color satisfies the lookup.
   */
  @NonNull
  public final View vColor;

  private CourseChartDescItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull View vColor) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.vColor = vColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseChartDescItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseChartDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_chart_desc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseChartDescItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup leaves id on the child just searched and breaks out, so with tv_num absent,
    // the thrown message ends in id/tv_num and v_color is never searched.
    missingId: {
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

      id = R.id.v_color;
      View vColor = rootView.findViewById(id);
      if (vColor == null) {
        break missingId;
      }

      // The root cast comes last, after all three children are found; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new CourseChartDescItemBinding((RelativeLayout) rootView, tvName, tvNum, vColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
