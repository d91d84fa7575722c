/*
 * Binds an inflated layout with a LinearLayout root holding an MPAndroidChart LineChart, a
 * TitleBar and two TextViews. inflate creates the view tree and hands it to bind. bind finds the
 * four children by ID and builds the binding only when none is missing; otherwise it throws a
 * NullPointerException naming the absent ID.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;
import com.github.mikephil.charting.charts.LineChart;

public final class ActivityMotionAssistResult2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart mpChart;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvTime;

  private ActivityMotionAssistResult2Binding(@NonNull LinearLayout rootView,
      @NonNull LineChart mpChart, @NonNull TitleBar titleBar, @NonNull TextView tvHeartRate,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.mpChart = mpChart;
    this.titleBar = titleBar;
    this.tvHeartRate = tvHeartRate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotionAssistResult2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotionAssistResult2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout parameters; the next lines attach
    // the root when asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_motion_assist_result_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotionAssistResult2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.mp_chart;
      // The generic findViewById casts on assignment, so an mp_chart element that is not a
      // LineChart throws ClassCastException here instead of reaching the null check.
      LineChart mpChart = rootView.findViewById(id);
      if (mpChart == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      TextView tvHeartRate = rootView.findViewById(id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new ActivityMotionAssistResult2Binding((LinearLayout) rootView, mpChart, titleBar,
          tvHeartRate, tvTime);
    }
    // Lookups run mp_chart, title_bar, tv_heart_rate, tv_time; if the last two were both missing,
    // id stays at R.id.tv_heart_rate and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
