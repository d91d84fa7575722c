/*
 * Exposes the views of the add-private-class layout as typed final fields, with a LinearLayout as
 * the root. Either inflate overload inflates the layout and passes the result to bind, and bind
 * can also wrap a tree that already exists. bind resolves fourteen children one after another,
 * stops at the first one it cannot find and reports that id in a NullPointerException. If all are
 * found, the private constructor stores them once, and the binding keeps no other state.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityAddPrivateClassBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout root must be that type or binding
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RelativeLayout rlClassNum;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlCourseName;

  @NonNull
  public final RelativeLayout rlTotalAmount;

  @NonNull
  public final RelativeLayout rlTrainee;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvClassNum;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseNameHint;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTrainee;

  /**
   * Reached only from bind, after each view has been confirmed non-null.
   */
  private ActivityAddPrivateClassBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull RelativeLayout rlClassNum,
      @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlCourseName,
      @NonNull RelativeLayout rlTotalAmount, @NonNull RelativeLayout rlTrainee,
      @NonNull TitleBar titleBar, @NonNull TextView tvClassNum, @NonNull TextView tvComment,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseNameHint,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTrainee) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.rlClassNum = rlClassNum;
    this.rlComment = rlComment;
    this.rlCourseName = rlCourseName;
    this.rlTotalAmount = rlTotalAmount;
    this.rlTrainee = rlTrainee;
    this.titleBar = titleBar;
    this.tvClassNum = tvClassNum;
    this.tvComment = tvComment;
    this.tvCourseName = tvCourseName;
    this.tvCourseNameHint = tvCourseNameHint;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTrainee = tvTrainee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPrivateClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPrivateClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing true would make the inflater return parent, and
    // bind would then search the wrong view, so the root is added manually below.
    View root = inflater.inflate(R.layout.activity_add_private_class, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. A null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPrivateClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order sets which id is reported. A layout lacking both btn_confirm and tv_trainee
      // breaks out at btn_confirm.
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rl_class_num;
      RelativeLayout rlClassNum = rootView.findViewById(id);
      if (rlClassNum == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_course_name;
      RelativeLayout rlCourseName = rootView.findViewById(id);
      if (rlCourseName == null) {
        break missingId;
      }

      id = R.id.rl_total_amount;
      RelativeLayout rlTotalAmount = rootView.findViewById(id);
      if (rlTotalAmount == null) {
        break missingId;
      }

      id = R.id.rl_trainee;
      RelativeLayout rlTrainee = rootView.findViewById(id);
      if (rlTrainee == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_class_num;
      TextView tvClassNum = rootView.findViewById(id);
      if (tvClassNum == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      // tv_course_name_hint is required like every other view here. Removing it from the layout
      // makes bind throw even if everything else is present.
      id = R.id.tv_course_name_hint;
      TextView tvCourseNameHint = rootView.findViewById(id);
      if (tvCourseNameHint == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_trainee;
      TextView tvTrainee = rootView.findViewById(id);
      if (tvTrainee == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityAddPrivateClassBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          rlClassNum, rlComment, rlCourseName, rlTotalAmount, rlTrainee, titleBar, tvClassNum,
          tvComment, tvCourseName, tvCourseNameHint, tvTotalAmount, tvTrainee);
    }
    // id still holds the value assigned just before the failed lookup. Its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
