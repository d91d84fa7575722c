/*
 * Gives typed access to the views of the approval_list_item layout, the largest of these view sets
 * with twenty-one required children. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks each child up by ID in a fixed order and passes them all to the private
 * constructor. If any lookup returns null, bind instead throws an exception naming that ID. Every
 * public field is final, so once a binding is returned its views never change and none is null.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

public final class ApprovalListItemBinding implements ViewBinding {
  /**
   * Private so the root is read only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llFreeGivenCount;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Declared as the project's ImageTextView, so bind casts the found view to that type and fails
   * if the layout uses another class for riv_head.
   */
  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountHint;

  @NonNull
  public final TextView tvApprovalName;

  @NonNull
  public final TextView tvApprovalType;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNameHint;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFreeGiven;

  @NonNull
  public final TextView tvFreeGivenCount;

  @NonNull
  public final TextView tvFreeGivenCountHint;

  @NonNull
  public final TextView tvFreeGivenHint;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTraineeName;

  @NonNull
  public final TextView tvTraineeNameHint;

  /**
   * Typed as plain View, so bind accepts any view class under this ID without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vUnread;

  /**
   * Parameters must follow the same order as the arguments in bind. Most are TextView, so swapping
   * two of them still compiles but silently points the fields at the wrong views.
   */
  private ApprovalListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llFreeGivenCount, @NonNull LinearLayout llInfo,
      @NonNull ImageTextView rivHead, @NonNull TextView tvAmount, @NonNull TextView tvAmountHint,
      @NonNull TextView tvApprovalName, @NonNull TextView tvApprovalType,
      @NonNull TextView tvCardName, @NonNull TextView tvCardNameHint,
      @NonNull TextView tvCenterName, @NonNull TextView tvDate, @NonNull TextView tvFreeGiven,
      @NonNull TextView tvFreeGivenCount, @NonNull TextView tvFreeGivenCountHint,
      @NonNull TextView tvFreeGivenHint, @NonNull TextView tvStatus,
      @NonNull TextView tvTraineeName, @NonNull TextView tvTraineeNameHint, @NonNull View vLine,
      @NonNull View vUnread) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llFreeGivenCount = llFreeGivenCount;
    this.llInfo = llInfo;
    this.rivHead = rivHead;
    this.tvAmount = tvAmount;
    this.tvAmountHint = tvAmountHint;
    this.tvApprovalName = tvApprovalName;
    this.tvApprovalType = tvApprovalType;
    this.tvCardName = tvCardName;
    this.tvCardNameHint = tvCardNameHint;
    this.tvCenterName = tvCenterName;
    this.tvDate = tvDate;
    this.tvFreeGiven = tvFreeGiven;
    this.tvFreeGivenCount = tvFreeGivenCount;
    this.tvFreeGivenCountHint = tvFreeGivenCountHint;
    this.tvFreeGivenHint = tvFreeGivenHint;
    this.tvStatus = tvStatus;
    this.tvTraineeName = tvTraineeName;
    this.tvTraineeNameHint = tvTraineeNameHint;
    this.vLine = vLine;
    this.vUnread = vUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach, so the root gets no
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false here; the parent, when given, only supplies layout params, and
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.approval_list_item, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labelled block skips the return below and falls through to the throw.
    // At that point id still holds the ID that was just tried. For example, a missing tv_card_name
    // stops the checks there, even if later views such as tv_status are also missing.
    missingId: {
      id = R.id.iv_icon;
      // The cast throws ClassCastException if a view with this ID exists but is not an ImageView;
      // a null result means no view in the tree has the ID.
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_free_given_count;
      LinearLayout llFreeGivenCount = (LinearLayout) rootView.findViewById(id);
      if (llFreeGivenCount == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = (LinearLayout) rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = (ImageTextView) rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_hint;
      TextView tvAmountHint = (TextView) rootView.findViewById(id);
      if (tvAmountHint == null) {
        break missingId;
      }

      id = R.id.tv_approval_name;
      TextView tvApprovalName = (TextView) rootView.findViewById(id);
      if (tvApprovalName == null) {
        break missingId;
      }

      id = R.id.tv_approval_type;
      TextView tvApprovalType = (TextView) rootView.findViewById(id);
      if (tvApprovalType == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = (TextView) rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_name_hint;
      TextView tvCardNameHint = (TextView) rootView.findViewById(id);
      if (tvCardNameHint == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = (TextView) rootView.findViewById(id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_free_given;
      TextView tvFreeGiven = (TextView) rootView.findViewById(id);
      if (tvFreeGiven == null) {
        break missingId;
      }

      id = R.id.tv_free_given_count;
      TextView tvFreeGivenCount = (TextView) rootView.findViewById(id);
      if (tvFreeGivenCount == null) {
        break missingId;
      }

      id = R.id.tv_free_given_count_hint;
      TextView tvFreeGivenCountHint = (TextView) rootView.findViewById(id);
      if (tvFreeGivenCountHint == null) {
        break missingId;
      }

      id = R.id.tv_free_given_hint;
      TextView tvFreeGivenHint = (TextView) rootView.findViewById(id);
      if (tvFreeGivenHint == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = (TextView) rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name_hint;
      TextView tvTraineeNameHint = (TextView) rootView.findViewById(id);
      if (tvTraineeNameHint == null) {
        break missingId;
      }

      id = R.id.v_line;
      // findViewById also matches the root itself, so a root carrying this ID would be returned
      // here.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_unread;
      View vUnread = rootView.findViewById(id);
      if (vUnread == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root cast throws
      // ClassCastException if the layout's top-level view is not a ConstraintLayout.
      return new ApprovalListItemBinding((ConstraintLayout) rootView, ivIcon, llFreeGivenCount,
          llInfo, rivHead, tvAmount, tvAmountHint, tvApprovalName, tvApprovalType, tvCardName,
          tvCardNameHint, tvCenterName, tvDate, tvFreeGiven, tvFreeGivenCount,
          tvFreeGivenCountHint, tvFreeGivenHint, tvStatus, tvTraineeName, tvTraineeNameHint, vLine,
          vUnread);
    }
    // Turns the integer ID into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never get a binding
    // with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
