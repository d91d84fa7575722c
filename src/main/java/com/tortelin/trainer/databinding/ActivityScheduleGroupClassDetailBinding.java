/*
 * Wraps the group class detail layout so callers get each of its views as a typed, non-null field
 * instead of looking them up by id. Both inflate overloads build the view tree from the layout
 * resource and hand it to bind. bind finds every required view and either builds the binding or
 * throws, naming the first id it could not find. The binding holds only references into that one
 * tree and keeps no other state, so each inflate or bind call yields a fresh instance over its own
 * views.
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
import com.tortelin.trainer.widget.CustomToolBar;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;

/**
 * Immutable holder of the root and twenty-one child views found beneath it; every field is set
 * once in the private constructor, which only bind calls after all lookups succeeded.
 */
public final class ActivityScheduleGroupClassDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomToolBar ctbToolbar;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivAddTrainee;

  @NonNull
  public final ImageView llCourseRecord;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAddTrainee;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlSelectTrainee;

  @NonNull
  public final RefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvApproveDetail;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvCodeHint;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubstitute;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTraineeSign;

  /**
   * Stores references without checking them; nulls cannot reach here because bind breaks out
   * before construction if any lookup returns null.
   */
  private ActivityScheduleGroupClassDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomToolBar ctbToolbar, @NonNull EmptyLayout emptyLayout,
      @NonNull ImageView ivAddTrainee, @NonNull ImageView llCourseRecord,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llQrCode,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAddTrainee,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlSelectTrainee,
      @NonNull RefreshLayout swipeRefreshLayout, @NonNull TextView tvApprove,
      @NonNull TextView tvApproveDetail, @NonNull TextView tvCenterName,
      @NonNull TextView tvClassName, @NonNull TextView tvCodeHint, @NonNull TextView tvComment,
      @NonNull TextView tvStatus, @NonNull TextView tvSubstitute, @NonNull TextView tvTime,
      @NonNull TextView tvTraineeSign) {
    this.rootView = rootView;
    this.ctbToolbar = ctbToolbar;
    this.emptyLayout = emptyLayout;
    this.ivAddTrainee = ivAddTrainee;
    this.llCourseRecord = llCourseRecord;
    this.llHeader = llHeader;
    this.llQrCode = llQrCode;
    this.recyclerView = recyclerView;
    this.rlAddTrainee = rlAddTrainee;
    this.rlBottom = rlBottom;
    this.rlSelectTrainee = rlSelectTrainee;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvApprove = tvApprove;
    this.tvApproveDetail = tvApproveDetail;
    this.tvCenterName = tvCenterName;
    this.tvClassName = tvClassName;
    this.tvCodeHint = tvCodeHint;
    this.tvComment = tvComment;
    this.tvStatus = tvStatus;
    this.tvSubstitute = tvSubstitute;
    this.tvTime = tvTime;
    this.tvTraineeSign = tvTraineeSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind received, the same object on every call.
    return rootView;
  }

  @NonNull
  public static ActivityScheduleGroupClassDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleGroupClassDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but attachToRoot is
    // false so the call returns the layout's own root rather than the parent; the explicit addView
    // below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_schedule_group_class_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the inflated root whether or not it was attached, so a missing view fails
    // here the same way as in a direct bind call.
    return bind(root);
  }

  /**
   * Looks up each required id beneath rootView in a fixed order and returns a binding only if all
   * twenty-one are found; rootView itself must be a RelativeLayout or the cast at construction
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityScheduleGroupClassDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error path,
    // with id still holding the id last tried.
    missingId: {
      id = R.id.ctb_toolbar;
      CustomToolBar ctbToolbar = (CustomToolBar) rootView.findViewById(id);
      if (ctbToolbar == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = (EmptyLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_add_trainee;
      ImageView ivAddTrainee = (ImageView) rootView.findViewById(id);
      if (ivAddTrainee == null) {
        break missingId;
      }

      id = R.id.ll_course_record;
      // Cast to ImageView; a different view type under this id makes the cast throw
      // ClassCastException instead of the missing-view error.
      ImageView llCourseRecord = (ImageView) rootView.findViewById(id);
      if (llCourseRecord == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = (LinearLayout) rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_qr_code;
      LinearLayout llQrCode = (LinearLayout) rootView.findViewById(id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_add_trainee;
      RelativeLayout rlAddTrainee = (RelativeLayout) rootView.findViewById(id);
      if (rlAddTrainee == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_select_trainee;
      RelativeLayout rlSelectTrainee = (RelativeLayout) rootView.findViewById(id);
      if (rlSelectTrainee == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      RefreshLayout swipeRefreshLayout = (RefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_approve;
      TextView tvApprove = (TextView) rootView.findViewById(id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tv_approve_detail;
      TextView tvApproveDetail = (TextView) rootView.findViewById(id);
      if (tvApproveDetail == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = (TextView) rootView.findViewById(id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = (TextView) rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_code_hint;
      TextView tvCodeHint = (TextView) rootView.findViewById(id);
      if (tvCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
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

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trainee_sign;
      TextView tvTraineeSign = (TextView) rootView.findViewById(id);
      if (tvTraineeSign == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each field of the binding is
      // set.
      return new ActivityScheduleGroupClassDetailBinding((RelativeLayout) rootView, ctbToolbar,
          emptyLayout, ivAddTrainee, llCourseRecord, llHeader, llQrCode, recyclerView,
          rlAddTrainee, rlBottom, rlSelectTrainee, swipeRefreshLayout, tvApprove, tvApproveDetail,
          tvCenterName, tvClassName, tvCodeHint, tvComment, tvStatus, tvSubstitute, tvTime,
          tvTraineeSign);
    }
    // Turns the numeric id into its resource name for the message; because checks run in order, if
    // tv_status and tv_time were both absent the message names tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing view surfaces at bind time with its id rather
    // than as a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
