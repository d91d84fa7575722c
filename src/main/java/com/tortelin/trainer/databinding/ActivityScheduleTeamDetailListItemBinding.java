/*
 * Binds one row of the team schedule detail list: head and status images, a time icon, a trainee
 * area, duration, hint, status, time and name texts, and two plain views. inflate loads the row
 * layout and passes its root to bind, which checks eleven ids in order, while the root itself
 * becomes rlParent without a lookup. The first missing id aborts with a NullPointerException
 * naming it, so callers only get a binding with all twelve views set.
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
import com.tortelin.trainer.widget.ImageTextView;

public final class ActivityScheduleTeamDetailListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView ivHead;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTime;

  /**
   * Refers to the same object as rootView, as set in bind, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rlTrainee;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTraineeName;

  /**
   * vBorder and view9 are typed only as View, so only View methods such as visibility or
   * background are available on them without a cast.
   */
  @NonNull
  public final View vBorder;

  @NonNull
  public final View view9;

  private ActivityScheduleTeamDetailListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView ivHead, @NonNull ImageView ivStatus, @NonNull ImageView ivTime,
      @NonNull RelativeLayout rlParent, @NonNull RelativeLayout rlTrainee,
      @NonNull TextView tvDuration, @NonNull TextView tvHint, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTraineeName, @NonNull View vBorder,
      @NonNull View view9) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivStatus = ivStatus;
    this.ivTime = ivTime;
    this.rlParent = rlParent;
    this.rlTrainee = rlTrainee;
    this.tvDuration = tvDuration;
    this.tvHint = tvHint;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTraineeName = tvTraineeName;
    this.vBorder = vBorder;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleTeamDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; true calls addView on it.
   */
  @NonNull
  public static ActivityScheduleTeamDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule_team_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleTeamDetailListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageTextView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      // The root serves as rlParent, so there is no findViewById and no break here. id keeps
      // R.id.iv_time, but that value is only read after a break, and the next step overwrites it.
      // A root of another type throws ClassCastException here, before any later id is checked, so
      // a missing later view is never reported in that case.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rl_trainee;
      RelativeLayout rlTrainee = rootView.findViewById(id);
      if (rlTrainee == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      id = R.id.v_border;
      View vBorder = rootView.findViewById(id);
      if (vBorder == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      // rootView and rlParent come from casts of the same object, so both fields hold one view.
      return new ActivityScheduleTeamDetailListItemBinding((RelativeLayout) rootView, ivHead,
          ivStatus, ivTime, rlParent, rlTrainee, tvDuration, tvHint, tvStatus, tvTime, tvTraineeName,
          vBorder, view9);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.tortelin.trainer:id/view9".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
