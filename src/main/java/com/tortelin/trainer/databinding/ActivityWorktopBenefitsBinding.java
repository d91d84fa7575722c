/*
 * Binds layout activity_worktop_benefits under a RelativeLayout root: a LinearLayout, an
 * MPAndroidChart pie chart, a RecyclerView and two TextViews, all looked up by ID. Unlike the
 * other fields, rlRightsCardChart is not looked up; bind assigns the root itself to it, so it and
 * getRoot return the same view. inflate feeds bind, and bind throws a NullPointerException naming
 * the first absent ID instead of creating a partial instance.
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
import com.github.mikephil.charting.charts.PieChart;

public final class ActivityWorktopBenefitsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRightsCardHistory;

  @NonNull
  public final PieChart pieChartRightsCard;

  /**
   * Aliases rootView, so changes made through this field, such as visibility, apply to the whole
   * layout.
   */
  @NonNull
  public final RelativeLayout rlRightsCardChart;

  @NonNull
  public final RecyclerView rvRightsCard;

  @NonNull
  public final TextView tvRightsCardEmpty;

  @NonNull
  public final TextView tvTotalAmountRightsCard;

  private ActivityWorktopBenefitsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llRightsCardHistory, @NonNull PieChart pieChartRightsCard,
      @NonNull RelativeLayout rlRightsCardChart, @NonNull RecyclerView rvRightsCard,
      @NonNull TextView tvRightsCardEmpty, @NonNull TextView tvTotalAmountRightsCard) {
    this.rootView = rootView;
    this.llRightsCardHistory = llRightsCardHistory;
    this.pieChartRightsCard = pieChartRightsCard;
    this.rlRightsCardChart = rlRightsCardChart;
    this.rvRightsCard = rvRightsCard;
    this.tvRightsCardEmpty = tvRightsCardEmpty;
    this.tvTotalAmountRightsCard = tvTotalAmountRightsCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorktopBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; otherwise it is used only for
   * LayoutParams during inflation.
   */
  @NonNull
  public static ActivityWorktopBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_worktop_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout; the rlRightsCardChart step casts it partway through
   * the lookups, so a wrong root type fails there with ClassCastException once the first two IDs
   * have been found.
   */
  @NonNull
  public static ActivityWorktopBenefitsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_rights_card_history;
      LinearLayout llRightsCardHistory = rootView.findViewById(id);
      if (llRightsCardHistory == null) {
        break missingId;
      }

      id = R.id.pie_chart_rights_card;
      PieChart pieChartRightsCard = rootView.findViewById(id);
      if (pieChartRightsCard == null) {
        break missingId;
      }

      // No ID is searched for this field, so it can never be the one named in the missing-view
      // exception.
      RelativeLayout rlRightsCardChart = (RelativeLayout) rootView;

      id = R.id.rv_rights_card;
      RecyclerView rvRightsCard = rootView.findViewById(id);
      if (rvRightsCard == null) {
        break missingId;
      }

      id = R.id.tv_rights_card_empty;
      TextView tvRightsCardEmpty = rootView.findViewById(id);
      if (tvRightsCardEmpty == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_rights_card;
      TextView tvTotalAmountRightsCard = rootView.findViewById(id);
      if (tvTotalAmountRightsCard == null) {
        break missingId;
      }

      return new ActivityWorktopBenefitsBinding((RelativeLayout) rootView, llRightsCardHistory,
          pieChartRightsCard, rlRightsCardChart, rvRightsCard, tvRightsCardEmpty,
          tvTotalAmountRightsCard);
    }
    // If rv_rights_card were missing, id would hold R.id.rv_rights_card here, since the root cast
    // above assigns no id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
