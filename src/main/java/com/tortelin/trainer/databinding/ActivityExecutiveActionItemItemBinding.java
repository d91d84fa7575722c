/*
 * Wraps the activity_executive_action_item_item layout, a LinearLayout holding four TextViews, so
 * callers reach those children through typed final fields instead of repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind finds each child once and
 * either stores the views in a new instance or throws a NullPointerException naming the first
 * absent id. The instance keeps no other state, so the fields stay valid for as long as the
 * inflated tree is used.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityExecutiveActionItemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvWeight;

  private ActivityExecutiveActionItemItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGroup, @NonNull TextView tvHeartRate, @NonNull TextView tvNumber,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.tvGroup = tvGroup;
    this.tvHeartRate = tvHeartRate;
    this.tvNumber = tvNumber;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExecutiveActionItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExecutiveActionItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it, while false keeps the inflater
    // from attaching, so root is the inflated view itself rather than parent.
    View root = inflater.inflate(R.layout.activity_executive_action_item_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExecutiveActionItemItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss, so if tv_group and tv_weight were
    // both absent, only tv_group would be named in the exception.
    missingId: {
      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      TextView tvHeartRate = rootView.findViewById(id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; binding a view of another type
      // throws ClassCastException here.
      return new ActivityExecutiveActionItemItemBinding((LinearLayout) rootView, tvGroup,
          tvHeartRate, tvNumber, tvWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
