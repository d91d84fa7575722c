/*
 * Exposes the views of the activity_data_chart layout: a LinearLayout root containing a title bar,
 * a RecyclerView, an empty-state layout, two RelativeLayouts (rl_total_card and rl_total_price),
 * value and hint texts for the card and price totals, and three plain Views. Inflation always goes
 * through bind. Bind needs all twelve children and throws, naming the first one missing. The three
 * children held as plain View accept any view class under their ids, so for them only absence can
 * fail.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityDataChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id emptyLayout_1 becomes the field emptyLayout1, the underscore dropped and the digit
   * kept.
   */
  @NonNull
  public final EmptyLayout emptyLayout1;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTotalCard;

  @NonNull
  public final RelativeLayout rlTotalPrice;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTotalCard;

  @NonNull
  public final TextView tvTotalCardHint;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceHint;

  @NonNull
  public final View vSelectCard;

  @NonNull
  public final View vSelectPrice;

  private ActivityDataChartBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayout emptyLayout1, @NonNull View line, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTotalCard, @NonNull RelativeLayout rlTotalPrice,
      @NonNull TitleBar titleBar, @NonNull TextView tvTotalCard, @NonNull TextView tvTotalCardHint,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvTotalPriceHint,
      @NonNull View vSelectCard, @NonNull View vSelectPrice) {
    this.rootView = rootView;
    this.emptyLayout1 = emptyLayout1;
    this.line = line;
    this.recyclerView = recyclerView;
    this.rlTotalCard = rlTotalCard;
    this.rlTotalPrice = rlTotalPrice;
    this.titleBar = titleBar;
    this.tvTotalCard = tvTotalCard;
    this.tvTotalCardHint = tvTotalCardHint;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceHint = tvTotalPriceHint;
    this.vSelectCard = vSelectCard;
    this.vSelectPrice = vSelectPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies matching layout params without attaching; the addView below attaches
    // only on request and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_data_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id on the view that failed. For example, if v_select_card
    // is missing, ten lookups succeed, the eleventh breaks with id = R.id.v_select_card, and
    // v_select_price is never checked.
    missingId: {
      id = R.id.emptyLayout_1;
      EmptyLayout emptyLayout1 = (EmptyLayout) rootView.findViewById(id);
      if (emptyLayout1 == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast is needed because the field type is View, so this lookup can fail only by
      // returning null, never by a type mismatch.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_total_card;
      RelativeLayout rlTotalCard = (RelativeLayout) rootView.findViewById(id);
      if (rlTotalCard == null) {
        break missingId;
      }

      id = R.id.rl_total_price;
      RelativeLayout rlTotalPrice = (RelativeLayout) rootView.findViewById(id);
      if (rlTotalPrice == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_total_card;
      TextView tvTotalCard = (TextView) rootView.findViewById(id);
      if (tvTotalCard == null) {
        break missingId;
      }

      id = R.id.tv_total_card_hint;
      TextView tvTotalCardHint = (TextView) rootView.findViewById(id);
      if (tvTotalCardHint == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = (TextView) rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price_hint;
      TextView tvTotalPriceHint = (TextView) rootView.findViewById(id);
      if (tvTotalPriceHint == null) {
        break missingId;
      }

      id = R.id.v_select_card;
      View vSelectCard = rootView.findViewById(id);
      if (vSelectCard == null) {
        break missingId;
      }

      id = R.id.v_select_price;
      View vSelectPrice = rootView.findViewById(id);
      if (vSelectPrice == null) {
        break missingId;
      }

      // All twelve children were found. The cast still throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityDataChartBinding((LinearLayout) rootView, emptyLayout1, line, recyclerView,
          rlTotalCard, rlTotalPrice, titleBar, tvTotalCard, tvTotalCardHint, tvTotalPrice,
          tvTotalPriceHint, vSelectCard, vSelectPrice);
    }
    // The resource name gives a readable package:type/entry string, so the message names the
    // missing view rather than showing its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
