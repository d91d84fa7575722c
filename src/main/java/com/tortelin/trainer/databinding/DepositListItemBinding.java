/*
 * Binds the six child views of a deposit_list_item row under a RelativeLayout root, using the same
 * inflate-then-bind flow and ordered null checks as the other deposit bindings.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

public final class DepositListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDepositType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; instances come only from bind, after each of the six lookups has returned a view.
   */
  private DepositListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageTextView rivHead,
      @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvDepositType,
      @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.rivHead = rivHead;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDepositType = tvDepositType;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is passed so LayoutInflater can build layout params that match it.
   */
  @NonNull
  public static DepositListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row's own root comes back for bind. addView runs only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.deposit_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to it. If tv_date is absent, riv_head and
    // tv_amount were already found and the exception names tv_date.
    missingId: {
      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_deposit_type;
      TextView tvDepositType = rootView.findViewById(id);
      if (tvDepositType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast happens last, so a root of another class fails with ClassCastException only
      // after all children have been found.
      return new DepositListItemBinding((RelativeLayout) rootView, rivHead, tvAmount, tvDate,
          tvDepositType, tvName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
