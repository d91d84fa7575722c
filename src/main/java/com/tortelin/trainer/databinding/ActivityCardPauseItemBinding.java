/*
 * Binds one pause-record row: an icon plus four text views for amount, start, end and reason, all
 * inside a LinearLayout root. Inflation goes through the layout resource, then bind, which checks
 * the five children one after another. A holder exists only if all five are found, so every public
 * field is non-null for the holder's lifetime.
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

public final class ActivityCardPauseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPauseReason;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so bind is the only way to get an instance and its null checks always run first.
   */
  private ActivityCardPauseItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPause,
      @NonNull TextView tvAmount, @NonNull TextView tvEndTime, @NonNull TextView tvPauseReason,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.ivPause = ivPause;
    this.tvAmount = tvAmount;
    this.tvEndTime = tvEndTime;
    this.tvPauseReason = tvPauseReason;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardPauseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardPauseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. When attachToParent is true, the caller
    // must supply a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_card_pause_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardPauseItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // The lookups run in this order: iv_pause, tv_amount, tv_end_time, tv_pause_reason,
    // tv_start_time. For example, if only tv_start_time is absent, the first four succeed, the
    // fifth breaks out, and the message names tv_start_time.
    missingId: {
      id = R.id.iv_pause;
      ImageView ivPause = rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_pause_reason;
      TextView tvPauseReason = rootView.findViewById(id);
      if (tvPauseReason == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is the last step, so a tree with the right children but
      // another root type fails here with ClassCastException.
      return new ActivityCardPauseItemBinding((LinearLayout) rootView, ivPause, tvAmount, tvEndTime,
          tvPauseReason, tvStartTime);
    }
    // Reached only through a break, with id left at the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
