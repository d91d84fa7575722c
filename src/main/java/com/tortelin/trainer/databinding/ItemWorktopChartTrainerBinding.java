/*
 * Binds the views of the item_worktop_chart_trainer layout to typed fields: a ConstraintLayout
 * root with a LinearLayout, a PieChart, a RecyclerView, two TextViews and a plain View below it.
 * Both inflate methods end in bind, which finds each child by id and is the only caller of the
 * private constructor, so every instance holds all six views. The fields are final, so the
 * references never change after construction.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.github.mikephil.charting.charts.PieChart;

public final class ItemWorktopChartTrainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCourseAndAmount;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCourseAndAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private ItemWorktopChartTrainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCourseAndAmount, @NonNull PieChart pieChart,
      @NonNull RecyclerView rv, @NonNull TextView tvCourseAndAmount, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.llCourseAndAmount = llCourseAndAmount;
    this.pieChart = pieChart;
    this.rv = rv;
    this.tvCourseAndAmount = tvCourseAndAmount;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorktopChartTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorktopChartTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only shapes the root's layout params, and the
    // add is done below. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_worktop_chart_trainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorktopChartTrainerBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ll_course_and_amount;
      LinearLayout llCourseAndAmount = rootView.findViewById(id);
      if (llCourseAndAmount == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_course_and_amount;
      TextView tvCourseAndAmount = rootView.findViewById(id);
      if (tvCourseAndAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException even though all six lookups passed.
      return new ItemWorktopChartTrainerBinding((ConstraintLayout) rootView, llCourseAndAmount,
          pieChart, rv, tvCourseAndAmount, tvTitle, vLine);
    }
    // getResourceName yields a name ending in id/ plus the entry, such as id/pieChart; lookups
    // stop at the first miss, so with pieChart and rv both absent only pieChart is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
