/*
 * Binds the activity_data_chart_item_summary layout, exposing its RelativeLayout root and three
 * TextViews found by the ids tv_card_name, tv_num and tv_price. Each inflate overload goes through
 * bind. bind constructs the object only after all three lookups succeed, so every public field is
 * non-null once a binding exists.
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

public final class ActivityDataChartItemSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  private ActivityDataChartItemSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCardName, @NonNull TextView tvNum, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvCardName = tvCardName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataChartItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataChartItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_data_chart_item_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataChartItemSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // On a failed lookup, break exits this block with id unchanged. For example, a layout lacking
    // tv_num stops at the second lookup and reports R.id.tv_num, while tv_price is never searched.
    missingId: {
      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ActivityDataChartItemSummaryBinding((RelativeLayout) rootView, tvCardName, tvNum,
          tvPrice);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
