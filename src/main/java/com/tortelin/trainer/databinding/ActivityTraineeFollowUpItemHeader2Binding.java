/*
 * Binds an activity_trainee_follow_up_item_header_2 layout: a RelativeLayout root holding one
 * required TextView, tv_month. inflate produces the root and delegates to bind. bind throws with
 * the resource name if tv_month is absent and otherwise returns an instance whose two fields never
 * change.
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
 * A {@link ViewBinding} for {@link R.layout#activity_trainee_follow_up_item_header_2
 * activity_trainee_follow_up_item_header_2.xml}.
 */
public final class ActivityTraineeFollowUpItemHeader2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found anywhere under the root, including the root itself if it carries tv_month.
   */
  @NonNull
  public final TextView tvMonth;

  private ActivityTraineeFollowUpItemHeader2Binding(@NonNull RelativeLayout rootView,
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
  public static ActivityTraineeFollowUpItemHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineeFollowUpItemHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by hand after inflation, so bind receives the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_trainee_follow_up_item_header_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraineeFollowUpItemHeader2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // With a single lookup, the failure path can only ever report tv_month.
    missingId: {
      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a different root class throws
      // ClassCastException.
      return new ActivityTraineeFollowUpItemHeader2Binding((RelativeLayout) rootView, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
