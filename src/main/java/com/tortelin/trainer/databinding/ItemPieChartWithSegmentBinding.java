/*
 * Wraps the item_pie_chart_with_segment layout, exposing its root RelativeLayout and the single
 * PieChart inside it. The inflate overloads build the view tree and pass it to bind. bind either
 * returns the holder or throws an exception naming the chart's ID when the chart is absent.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.github.mikephil.charting.charts.PieChart;

public final class ItemPieChartWithSegmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PieChart pieChart;

  private ItemPieChartWithSegmentBinding(@NonNull RelativeLayout rootView,
      @NonNull PieChart pieChart) {
    this.rootView = rootView;
    this.pieChart = pieChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPieChartWithSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPieChartWithSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below rather than by the inflater, so bind always receives this layout's
    // root and never the parent.
    View root = inflater.inflate(R.layout.item_pie_chart_with_segment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPieChartWithSegmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pieChart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemPieChartWithSegmentBinding((RelativeLayout) rootView, pieChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
