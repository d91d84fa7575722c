/*
 * Binds a group row layout with a RelativeLayout root, a check image, a group image and a group
 * name. inflate passes the inflated root to bind, which finds the three views in order and throws
 * on the first missing one. The IDs iv_group and tv_group_name also appear in the header layout,
 * but each lookup runs only inside its own root, so the two layouts do not clash.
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

public final class ActivityGroupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final TextView tvGroupName;

  private ActivityGroupItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivGroup, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivGroup = ivGroup;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it is dereferenced for attaching, so it must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress; for example, a missing iv_check stops at the first step
    // and the error names iv_check alone.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new ActivityGroupItemBinding((RelativeLayout) rootView, ivCheck, ivGroup, tvGroupName);
    }
    // Reports the full resource name of the missing ID inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
