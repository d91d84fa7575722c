/*
 * Gives typed access to the 17 child views of the activity_data_chart_sale_item_new layout under
 * its RelativeLayout root: three nested RelativeLayouts, an ImageView, an ImageTextView, two plain
 * Views and ten TextViews. inflate creates the tree and passes it to bind. bind resolves each id
 * once, in a fixed order, and calls the private constructor only when every lookup succeeds, so no
 * field is null. Callers then read the public fields directly instead of searching the tree again.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

public final class ActivityDataChartSaleItemNewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the given root to that class; a layout with another
   * top element fails that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * line and view15 are kept as plain View, so any widget class under those ids satisfies the
   * lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageTextView rivHead;

  /**
   * rlAssist, rlSeller and rlTop are nested containers; findViewById searches the whole subtree,
   * so they and the views inside them are found at any depth.
   */
  @NonNull
  public final RelativeLayout rlAssist;

  @NonNull
  public final RelativeLayout rlSeller;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAssistName;

  @NonNull
  public final TextView tvAssistPrice;

  @NonNull
  public final TextView tvAssistRatio;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvSellerPrice;

  @NonNull
  public final TextView tvSellerRatio;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTraineeName;

  @NonNull
  public final View view15;

  /**
   * The constructor is private, so instances come only from bind, after all 17 lookups have
   * succeeded.
   */
  private ActivityDataChartSaleItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull View line, @NonNull ImageTextView rivHead,
      @NonNull RelativeLayout rlAssist, @NonNull RelativeLayout rlSeller,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvAssistName, @NonNull TextView tvAssistPrice,
      @NonNull TextView tvAssistRatio, @NonNull TextView tvCourseName, @NonNull TextView tvPrice,
      @NonNull TextView tvSellerName, @NonNull TextView tvSellerPrice,
      @NonNull TextView tvSellerRatio, @NonNull TextView tvTime, @NonNull TextView tvTraineeName,
      @NonNull View view15) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.line = line;
    this.rivHead = rivHead;
    this.rlAssist = rlAssist;
    this.rlSeller = rlSeller;
    this.rlTop = rlTop;
    this.tvAssistName = tvAssistName;
    this.tvAssistPrice = tvAssistPrice;
    this.tvAssistRatio = tvAssistRatio;
    this.tvCourseName = tvCourseName;
    this.tvPrice = tvPrice;
    this.tvSellerName = tvSellerName;
    this.tvSellerPrice = tvSellerPrice;
    this.tvSellerRatio = tvSellerRatio;
    this.tvTime = tvTime;
    this.tvTraineeName = tvTraineeName;
    this.view15 = view15;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataChartSaleItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataChartSaleItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_data_chart_sale_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataChartSaleItemNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A failed check breaks out of this block with id still set, so the throw below names exactly
    // that view. Example: a layout lacking rl_seller passes iv_arrow, line, riv_head and
    // rl_assist, stops at the fifth lookup and reports R.id.rl_seller; the twelve later ids are
    // never searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.riv_head;
      // The result is assigned to ImageTextView, so a view of another class under riv_head throws
      // ClassCastException here rather than yielding null.
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rl_assist;
      RelativeLayout rlAssist = rootView.findViewById(id);
      if (rlAssist == null) {
        break missingId;
      }

      id = R.id.rl_seller;
      RelativeLayout rlSeller = rootView.findViewById(id);
      if (rlSeller == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_assist_name;
      TextView tvAssistName = rootView.findViewById(id);
      if (tvAssistName == null) {
        break missingId;
      }

      id = R.id.tv_assist_price;
      TextView tvAssistPrice = rootView.findViewById(id);
      if (tvAssistPrice == null) {
        break missingId;
      }

      id = R.id.tv_assist_ratio;
      TextView tvAssistRatio = rootView.findViewById(id);
      if (tvAssistRatio == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_seller_name;
      TextView tvSellerName = rootView.findViewById(id);
      if (tvSellerName == null) {
        break missingId;
      }

      id = R.id.tv_seller_price;
      TextView tvSellerPrice = rootView.findViewById(id);
      if (tvSellerPrice == null) {
        break missingId;
      }

      id = R.id.tv_seller_ratio;
      TextView tvSellerRatio = rootView.findViewById(id);
      if (tvSellerRatio == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = rootView.findViewById(id);
      if (view15 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; with this many TextView parameters, a
      // swapped pair would still compile.
      return new ActivityDataChartSaleItemNewBinding((RelativeLayout) rootView, ivArrow, line,
          rivHead, rlAssist, rlSeller, rlTop, tvAssistName, tvAssistPrice, tvAssistRatio,
          tvCourseName, tvPrice, tvSellerName, tvSellerPrice, tvSellerRatio, tvTime, tvTraineeName,
          view15);
    }
    // getResourceName renders the failing id as package:id/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
