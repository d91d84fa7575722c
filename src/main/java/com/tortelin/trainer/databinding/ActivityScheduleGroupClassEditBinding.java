/*
 * Wraps the group class edit layout, exposing its save button, comment field, member list and
 * other rows as typed, non-null fields. inflate builds the tree from the layout resource and
 * passes it to bind. bind resolves sixteen ids in a fixed order and either constructs the binding
 * or throws naming the first id that was absent. Instances only hold references into the view tree
 * they were bound to.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

/**
 * Holds the RelativeLayout root and sixteen child views; all are assigned once by the private
 * constructor, which runs only after bind has found every view.
 */
public final class ActivityScheduleGroupClassEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ImageView ivArrowCourse;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlAdvanceMin;

  @NonNull
  public final RelativeLayout rlCourse;

  @NonNull
  public final RelativeLayout rlRoom;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAdvanceMin;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvTime;

  /**
   * Assigns the references as given; bind has already ruled out nulls, so the NonNull fields hold.
   */
  private ActivityScheduleGroupClassEditBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSave, @NonNull EditText edtComment, @NonNull ImageView ivArrowCourse,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlAdvanceMin,
      @NonNull RelativeLayout rlCourse, @NonNull RelativeLayout rlRoom,
      @NonNull RelativeLayout rlTime, @NonNull RecyclerView rvMember, @NonNull TitleBar titleBar,
      @NonNull TextView tvAdvanceMin, @NonNull TextView tvCenterName, @NonNull TextView tvCourse,
      @NonNull TextView tvMember, @NonNull TextView tvRoom, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtComment = edtComment;
    this.ivArrowCourse = ivArrowCourse;
    this.llBottom = llBottom;
    this.rlAdvanceMin = rlAdvanceMin;
    this.rlCourse = rlCourse;
    this.rlRoom = rlRoom;
    this.rlTime = rlTime;
    this.rvMember = rvMember;
    this.titleBar = titleBar;
    this.tvAdvanceMin = tvAdvanceMin;
    this.tvCenterName = tvCenterName;
    this.tvCourse = tvCourse;
    this.tvMember = tvMember;
    this.tvRoom = tvRoom;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleGroupClassEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleGroupClassEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root itself; parent only
    // supplies layout params, and addView below attaches the root when the caller asks.
    View root = inflater.inflate(R.layout.activity_schedule_group_class_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout, since the constructor call casts it; any of the
   * sixteen ids missing leads to the exception below instead of a binding.
   */
  @NonNull
  public static ActivityScheduleGroupClassEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, with id left at the id
    // that failed.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      // A non-EditText under this id throws ClassCastException here rather than the missing-view
      // error.
      EditText edtComment = (EditText) rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.iv_arrow_course;
      ImageView ivArrowCourse = (ImageView) rootView.findViewById(id);
      if (ivArrowCourse == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_advance_min;
      RelativeLayout rlAdvanceMin = (RelativeLayout) rootView.findViewById(id);
      if (rlAdvanceMin == null) {
        break missingId;
      }

      id = R.id.rl_course;
      RelativeLayout rlCourse = (RelativeLayout) rootView.findViewById(id);
      if (rlCourse == null) {
        break missingId;
      }

      id = R.id.rl_room;
      RelativeLayout rlRoom = (RelativeLayout) rootView.findViewById(id);
      if (rlRoom == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = (RelativeLayout) rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = (RecyclerView) rootView.findViewById(id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_advance_min;
      TextView tvAdvanceMin = (TextView) rootView.findViewById(id);
      if (tvAdvanceMin == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = (TextView) rootView.findViewById(id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = (TextView) rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = (TextView) rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = (TextView) rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached after all sixteen lookups returned non-null.
      return new ActivityScheduleGroupClassEditBinding((RelativeLayout) rootView, btnSave,
          edtComment, ivArrowCourse, llBottom, rlAdvanceMin, rlCourse, rlRoom, rlTime, rvMember,
          titleBar, tvAdvanceMin, tvCenterName, tvCourse, tvMember, tvRoom, tvTime);
    }
    // Because btn_save is checked first, a layout missing both btn_save and tv_time reports
    // btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
