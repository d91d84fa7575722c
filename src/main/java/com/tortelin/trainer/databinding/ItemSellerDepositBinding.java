/*
 * Binds the item_seller_deposit row layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which finds an avatar ImageTextView and four TextViews by id and wraps them
 * with the ConstraintLayout root. The constructor is private, so instances come only from inflate
 * or bind. Every field is final, so one instance can stay with its inflated row for that row's
 * whole life.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

public final class ItemSellerDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDepositAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private ItemSellerDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextView rivHead, @NonNull TextView tvDate, @NonNull TextView tvDepositAmount,
      @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.rivHead = rivHead;
    this.tvDate = tvDate;
    this.tvDepositAmount = tvDepositAmount;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellerDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the view by hand, so the parent only supplies
   * layout params while inflating. When attachToParent is true, parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static ItemSellerDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_seller_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellerDepositBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so a break from the block leaves it naming
    // the first view that was not found.
    int id;
    missingId: {
      id = R.id.riv_head;
      ImageTextView rivHead = (ImageTextView) rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_deposit_amount;
      TextView tvDepositAmount = (TextView) rootView.findViewById(id);
      if (tvDepositAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ItemSellerDepositBinding((ConstraintLayout) rootView, rivHead, tvDate,
          tvDepositAmount, tvName, tvStatus);
    }
    // getResourceName turns the int id into "package:id/name" text; for example, a missing tv_date
    // gives a message ending in ":id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
