/*
 * Binds the group header layout, a LinearLayout root that holds one image view and one text view.
 * inflate hands the inflated root to bind. bind looks up iv_group, then tv_group_name, and throws
 * if either is absent, so any instance it returns has both views present.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final TextView tvGroupName;

  private ActivityGroupHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGroup,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivGroup = ivGroup;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent without being attached; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If iv_group is missing, id is still R.id.iv_group at the break, so the error names that view
    // and tv_group_name is never looked up.
    missingId: {
      id = R.id.iv_group;
      ImageView ivGroup = rootView.findViewById(id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityGroupHeaderBinding((LinearLayout) rootView, ivGroup, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
