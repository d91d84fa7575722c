/*
 * Collects the views of the activity_data_chart_deposit layout: a LinearLayout root with, among
 * its descendants, a title bar, an AppBarLayout, a CollapsingToolbarLayout, a TabLayout, a
 * RecyclerView with an empty-state layout, and four TextViews for total, income, used and refund
 * amounts. Both inflate overloads finish in bind. Bind requires all ten children and builds the
 * holder in one constructor call, so every field is final and set before the holder is returned.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDataChartDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvIncomeAmount;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvUsedAmount;

  /**
   * Being private, the constructor is reached only from bind, after every reference has been
   * checked to be non-null.
   */
  private ActivityDataChartDepositBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull EmptyLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull TextView tvIncomeAmount,
      @NonNull TextView tvRefundAmount, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvUsedAmount) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvIncomeAmount = tvIncomeAmount;
    this.tvRefundAmount = tvRefundAmount;
    this.tvTotalAmount = tvTotalAmount;
    this.tvUsedAmount = tvUsedAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataChartDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataChartDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater yields layout params for it without attaching. The addView
    // below attaches only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_data_chart_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataChartDepositBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null and leave id on that view. For example, for a layout lacking
    // tabLayout, four lookups pass, the fifth breaks with id = R.id.tabLayout, and the title bar
    // and amount texts are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      // findViewById searches rootView and all its descendants, so this view need not be a direct
      // child of the root.
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = (EmptyLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_income_amount;
      TextView tvIncomeAmount = (TextView) rootView.findViewById(id);
      if (tvIncomeAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = (TextView) rootView.findViewById(id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = (TextView) rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_used_amount;
      TextView tvUsedAmount = (TextView) rootView.findViewById(id);
      if (tvUsedAmount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root class
      // even after every child was found.
      return new ActivityDataChartDepositBinding((LinearLayout) rootView, appbar,
          collapsingToolbar, emptyLayout, recyclerView, tabLayout, titleBar, tvIncomeAmount,
          tvRefundAmount, tvTotalAmount, tvUsedAmount);
    }
    // getResourceName turns the failed int id into a package:type/entry string, so the message
    // ends in a readable id such as id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
