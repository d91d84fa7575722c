/*
 * Wraps the item_class_detail_trainee layout, a ConstraintLayout root holding nine child views, so
 * callers reach each child through a final field instead of repeated lookups. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up every child by id once
 * and hands them to the private constructor, so a binding only exists when all nine children were
 * found. A missing child stops binding with a NullPointerException naming that id, and a child of
 * another type fails on its cast.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

public final class ItemClassDetailTraineeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed ConstraintLayout because bind casts the root
   * view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final RelativeLayout rlCardInfo;

  @NonNull
  public final SuperTextView stvStatus;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRemindNum;

  @NonNull
  public final View vTraineeDetail;

  private ItemClassDetailTraineeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextView rivHead, @NonNull RelativeLayout rlCardInfo,
      @NonNull SuperTextView stvStatus, @NonNull TextView tvCardName, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvPhone, @NonNull TextView tvRemindNum,
      @NonNull View vTraineeDetail) {
    this.rootView = rootView;
    this.rivHead = rivHead;
    this.rlCardInfo = rlCardInfo;
    this.stvStatus = stvStatus;
    this.tvCardName = tvCardName;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPhone = tvPhone;
    this.tvRemindNum = tvRemindNum;
    this.vTraineeDetail = vTraineeDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassDetailTraineeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassDetailTraineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attach is false
    // because inflating with attach true would return the parent instead of the item root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.item_class_detail_trainee, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassDetailTraineeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this block, id
    // names the first child not found, checked in field order from riv_head to v_trainee_detail.
    missingId: {
      id = R.id.riv_head;
      // findViewById searches rootView and its descendants; a view with this id that is not an
      // ImageTextView fails here with ClassCastException rather than the missing-id error.
      ImageTextView rivHead = (ImageTextView) rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rl_card_info;
      RelativeLayout rlCardInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlCardInfo == null) {
        break missingId;
      }

      id = R.id.stv_status;
      SuperTextView stvStatus = (SuperTextView) rootView.findViewById(id);
      if (stvStatus == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = (TextView) rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_remind_num;
      TextView tvRemindNum = (TextView) rootView.findViewById(id);
      if (tvRemindNum == null) {
        break missingId;
      }

      id = R.id.v_trainee_detail;
      View vTraineeDetail = rootView.findViewById(id);
      if (vTraineeDetail == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ItemClassDetailTraineeBinding((ConstraintLayout) rootView, rivHead, rlCardInfo,
          stvStatus, tvCardName, tvName, tvNum, tvPhone, tvRemindNum, vTraineeDetail);
    }
    // For example, if tv_phone is absent, the lookups through tv_num succeed, id is left at
    // R.id.tv_phone, and getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
