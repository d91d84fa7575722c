/*
 * Binds the eight views of the activity_service_data_chart layout, whose root is a LinearLayout,
 * to public final fields. Inflating goes through the three-argument inflate, which always hands
 * the new root to bind. bind checks each id under that root in a fixed order. It builds the
 * binding only when all eight resolve; otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityServiceDataChartBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the other bindings here, because this layout's root is cast to
   * LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RelativeLayout rlCustomServiceChart;

  @NonNull
  public final RelativeLayout rlPrivateClassChart;

  @NonNull
  public final RelativeLayout rlPrivateClassChartTeam;

  @NonNull
  public final RelativeLayout rlPrivateClassPaymentChart;

  @NonNull
  public final RelativeLayout rlPrivateClassPaymentChartTeam;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDesc;

  /**
   * Only bind constructs this, after confirming every argument is non-null.
   */
  private ActivityServiceDataChartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView4, @NonNull RelativeLayout rlCustomServiceChart,
      @NonNull RelativeLayout rlPrivateClassChart, @NonNull RelativeLayout rlPrivateClassChartTeam,
      @NonNull RelativeLayout rlPrivateClassPaymentChart,
      @NonNull RelativeLayout rlPrivateClassPaymentChartTeam, @NonNull TitleBar titleBar,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.rlCustomServiceChart = rlCustomServiceChart;
    this.rlPrivateClassChart = rlPrivateClassChart;
    this.rlPrivateClassChartTeam = rlPrivateClassChartTeam;
    this.rlPrivateClassPaymentChart = rlPrivateClassPaymentChart;
    this.rlPrivateClassPaymentChartTeam = rlPrivateClassPaymentChartTeam;
    this.titleBar = titleBar;
    this.tvDesc = tvDesc;
  }

  /**
   * The covariant return type lets callers use LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceDataChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceDataChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root, which bind needs.
    // A true attachToParent then calls addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_service_data_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceDataChartBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    // Breaking from this block on the first null lookup jumps straight to the throw, leaving id
    // set to the failing view's id.
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.rl_custom_service_chart;
      // findViewById is generic, so if a view with this id has a class other than RelativeLayout,
      // the ClassCastException arises at this assignment rather than inside the lookup.
      RelativeLayout rlCustomServiceChart = rootView.findViewById(id);
      if (rlCustomServiceChart == null) {
        break missingId;
      }

      id = R.id.rl_private_class_chart;
      RelativeLayout rlPrivateClassChart = rootView.findViewById(id);
      if (rlPrivateClassChart == null) {
        break missingId;
      }

      id = R.id.rl_private_class_chart_team;
      RelativeLayout rlPrivateClassChartTeam = rootView.findViewById(id);
      if (rlPrivateClassChartTeam == null) {
        break missingId;
      }

      id = R.id.rl_private_class_payment_chart;
      RelativeLayout rlPrivateClassPaymentChart = rootView.findViewById(id);
      if (rlPrivateClassPaymentChart == null) {
        break missingId;
      }

      id = R.id.rl_private_class_payment_chart_team;
      RelativeLayout rlPrivateClassPaymentChartTeam = rootView.findViewById(id);
      if (rlPrivateClassPaymentChartTeam == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root must be a LinearLayout, or this
      // cast throws.
      return new ActivityServiceDataChartBinding((LinearLayout) rootView, imageView4,
          rlCustomServiceChart, rlPrivateClassChart, rlPrivateClassChartTeam,
          rlPrivateClassPaymentChart, rlPrivateClassPaymentChartTeam, titleBar, tvDesc);
    }
    // Example: if the first five lookups pass but rl_private_class_payment_chart_team is absent,
    // id holds that id here and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
