/*
 * Wraps the view tree of the approval_substitute_detail layout in one object whose public final
 * fields point at its nineteen required child views. One of them is a nested
 * ApprovalSubstituteInfoItemBinding for the info block. Both inflate overloads build the tree from
 * the layout resource and pass its root to bind, and bind is the only place an instance is
 * created. bind looks up every child by id before calling the constructor, so a binding is
 * returned only with all fields set, and a layout lacking any id makes it throw instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class ApprovalSubstituteDetailBinding implements ViewBinding {
  /**
   * The view given to bind, held as a RelativeLayout after the cast in bind; getRoot returns this
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivRecall;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llAddComment;

  /**
   * Held as a binding rather than a View, so the include's text views are reached through it, for
   * example llInfo.tvCourseName.
   */
  @NonNull
  public final ApprovalSubstituteInfoItemBinding llInfo;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout llRecall;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTrainee;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddComment;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRecall;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the only caller, and bind passes only references it has already checked
   * for null.
   */
  private ApprovalSubstituteDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull EmptyLayout el, @NonNull ImageView ivComment,
      @NonNull ImageView ivRecall, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llAddComment, @NonNull ApprovalSubstituteInfoItemBinding llInfo,
      @NonNull LinearLayout llOperate, @NonNull LinearLayout llRecall, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvTrainee, @NonNull TitleBar titleBar,
      @NonNull TextView tvAddComment, @NonNull TextView tvAgree, @NonNull TextView tvProgress,
      @NonNull TextView tvRecall, @NonNull TextView tvReject, @NonNull TextView tvTransfer,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.el = el;
    this.ivComment = ivComment;
    this.ivRecall = ivRecall;
    this.ivStatus = ivStatus;
    this.llAddComment = llAddComment;
    this.llInfo = llInfo;
    this.llOperate = llOperate;
    this.llRecall = llRecall;
    this.rv = rv;
    this.rvTrainee = rvTrainee;
    this.titleBar = titleBar;
    this.tvAddComment = tvAddComment;
    this.tvAgree = tvAgree;
    this.tvProgress = tvProgress;
    this.tvRecall = tvRecall;
    this.tvReject = tvReject;
    this.tvTransfer = tvTransfer;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ApprovalSubstituteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToParent false, and the parent is used only to build the root's
   * layout params; attaching is then done with addView. Passing true with a null parent fails with
   * a NullPointerException at addView.
   */
  @NonNull
  public static ApprovalSubstituteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.approval_substitute_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. rootView must be a RelativeLayout, or
   * the cast before the constructor throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static ApprovalSubstituteDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each null result breaks out of this labeled block while id still holds the id just tried, so
    // the code after the block knows which view was missing; views later in the order are never
    // checked.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_recall;
      ImageView ivRecall = rootView.findViewById(id);
      if (ivRecall == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_add_comment;
      LinearLayout llAddComment = rootView.findViewById(id);
      if (llAddComment == null) {
        break missingId;
      }

      id = R.id.ll_info;
      View llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }
      // Any view missing inside the include makes the nested bind throw with its own id, such as
      // tv_start_time, not ll_info.
      ApprovalSubstituteInfoItemBinding binding_llInfo = ApprovalSubstituteInfoItemBinding.bind(llInfo);

      id = R.id.ll_operate;
      LinearLayout llOperate = rootView.findViewById(id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.ll_recall;
      LinearLayout llRecall = rootView.findViewById(id);
      if (llRecall == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_trainee;
      RecyclerView rvTrainee = rootView.findViewById(id);
      if (rvTrainee == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_comment;
      TextView tvAddComment = rootView.findViewById(id);
      if (tvAddComment == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_recall;
      TextView tvRecall = rootView.findViewById(id);
      if (tvRecall == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = rootView.findViewById(id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view.
      return new ApprovalSubstituteDetailBinding((RelativeLayout) rootView, clBottom, el, ivComment,
          ivRecall, ivStatus, llAddComment, binding_llInfo, llOperate, llRecall, rv, rvTrainee,
          titleBar, tvAddComment, tvAgree, tvProgress, tvRecall, tvReject, tvTransfer, vLine);
    }
    // getResourceName turns the int id into its full name of the form package:type/entry, so with
    // tv_agree missing the message ends in ":id/tv_agree".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
