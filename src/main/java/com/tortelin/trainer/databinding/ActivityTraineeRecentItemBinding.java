/*
 * Binds one swipeable row of the recent trainee list, whose root is itself the swipe layout, to
 * its flag, head, two containers, two text views and a plain View. inflate builds the row and bind
 * checks seven ids in order, reusing the root for the swipe layout. Only when all seven are found
 * does bind call the private constructor, so no field is null. The first missing id ends binding
 * with a NullPointerException naming it.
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
import com.tortelin.trainer.widget.CircleColorFlag;
import com.tortelin.trainer.widget.ImageTextView;
import com.daimajia.swipe.SwipeLayout;

public final class ActivityTraineeRecentItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final CircleColorFlag ccfFlag;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Refers to the same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view;

  private ActivityTraineeRecentItemBinding(@NonNull SwipeLayout rootView,
      @NonNull CircleColorFlag ccfFlag, @NonNull ImageTextView rivHead,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlItem,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull View view) {
    this.rootView = rootView;
    this.ccfFlag = ccfFlag;
    this.rivHead = rivHead;
    this.rlDelete = rlDelete;
    this.rlItem = rlItem;
    this.swipeLayout = swipeLayout;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraineeRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineeRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only after inflation, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_trainee_recent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraineeRecentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its id before the lookup so a break carries the failing id to the message
      // below.
      id = R.id.ccf_flag;
      CircleColorFlag ccfFlag = rootView.findViewById(id);
      if (ccfFlag == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // The root view itself is the swipe layout
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      // The swipe layout above comes from a cast with no id check, so a root of another type
      // throws ClassCastException before tv_desc is looked up.
      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast a second time here; since the earlier cast already succeeded, this one
      // cannot fail.
      return new ActivityTraineeRecentItemBinding((SwipeLayout) rootView, ccfFlag, rivHead,
          rlDelete, rlItem, swipeLayout, tvDesc, tvName, view);
    }
    // For a missing tv_name the message ends in id/tv_name, the resource name of the id left by
    // the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
