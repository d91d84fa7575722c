/*
 * Provides non-null typed access to tv_month inside an activity_trainee_follow_up_item_header_old
 * layout whose root is a RelativeLayout. It has the same shape and ID as
 * ActivityTraineeFollowUpItemHeader2Binding but is tied to its own layout resource, so inflating
 * it never yields the other layout.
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

/**
 * A {@link ViewBinding} for {@link R.layout#activity_trainee_follow_up_item_header_old
 * activity_trainee_follow_up_item_header_old.xml}.
 */
public final class ActivityTraineeFollowUpItemHeaderOldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned once in the constructor from bind's lookup; it is never null on a returned instance.
   */
  @NonNull
  public final TextView tvMonth;

  private ActivityTraineeFollowUpItemHeaderOldBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraineeFollowUpItemHeaderOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the result is free-standing and ready to be added
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineeFollowUpItemHeaderOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trainee_follow_up_item_header_old, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraineeFollowUpItemHeaderOldBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      return new ActivityTraineeFollowUpItemHeaderOldBinding((RelativeLayout) rootView, tvMonth);
    }
    // Reached only when tv_month was not found, so the resource name here is always the one for
    // tv_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
