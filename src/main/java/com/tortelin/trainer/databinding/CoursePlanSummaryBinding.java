/*
 * Holds typed references to the views of the course_plan_summary layout so callers reach them as
 * fields instead of repeated lookups. Either inflate overload builds the layout from the resource
 * and hands its root to bind, or bind is called directly on a root that is already inflated. bind
 * finds every view by id and then passes them all to the private constructor. Each field is set
 * once and never changes, so one instance stays tied to one view tree. If any id is absent, bind
 * throws rather than returning a partial binding.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class CoursePlanSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlCoursePlanInfo;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final RecyclerView rvTrainee;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCommonComment;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHint;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vBg;

  private CoursePlanSummaryBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtContent,
      @NonNull EmptyLayout el, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlCoursePlanInfo, @NonNull RecyclerView rvPhoto,
      @NonNull RecyclerView rvTrainee, @NonNull TitleBar titleBar,
      @NonNull TextView tvCommonComment, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvHint, @NonNull View vBg) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.el = el;
    this.llContent = llContent;
    this.rlCoursePlanInfo = rlCoursePlanInfo;
    this.rvPhoto = rvPhoto;
    this.rvTrainee = rvTrainee;
    this.titleBar = titleBar;
    this.tvCommonComment = tvCommonComment;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePlanSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root: with no parent the inflater has nothing to derive layout parameters
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePlanSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the parent's type
    // without attaching, and it returns this layout's own root rather than the parent, which bind
    // needs. Attaching happens below only on request, and then parent must not be null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.course_plan_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePlanSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_course_plan_info;
      RelativeLayout rlCoursePlanInfo = rootView.findViewById(id);
      if (rlCoursePlanInfo == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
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

      id = R.id.tv_common_comment;
      TextView tvCommonComment = rootView.findViewById(id);
      if (tvCommonComment == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a root of another type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new CoursePlanSummaryBinding((RelativeLayout) rootView, edtContent, el, llContent,
          rlCoursePlanInfo, rvPhoto, rvTrainee, titleBar, tvCommonComment, tvConfirm, tvContent,
          tvHint, vBg);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // rv_photo is missing, the message names that id and no later views are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
