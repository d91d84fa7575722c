/*
 * Holds typed references to the activity_data_chart_sale_item_2 layout: a RelativeLayout root, a
 * plain View found by R.id.line and five TextViews. inflate creates the tree and calls bind. bind
 * checks the six ids in the fixed order line, tv_card_name, tv_depositType, tv_price, tv_time,
 * tv_trainee_name, and builds the binding only when every one resolves.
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

public final class ActivityDataChartSaleItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so any widget class under R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCardName;

  /**
   * Found by R.id.tv_depositType, the one id in this binding written in mixed case; it must match
   * the layout's id exactly.
   */
  @NonNull
  public final TextView tvDepositType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTraineeName;

  private ActivityDataChartSaleItem2Binding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView tvCardName, @NonNull TextView tvDepositType, @NonNull TextView tvPrice,
      @NonNull TextView tvTime, @NonNull TextView tvTraineeName) {
    this.rootView = rootView;
    this.line = line;
    this.tvCardName = tvCardName;
    this.tvDepositType = tvDepositType;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTraineeName = tvTraineeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataChartSaleItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataChartSaleItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent without attaching; addView then attaches only
    // when asked, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_data_chart_sale_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataChartSaleItem2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Because the checks run in the order written, a layout missing both tv_price and tv_time
    // reports only tv_price.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_depositType;
      TextView tvDepositType = rootView.findViewById(id);
      if (tvDepositType == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityDataChartSaleItem2Binding((RelativeLayout) rootView, line, tvCardName,
          tvDepositType, tvPrice, tvTime, tvTraineeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
