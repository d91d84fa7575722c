/*
 * Wraps item_data_chart_trainee, a RelativeLayout root holding a line view, an ImageTextView and
 * four TextViews. inflate creates the view tree and passes its root to bind, which finds the six
 * children in order. The binding is constructed only when all of them exist. Otherwise the first
 * absent id is turned into its resource name and thrown as a NullPointerException.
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

public final class ItemDataChartTraineeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fetched as a plain View, so bind checks only that it exists, not its type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvSellerInfo;

  private ItemDataChartTraineeBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull ImageTextView rivHead, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvAmount, @NonNull TextView tvSellerInfo) {
    this.rootView = rootView;
    this.line = line;
    this.rivHead = rivHead;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAmount = tvAmount;
    this.tvSellerInfo = tvSellerInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataChartTraineeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataChartTraineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the item root stays the result; parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_data_chart_trainee, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataChartTraineeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run line, riv_head, tv_1, tv_2, tv_amount, tv_seller_info, and that order
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.riv_head;
      // A view with this id that is not an ImageTextView throws ClassCastException here rather
      // than the missing-id error.
      ImageTextView rivHead = (ImageTextView) rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_seller_info;
      TextView tvSellerInfo = (TextView) rootView.findViewById(id);
      if (tvSellerInfo == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout.
      return new ItemDataChartTraineeBinding((RelativeLayout) rootView, line, rivHead, tv1, tv2,
          tvAmount, tvSellerInfo);
    }
    // For example, with tv_2 missing, line, riv_head and tv_1 are found and the message names
    // tv_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
