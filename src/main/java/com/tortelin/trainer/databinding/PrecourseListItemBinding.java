/*
 * Binds the precourse_list_item row, whose root is a SwipeLayout from the daimajia swipe library.
 * bind resolves an image view, thirteen text views and three plain View children. The root is also
 * exposed as swipeLayout without any id lookup. Both inflate overloads create the row and hand it
 * to bind. bind checks the children in declaration order and stops at the first missing id, so a
 * returned binding has every field set.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.daimajia.swipe.SwipeLayout;

public final class PrecourseListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Not found by id: bind takes it from the root view itself, so the layout needs no matching id
   * for it.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvActivateMode;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvApprovalDetail;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDepositAmount;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNeedPayAmount;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  private PrecourseListItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvActivateMode,
      @NonNull TextView tvAmount, @NonNull TextView tvApprovalDetail, @NonNull TextView tvComment,
      @NonNull TextView tvCount, @NonNull TextView tvCouponAmount, @NonNull TextView tvCourseName,
      @NonNull TextView tvDelete, @NonNull TextView tvDepositAmount, @NonNull TextView tvEdit,
      @NonNull TextView tvNeedPayAmount, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvStatus, @NonNull View vLine, @NonNull View vLine2,
      @NonNull View vLine3) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.swipeLayout = swipeLayout;
    this.tvActivateMode = tvActivateMode;
    this.tvAmount = tvAmount;
    this.tvApprovalDetail = tvApprovalDetail;
    this.tvComment = tvComment;
    this.tvCount = tvCount;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCourseName = tvCourseName;
    this.tvDelete = tvDelete;
    this.tvDepositAmount = tvDepositAmount;
    this.tvEdit = tvEdit;
    this.tvNeedPayAmount = tvNeedPayAmount;
    this.tvPriceUnit = tvPriceUnit;
    this.tvStatus = tvStatus;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrecourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is created without parent layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrecourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout parameters, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.precourse_list_item, parent, false);
    if (attachToParent) {
      // Only runs for a true attachToParent, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrecourseListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you otherwise would not do.
    int id;
    // Each step sets id before its lookup, so a failed lookup leaves id on the missing entry. For
    // example, if tv_comment is absent, iv_check through tv_approval_detail resolve, id ends at
    // R.id.tv_comment, and the remaining twelve ids are never checked.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      // This cast runs after iv_check is found, so a root that is not a SwipeLayout throws
      // ClassCastException before any text view is searched.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_activate_mode;
      TextView tvActivateMode = rootView.findViewById(id);
      if (tvActivateMode == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_approval_detail;
      TextView tvApprovalDetail = rootView.findViewById(id);
      if (tvApprovalDetail == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = rootView.findViewById(id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_deposit_amount;
      TextView tvDepositAmount = rootView.findViewById(id);
      if (tvDepositAmount == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_need_pay_amount;
      TextView tvNeedPayAmount = rootView.findViewById(id);
      if (tvNeedPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = rootView.findViewById(id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // These three lookups ask only for View, so any view type carrying these ids satisfies them.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = rootView.findViewById(id);
      if (vLine3 == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot() and swipeLayout return the same
      // SwipeLayout.
      return new PrecourseListItemBinding((SwipeLayout) rootView, ivCheck, swipeLayout,
          tvActivateMode, tvAmount, tvApprovalDetail, tvComment, tvCount, tvCouponAmount,
          tvCourseName, tvDelete, tvDepositAmount, tvEdit, tvNeedPayAmount, tvPriceUnit, tvStatus,
          vLine, vLine2, vLine3);
    }
    // Reached only through a break; getResourceName turns the numeric id left by the failed step
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
