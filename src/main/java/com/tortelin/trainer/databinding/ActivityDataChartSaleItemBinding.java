/*
 * Binds the two-TextView activity_data_chart_sale_item layout, exposing tvCardName and tvPrice
 * under a RelativeLayout root. Both inflate overloads finish in bind. bind finds the two views by
 * id and throws a NullPointerException naming the first absent one, so a returned binding always
 * has both.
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

public final class ActivityDataChartSaleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvPrice;

  private ActivityDataChartSaleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCardName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvCardName = tvCardName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataChartSaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataChartSaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_data_chart_sale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataChartSaleItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // break jumps from a failed lookup to the throw after this block; if tv_card_name is missing,
    // tv_price is never looked up.
    missingId: {
      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ActivityDataChartSaleItemBinding((RelativeLayout) rootView, tvCardName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
