/*
 * Binds the activity_schedule_class_sort_item layout, whose root must be a RelativeLayout
 * containing a TextView with id tv_sort, exposed as tvSort.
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

public final class ActivityScheduleClassSortItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSort;

  private ActivityScheduleClassSortItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleClassSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleClassSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root for bind. The manual addView below handles attaching
    // when asked.
    View root = inflater.inflate(R.layout.activity_schedule_class_sort_item, parent, false);
    // Setting attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleClassSortItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing tv_sort is reported before a wrong root
      // type is.
      return new ActivityScheduleClassSortItemBinding((RelativeLayout) rootView, tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
