/*
 * Binds layout activity_worktop under a LinearLayout root: an ImageView, a RecyclerView, three
 * RelativeLayouts and six TextViews, three of which use the numbered IDs textView26 to textView28.
 * Each inflate overload inflates the layout and hands the tree to bind, which is the only path to
 * the private constructor. bind checks the eleven IDs in field order and throws a
 * NullPointerException naming the first absent one, so an instance always has every field set.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

/**
 * Holds only final references taken at bind time; binding the same tree again yields a new
 * instance pointing at the same views.
 */
public final class ActivityWorktopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUnread;

  /**
   * Bound by R.id.recyclerView, an ID written exactly as the field name, unlike the snake_case IDs
   * around it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlNewTrainee;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlSchedule;

  /**
   * The fields textView26, textView27 and textView28 are checked like the others, so removing any
   * of those IDs from the layout makes bind throw.
   */
  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView tvNewTraineeNum;

  @NonNull
  public final TextView tvNotificationNum;

  @NonNull
  public final TextView tvTodayOrder;

  private ActivityWorktopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUnread,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlNewTrainee,
      @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlSchedule,
      @NonNull TextView textView26, @NonNull TextView textView27, @NonNull TextView textView28,
      @NonNull TextView tvNewTraineeNum, @NonNull TextView tvNotificationNum,
      @NonNull TextView tvTodayOrder) {
    this.rootView = rootView;
    this.ivUnread = ivUnread;
    this.recyclerView = recyclerView;
    this.rlNewTrainee = rlNewTrainee;
    this.rlNotification = rlNotification;
    this.rlSchedule = rlSchedule;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.tvNewTraineeNum = tvNewTraineeNum;
    this.tvNotificationNum = tvNotificationNum;
    this.tvTodayOrder = tvTodayOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the tree is detached, and its root has no
   * LayoutParams built by a parent.
   */
  @NonNull
  public static ActivityWorktopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorktopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams of its type; attachToRoot stays
    // false, so this method decides whether to add the view.
    View root = inflater.inflate(R.layout.activity_worktop, parent, false);
    // A true flag with a null parent fails on parent.addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast happens only after all lookups pass, so a missing ID
   * is reported before a wrong root type.
   */
  @NonNull
  public static ActivityWorktopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the exception.
    int id;
    // With textView27 and tv_today_order both missing, the checks stop at textView27, and the
    // message names only that ID.
    missingId: {
      id = R.id.iv_unread;
      ImageView ivUnread = rootView.findViewById(id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_new_trainee;
      RelativeLayout rlNewTrainee = rootView.findViewById(id);
      if (rlNewTrainee == null) {
        break missingId;
      }

      id = R.id.rl_notification;
      RelativeLayout rlNotification = rootView.findViewById(id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rl_schedule;
      RelativeLayout rlSchedule = rootView.findViewById(id);
      if (rlSchedule == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.tv_new_trainee_num;
      TextView tvNewTraineeNum = rootView.findViewById(id);
      if (tvNewTraineeNum == null) {
        break missingId;
      }

      id = R.id.tv_notification_num;
      TextView tvNotificationNum = rootView.findViewById(id);
      if (tvNotificationNum == null) {
        break missingId;
      }

      id = R.id.tv_today_order;
      TextView tvTodayOrder = rootView.findViewById(id);
      if (tvTodayOrder == null) {
        break missingId;
      }

      return new ActivityWorktopBinding((LinearLayout) rootView, ivUnread, recyclerView,
          rlNewTrainee, rlNotification, rlSchedule, textView26, textView27, textView28,
          tvNewTraineeNum, tvNotificationNum, tvTodayOrder);
    }
    // getResourceName expands the saved int ID into its readable, package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
