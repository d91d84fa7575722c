/*
 * Wraps an activity_trainee_follow_up_item layout whose root is a MaterialRippleLayout from the
 * material-ripple library, exposing its two required TextViews. bind confirms both exist before
 * constructing, so every public field is non-null. The inflate overloads only produce a root and
 * delegate to bind.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tortelin.trainer.R;

/**
 * A {@link ViewBinding} for {@link R.layout#activity_trainee_follow_up_item
 * activity_trainee_follow_up_item.xml}.
 */
public final class ActivityTraineeFollowUpItemBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private ActivityTraineeFollowUpItemBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraineeFollowUpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineeFollowUpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching below instead keeps the returned view the
    // MaterialRippleLayout itself.
    View root = inflater.inflate(R.layout.activity_trainee_follow_up_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraineeFollowUpItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_content;
      // findViewById searches the root and its whole subtree, so tv_content may sit at any depth
      // below the ripple layout.
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // A root of any other class makes this cast throw ClassCastException, separate from the
      // missing-view error below.
      return new ActivityTraineeFollowUpItemBinding((MaterialRippleLayout) rootView, tvContent,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
