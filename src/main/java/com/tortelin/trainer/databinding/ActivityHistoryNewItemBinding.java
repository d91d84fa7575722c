/*
 * Binds a second history row layout with a LinearLayout root, a ripple container, an inner
 * RelativeLayout and two text views. inflate passes the inflated root to bind. bind finds the four
 * views in order and throws on the first that is missing. It reuses the IDs tv_finished_time and
 * tv_name, each looked up only under its own root.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tortelin.trainer.R;

public final class ActivityHistoryNewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout mrSeeDetail;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvFinishedTime;

  @NonNull
  public final TextView tvName;

  private ActivityHistoryNewItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout mrSeeDetail, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvFinishedTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.mrSeeDetail = mrSeeDetail;
    this.rlItem = rlItem;
    this.tvFinishedTime = tvFinishedTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and it must be non-null whenever attachToParent is
    // true, since it is dereferenced.
    View root = inflater.inflate(R.layout.activity_history_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryNewItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; for example, an absent rl_item leaves id as R.id.rl_item, so
    // that view is reported and the two text views are not checked.
    missingId: {
      id = R.id.mr_see_detail;
      MaterialRippleLayout mrSeeDetail = rootView.findViewById(id);
      if (mrSeeDetail == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_finished_time;
      TextView tvFinishedTime = rootView.findViewById(id);
      if (tvFinishedTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityHistoryNewItemBinding((LinearLayout) rootView, mrSeeDetail, rlItem,
          tvFinishedTime, tvName);
    }
    // The numeric ID is turned into its resource name so the NullPointerException names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
