/*
 * Binds layout activity_worktop_approval under a LinearLayout root: four ImageViews and two
 * RelativeLayouts. inflate passes the inflated tree to bind, which finds each ID in turn, stops at
 * the first absent one and throws a NullPointerException naming it. Otherwise bind calls the
 * private constructor, so every field of an instance is non-null.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityWorktopApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivApproval1 and ivApproval1Unread come from distinct IDs, so the layout must contain both, and
   * either one missing aborts bind.
   */
  @NonNull
  public final ImageView ivApproval1;

  @NonNull
  public final ImageView ivApproval1Unread;

  @NonNull
  public final ImageView ivApproval2;

  @NonNull
  public final ImageView ivApproval2Unread;

  @NonNull
  public final RelativeLayout rlApprovalMine;

  @NonNull
  public final RelativeLayout rlApprovalSponsored;

  private ActivityWorktopApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivApproval1, @NonNull ImageView ivApproval1Unread,
      @NonNull ImageView ivApproval2, @NonNull ImageView ivApproval2Unread,
      @NonNull RelativeLayout rlApprovalMine, @NonNull RelativeLayout rlApprovalSponsored) {
    this.rootView = rootView;
    this.ivApproval1 = ivApproval1;
    this.ivApproval1Unread = ivApproval1Unread;
    this.ivApproval2 = ivApproval2;
    this.ivApproval2Unread = ivApproval2Unread;
    this.rlApprovalMine = rlApprovalMine;
    this.rlApprovalSponsored = rlApprovalSponsored;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorktopApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since that branch calls parent.addView;
   * with false, parent only supplies LayoutParams during inflation.
   */
  @NonNull
  public static ActivityWorktopApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_worktop_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all six IDs; a missing ID leads to the
   * NullPointerException below, and a root of another type to a ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static ActivityWorktopApprovalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      // The six lookups run in field-name order, so with both iv_approval_2 and rl_approval_mine
      // absent, the message names only iv_approval_2.
      id = R.id.iv_approval_1;
      ImageView ivApproval1 = rootView.findViewById(id);
      if (ivApproval1 == null) {
        break missingId;
      }

      id = R.id.iv_approval_1_unread;
      ImageView ivApproval1Unread = rootView.findViewById(id);
      if (ivApproval1Unread == null) {
        break missingId;
      }

      id = R.id.iv_approval_2;
      ImageView ivApproval2 = rootView.findViewById(id);
      if (ivApproval2 == null) {
        break missingId;
      }

      id = R.id.iv_approval_2_unread;
      ImageView ivApproval2Unread = rootView.findViewById(id);
      if (ivApproval2Unread == null) {
        break missingId;
      }

      id = R.id.rl_approval_mine;
      RelativeLayout rlApprovalMine = rootView.findViewById(id);
      if (rlApprovalMine == null) {
        break missingId;
      }

      id = R.id.rl_approval_sponsored;
      RelativeLayout rlApprovalSponsored = rootView.findViewById(id);
      if (rlApprovalSponsored == null) {
        break missingId;
      }

      return new ActivityWorktopApprovalBinding((LinearLayout) rootView, ivApproval1,
          ivApproval1Unread, ivApproval2, ivApproval2Unread, rlApprovalMine, rlApprovalSponsored);
    }
    // id is the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
