/*
 * Binds the item_private_group_course layout, a RelativeLayout root with three text views.
 * Inflating through either overload, or calling bind on an already inflated row, yields a holder
 * whose references never change. bind throws NullPointerException carrying the resource name of
 * the first view it cannot find.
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

public final class ItemPrivateGroupCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUndercarriageStatus;

  private ItemPrivateGroupCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCourseName, @NonNull TextView tvPrice,
      @NonNull TextView tvUndercarriageStatus) {
    this.rootView = rootView;
    this.tvCourseName = tvCourseName;
    this.tvPrice = tvPrice;
    this.tvUndercarriageStatus = tvUndercarriageStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateGroupCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root is left without layout
    // params supplied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateGroupCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always this layout's root, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.item_private_group_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateGroupCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run course name, then price, then status; the first null ends the sequence with id
      // still pointing at that view.
      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_undercarriage_status;
      TextView tvUndercarriageStatus = rootView.findViewById(id);
      if (tvUndercarriageStatus == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemPrivateGroupCourseBinding((RelativeLayout) rootView, tvCourseName, tvPrice,
          tvUndercarriageStatus);
    }
    // Only reachable through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
