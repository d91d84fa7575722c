/*
 * Binds the views of the deposit_detail layout to typed fields so callers can reach each one
 * without doing their own lookups. Either one of the inflate methods creates the layout and passes
 * its new root to bind, or bind is called directly on a view tree that already exists. bind looks
 * up every child id in a fixed order and stops at the first one that is absent, throwing an
 * exception that names that id. The private constructor runs only when all lookups succeed, so
 * each public field of a finished binding refers to a live view from the same tree.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

public final class DepositDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind fills it by casting the
   * view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentHint;

  @NonNull
  public final TextView tvCurrentStatus;

  @NonNull
  public final TextView tvCurrentStatusHint;

  @NonNull
  public final TextView tvDepositPhotoHint;

  @NonNull
  public final TextView tvDepositType;

  @NonNull
  public final TextView tvDepositTypeHint;

  @NonNull
  public final TextView tvEffectiveDays;

  @NonNull
  public final TextView tvEffectiveDaysHint;

  @NonNull
  public final TextView tvEffectiveEndDate;

  @NonNull
  public final TextView tvEffectiveEndDateHint;

  @NonNull
  public final TextView tvEmptyPhoto;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoHint;

  @NonNull
  public final TextView tvPayDate;

  @NonNull
  public final TextView tvPayDateHint;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvPayMethodHint;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReceipt;

  @NonNull
  public final TextView tvSeller;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Declared as a plain View, so bind accepts any view class under v_line here and under v_line_2
   * below.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * Private, so an instance can only come from bind, either directly or through inflate, which
   * passes a non-null view for every argument.
   */
  private DepositDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llTotal,
      @NonNull ImageTextView rivHead, @NonNull RecyclerView rv, @NonNull TitleBar titleBar,
      @NonNull TextView tvAgreement, @NonNull TextView tvAmount, @NonNull TextView tvComment,
      @NonNull TextView tvCommentHint, @NonNull TextView tvCurrentStatus,
      @NonNull TextView tvCurrentStatusHint, @NonNull TextView tvDepositPhotoHint,
      @NonNull TextView tvDepositType, @NonNull TextView tvDepositTypeHint,
      @NonNull TextView tvEffectiveDays, @NonNull TextView tvEffectiveDaysHint,
      @NonNull TextView tvEffectiveEndDate, @NonNull TextView tvEffectiveEndDateHint,
      @NonNull TextView tvEmptyPhoto, @NonNull TextView tvName, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderNoHint, @NonNull TextView tvPayDate,
      @NonNull TextView tvPayDateHint, @NonNull TextView tvPayMethod,
      @NonNull TextView tvPayMethodHint, @NonNull TextView tvPhone, @NonNull TextView tvReceipt,
      @NonNull TextView tvSeller, @NonNull TextView tvTotalAmount, @NonNull View vLine,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.llTotal = llTotal;
    this.rivHead = rivHead;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvAmount = tvAmount;
    this.tvComment = tvComment;
    this.tvCommentHint = tvCommentHint;
    this.tvCurrentStatus = tvCurrentStatus;
    this.tvCurrentStatusHint = tvCurrentStatusHint;
    this.tvDepositPhotoHint = tvDepositPhotoHint;
    this.tvDepositType = tvDepositType;
    this.tvDepositTypeHint = tvDepositTypeHint;
    this.tvEffectiveDays = tvEffectiveDays;
    this.tvEffectiveDaysHint = tvEffectiveDaysHint;
    this.tvEffectiveEndDate = tvEffectiveEndDate;
    this.tvEffectiveEndDateHint = tvEffectiveEndDateHint;
    this.tvEmptyPhoto = tvEmptyPhoto;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoHint = tvOrderNoHint;
    this.tvPayDate = tvPayDate;
    this.tvPayDateHint = tvPayDateHint;
    this.tvPayMethod = tvPayMethod;
    this.tvPayMethodHint = tvPayMethodHint;
    this.tvPhone = tvPhone;
    this.tvReceipt = tvReceipt;
    this.tvSeller = tvSeller;
    this.tvTotalAmount = tvTotalAmount;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, matching the cast bind applies to the
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached. With a null parent, LayoutInflater does
   * not build layout params from the root's layout_ attributes; that is left to whatever container
   * adds the view later.
   */
  @NonNull
  public static DepositDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets LayoutInflater create layout params that suit it. When attachToParent is
   * true the parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static DepositDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent; that root is the view bind needs. Any attachment happens on the next lines instead.
    View root = inflater.inflate(R.layout.deposit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, including one inflated elsewhere.
   * findViewById searches the view itself and all of its descendants, so the ids may sit at any
   * depth.
   */
  @NonNull
  public static DepositDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the lines after this block, where id still holds the
    // lookup that failed. For example, if tv_comment is absent, the lookups from ll_total through
    // tv_amount have succeeded, id equals R.id.tv_comment, and nothing after it is searched.
    missingId: {
      id = R.id.ll_total;
      // findViewById is generic, so a view found under this id but of a different class fails with
      // ClassCastException at this assignment and never reaches the null check.
      LinearLayout llTotal = rootView.findViewById(id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_hint;
      TextView tvCommentHint = rootView.findViewById(id);
      if (tvCommentHint == null) {
        break missingId;
      }

      id = R.id.tv_current_status;
      TextView tvCurrentStatus = rootView.findViewById(id);
      if (tvCurrentStatus == null) {
        break missingId;
      }

      id = R.id.tv_current_status_hint;
      TextView tvCurrentStatusHint = rootView.findViewById(id);
      if (tvCurrentStatusHint == null) {
        break missingId;
      }

      id = R.id.tv_deposit_photo_hint;
      TextView tvDepositPhotoHint = rootView.findViewById(id);
      if (tvDepositPhotoHint == null) {
        break missingId;
      }

      id = R.id.tv_deposit_type;
      TextView tvDepositType = rootView.findViewById(id);
      if (tvDepositType == null) {
        break missingId;
      }

      id = R.id.tv_deposit_type_hint;
      TextView tvDepositTypeHint = rootView.findViewById(id);
      if (tvDepositTypeHint == null) {
        break missingId;
      }

      id = R.id.tv_effective_days;
      TextView tvEffectiveDays = rootView.findViewById(id);
      if (tvEffectiveDays == null) {
        break missingId;
      }

      id = R.id.tv_effective_days_hint;
      TextView tvEffectiveDaysHint = rootView.findViewById(id);
      if (tvEffectiveDaysHint == null) {
        break missingId;
      }

      id = R.id.tv_effective_end_date;
      TextView tvEffectiveEndDate = rootView.findViewById(id);
      if (tvEffectiveEndDate == null) {
        break missingId;
      }

      id = R.id.tv_effective_end_date_hint;
      TextView tvEffectiveEndDateHint = rootView.findViewById(id);
      if (tvEffectiveEndDateHint == null) {
        break missingId;
      }

      id = R.id.tv_empty_photo;
      TextView tvEmptyPhoto = rootView.findViewById(id);
      if (tvEmptyPhoto == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_no_hint;
      TextView tvOrderNoHint = rootView.findViewById(id);
      if (tvOrderNoHint == null) {
        break missingId;
      }

      id = R.id.tv_pay_date;
      TextView tvPayDate = rootView.findViewById(id);
      if (tvPayDate == null) {
        break missingId;
      }

      id = R.id.tv_pay_date_hint;
      TextView tvPayDateHint = rootView.findViewById(id);
      if (tvPayDateHint == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = rootView.findViewById(id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_pay_method_hint;
      TextView tvPayMethodHint = rootView.findViewById(id);
      if (tvPayMethodHint == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_receipt;
      TextView tvReceipt = rootView.findViewById(id);
      if (tvReceipt == null) {
        break missingId;
      }

      id = R.id.tv_seller;
      TextView tvSeller = rootView.findViewById(id);
      if (tvSeller == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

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

      // The root is cast only here, after every child lookup has passed. A root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view exception.
      return new DepositDetailBinding((ConstraintLayout) rootView, llTotal, rivHead, rv, titleBar,
          tvAgreement, tvAmount, tvComment, tvCommentHint, tvCurrentStatus, tvCurrentStatusHint,
          tvDepositPhotoHint, tvDepositType, tvDepositTypeHint, tvEffectiveDays, tvEffectiveDaysHint,
          tvEffectiveEndDate, tvEffectiveEndDateHint, tvEmptyPhoto, tvName, tvOrderNo, tvOrderNoHint,
          tvPayDate, tvPayDateHint, tvPayMethod, tvPayMethodHint, tvPhone, tvReceipt, tvSeller,
          tvTotalAmount, vLine, vLine2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the absent view instead of printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a view the fields require; in that case no binding is
    // constructed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
