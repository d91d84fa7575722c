/*
 * Binds the private_course_item layout, a RelativeLayout holding three text views. Both inflate
 * overloads create the tree and always end in bind, which resolves the three views in order and
 * throws if any is missing.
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

public final class PrivateCourseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvTrainer;

  /**
   * Private, so a binding exists only after bind has found all three views.
   */
  private PrivateCourseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCenterName, @NonNull TextView tvCourseName, @NonNull TextView tvTrainer) {
    this.rootView = rootView;
    this.tvCenterName = tvCenterName;
    this.tvCourseName = tvCourseName;
    this.tvTrainer = tvTrainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout parameters, and a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.private_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateCourseItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup: if tv_trainer is absent, tv_center_name and tv_course_name
    // resolve, id ends at R.id.tv_trainer, and the exception names that entry.
    missingId: {
      id = R.id.tv_center_name;
      TextView tvCenterName = rootView.findViewById(id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_trainer;
      TextView tvTrainer = rootView.findViewById(id);
      if (tvTrainer == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another root type throws ClassCastException here.
      return new PrivateCourseItemBinding((RelativeLayout) rootView, tvCenterName, tvCourseName,
          tvTrainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
