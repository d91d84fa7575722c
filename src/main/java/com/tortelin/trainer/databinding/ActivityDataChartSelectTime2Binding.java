/*
 * Binds the activity_data_chart_select_time_2 layout, whose root is a LinearLayout, exposing two
 * Buttons and four TextViews through final fields. inflate builds the tree and hands it to bind.
 * bind looks up the six ids in order and calls the private constructor only when all of them
 * resolve, so a binding's fields are never null.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityDataChartSelectTime2Binding implements ViewBinding {
  /**
   * Unlike the RelativeLayout roots of the other bindings in this package, this root is a
   * LinearLayout, which matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnEndTime and btnStartTime are typed as Button, so the views under btn_end_time and
   * btn_start_time must be Buttons or subclasses, or their assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button btnEndTime;

  @NonNull
  public final Button btnStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvStartTime;

  private ActivityDataChartSelectTime2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnEndTime, @NonNull Button btnStartTime, @NonNull TextView tvEndTime,
      @NonNull TextView tvHint, @NonNull TextView tvSelectTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btnEndTime = btnEndTime;
    this.btnStartTime = btnStartTime;
    this.tvEndTime = tvEndTime;
    this.tvHint = tvHint;
    this.tvSelectTime = tvSelectTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataChartSelectTime2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataChartSelectTime2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching happens through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_data_chart_select_time_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataChartSelectTime2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run buttons first, then text views. For example, a layout missing tv_hint passes
    // three checks and reports R.id.tv_hint, leaving tv_select_time and tv_start_time unsearched.
    missingId: {
      id = R.id.btn_end_time;
      Button btnEndTime = rootView.findViewById(id);
      if (btnEndTime == null) {
        break missingId;
      }

      id = R.id.btn_start_time;
      Button btnStartTime = rootView.findViewById(id);
      if (btnStartTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = rootView.findViewById(id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new ActivityDataChartSelectTime2Binding((LinearLayout) rootView, btnEndTime,
          btnStartTime, tvEndTime, tvHint, tvSelectTime, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
