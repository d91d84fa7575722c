/*
 * Exposes the eighteen required child views of the activity_worktop_new_2 layout as final typed
 * fields; the layout's root is a ConstraintLayout. The two inflate overloads build that layout and
 * delegate to bind. bind looks up each child by id and stops at the first one that is absent,
 * throwing a NullPointerException that names it. Otherwise it passes all eighteen views plus the
 * root to the private constructor. The fields are typed as ImageView, TextView, RecyclerView,
 * SwipeRefreshLayout or plain View, so callers can use each widget's API without casting.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

/**
 * As a ViewBinding, getRoot returns the top view to hand to setContentView or a container. The
 * narrower return type keeps that view typed as ConstraintLayout.
 */
public final class ActivityWorktopNew2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivApprovalMine;

  @NonNull
  public final ImageView ivApprovalUnread1;

  @NonNull
  public final ImageView ivApprovalUnread2;

  @NonNull
  public final ImageView ivMineApproval;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivToDoCard;

  @NonNull
  public final RecyclerView rvChart;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvScheduleNum;

  @NonNull
  public final TextView tvUnreadMsgTitle;

  /**
   * The v-prefixed fields are typed as plain View, so the layout may use any view class for those
   * ids and callers get only View methods on them.
   */
  @NonNull
  public final View vApproval;

  @NonNull
  public final View vCard;

  @NonNull
  public final View vScheduleNum;

  @NonNull
  public final View vTop;

  @NonNull
  public final View vTop2;

  /**
   * Parameters follow field declaration order and the bind lookups. Several share a type and are
   * passed by position, so swapping two of the same type would still compile but bind the wrong
   * views.
   */
  private ActivityWorktopNew2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivApprovalMine, @NonNull ImageView ivApprovalUnread1,
      @NonNull ImageView ivApprovalUnread2, @NonNull ImageView ivMineApproval,
      @NonNull ImageView ivNotification, @NonNull ImageView ivToDoCard,
      @NonNull RecyclerView rvChart, @NonNull RecyclerView rvMenu,
      @NonNull SwipeRefreshLayout srfList, @NonNull TextView tvCenterName,
      @NonNull TextView tvScheduleNum, @NonNull TextView tvUnreadMsgTitle, @NonNull View vApproval,
      @NonNull View vCard, @NonNull View vScheduleNum, @NonNull View vTop, @NonNull View vTop2) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivApprovalMine = ivApprovalMine;
    this.ivApprovalUnread1 = ivApprovalUnread1;
    this.ivApprovalUnread2 = ivApprovalUnread2;
    this.ivMineApproval = ivMineApproval;
    this.ivNotification = ivNotification;
    this.ivToDoCard = ivToDoCard;
    this.rvChart = rvChart;
    this.rvMenu = rvMenu;
    this.srfList = srfList;
    this.tvCenterName = tvCenterName;
    this.tvScheduleNum = tvScheduleNum;
    this.tvUnreadMsgTitle = tvUnreadMsgTitle;
    this.vApproval = vApproval;
    this.vCard = vCard;
    this.vScheduleNum = vScheduleNum;
    this.vTop = vTop;
    this.vTop2 = vTop2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorktopNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorktopNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater borrow parent only for layout params. The explicit addView
    // below does any attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_worktop_new_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorktopNew2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eighteen lookups run in declaration order. For example, if both iv_notification and rv_menu
    // are absent, the block is left at iv_notification with id still holding it, so only that id
    // appears in the message.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_approval_mine;
      ImageView ivApprovalMine = rootView.findViewById(id);
      if (ivApprovalMine == null) {
        break missingId;
      }

      id = R.id.iv_approval_unread_1;
      ImageView ivApprovalUnread1 = rootView.findViewById(id);
      if (ivApprovalUnread1 == null) {
        break missingId;
      }

      id = R.id.iv_approval_unread_2;
      ImageView ivApprovalUnread2 = rootView.findViewById(id);
      if (ivApprovalUnread2 == null) {
        break missingId;
      }

      id = R.id.iv_mine_approval;
      ImageView ivMineApproval = rootView.findViewById(id);
      if (ivMineApproval == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_to_do_card;
      ImageView ivToDoCard = rootView.findViewById(id);
      if (ivToDoCard == null) {
        break missingId;
      }

      id = R.id.rv_chart;
      RecyclerView rvChart = rootView.findViewById(id);
      if (rvChart == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.srf_list;
      SwipeRefreshLayout srfList = rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = rootView.findViewById(id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_schedule_num;
      TextView tvScheduleNum = rootView.findViewById(id);
      if (tvScheduleNum == null) {
        break missingId;
      }

      id = R.id.tv_unread_msg_title;
      TextView tvUnreadMsgTitle = rootView.findViewById(id);
      if (tvUnreadMsgTitle == null) {
        break missingId;
      }

      id = R.id.v_approval;
      View vApproval = rootView.findViewById(id);
      if (vApproval == null) {
        break missingId;
      }

      id = R.id.v_card;
      View vCard = rootView.findViewById(id);
      if (vCard == null) {
        break missingId;
      }

      id = R.id.v_schedule_num;
      View vScheduleNum = rootView.findViewById(id);
      if (vScheduleNum == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.v_top_2;
      View vTop2 = rootView.findViewById(id);
      if (vTop2 == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return non-null. The root is cast rather than
      // looked up, so a root that is not a ConstraintLayout fails here with ClassCastException.
      return new ActivityWorktopNew2Binding((ConstraintLayout) rootView, ivAdd, ivApprovalMine,
          ivApprovalUnread1, ivApprovalUnread2, ivMineApproval, ivNotification, ivToDoCard, rvChart,
          rvMenu, srfList, tvCenterName, tvScheduleNum, tvUnreadMsgTitle, vApproval, vCard,
          vScheduleNum, vTop, vTop2);
    }
    // Runs only after a break. getResourceName converts the stored numeric id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
