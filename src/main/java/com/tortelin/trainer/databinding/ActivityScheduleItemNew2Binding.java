/*
 * Gives typed, final references to the views of the activity_schedule_item_new_2 layout, so
 * callers reach them as fields instead of repeating findViewById calls. Both inflate overloads end
 * in bind, which is the only way to get an instance. bind searches the root for twelve ids in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. Once
 * built, the object holds no other state, and its fields never change.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

public final class ActivityScheduleItemNew2Binding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts it to LinearLayout, so the layout's
   * top element must be a LinearLayout or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the view found at iv_head to this widget type, so a view of another type under that
   * id fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ImageTextView ivHead;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llTrainee;

  /**
   * Only the view reference is held here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvTrainee;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubstitute;

  @NonNull
  public final TextView tvTraineeName;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityScheduleItemNew2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageTextView ivHead, @NonNull LinearLayout llCenter, @NonNull LinearLayout llTrainee,
      @NonNull RecyclerView rvTrainee, @NonNull TextView tvCenterName, @NonNull TextView tvComment,
      @NonNull TextView tvDuration, @NonNull TextView tvName, @NonNull TextView tvStartTime,
      @NonNull TextView tvStatus, @NonNull TextView tvSubstitute, @NonNull TextView tvTraineeName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llCenter = llCenter;
    this.llTrainee = llTrainee;
    this.rvTrainee = rvTrainee;
    this.tvCenterName = tvCenterName;
    this.tvComment = tvComment;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvSubstitute = tvSubstitute;
    this.tvTraineeName = tvTraineeName;
  }

  /**
   * Always returns the same root view passed to bind, never a new inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityScheduleItemNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityScheduleItemNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself and use parent only to build
    // layout params. Passing true would return parent instead, and bind would then search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_schedule_item_new_2, parent, false);
    // Adding the view after inflation keeps the returned root equal to the layout root while still
    // attaching it to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id surfaces here as an exception from bind, after the view may already be
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleItemNew2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Any break skips the return and lands on the throw below, with id still holding the failed
    // lookup. For example, if ll_trainee is absent, iv_head and ll_center pass and the error names
    // ll_trainee.
    missingId: {
      id = R.id.iv_head;
      ImageTextView ivHead = (ImageTextView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = (LinearLayout) rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_trainee;
      LinearLayout llTrainee = (LinearLayout) rootView.findViewById(id);
      if (llTrainee == null) {
        break missingId;
      }

      id = R.id.rv_trainee;
      RecyclerView rvTrainee = (RecyclerView) rootView.findViewById(id);
      if (rvTrainee == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = (TextView) rootView.findViewById(id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_substitute;
      TextView tvSubstitute = (TextView) rootView.findViewById(id);
      if (tvSubstitute == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = (TextView) rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new ActivityScheduleItemNew2Binding((LinearLayout) rootView, ivHead, llCenter,
          llTrainee, rvTrainee, tvCenterName, tvComment, tvDuration, tvName, tvStartTime, tvStatus,
          tvSubstitute, tvTraineeName);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
