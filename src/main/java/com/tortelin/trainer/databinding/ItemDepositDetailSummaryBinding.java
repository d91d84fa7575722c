/*
 * Wraps item_deposit_detail_summary, a RelativeLayout root with five TextViews exposed as final
 * fields. inflate builds the tree and calls bind, which looks up each TextView in field order. The
 * binding is built only if every lookup succeeds; otherwise bind throws a NullPointerException
 * naming the first missing id.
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

public final class ItemDepositDetailSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvDetailAmount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private ItemDepositDetailSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvDateRange, @NonNull TextView tvDetailAmount,
      @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvDateRange = tvDateRange;
    this.tvDetailAmount = tvDetailAmount;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositDetailSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositDetailSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the summary root that bind needs.
    View root = inflater.inflate(R.layout.item_deposit_detail_summary, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositDetailSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves the failing id for the error message.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      TextView tvDateRange = (TextView) rootView.findViewById(id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_detail_amount;
      TextView tvDetailAmount = (TextView) rootView.findViewById(id);
      if (tvDetailAmount == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemDepositDetailSummaryBinding((RelativeLayout) rootView, tvAmount, tvDateRange,
          tvDetailAmount, tvHint, tvTitle);
    }
    // For example, if tv_hint is missing, the first three lookups succeed and the message names
    // tv_hint; tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
