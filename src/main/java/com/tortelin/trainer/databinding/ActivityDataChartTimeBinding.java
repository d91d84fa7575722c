/*
 * Keeps direct references to the views of a chart-time layout whose root is a LinearLayout, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each required child by id and constructs the instance, and it
 * can also be called on its own for a tree that already exists. Every field is final, so a binding
 * always reflects the views found at bind time.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

/**
 * Bindings for {@code R.layout.activity_data_chart_time}.
 */
public final class ActivityDataChartTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the very view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEndTime;

  @NonNull
  public final ImageView ivStartTime;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvStartTime;

  private ActivityDataChartTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEndTime,
      @NonNull ImageView ivStartTime, @NonNull View line, @NonNull TextView tvEndTime,
      @NonNull TextView tvSelectTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.ivEndTime = ivEndTime;
    this.ivStartTime = ivStartTime;
    this.line = line;
    this.tvEndTime = tvEndTime;
    this.tvSelectTime = tvSelectTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataChartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataChartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so the parent only supplies layout params, and attaching
    // happens once, through addView below. With attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_data_chart_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataChartTimeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out to the error path with id still holding the failed
    // id. Views are therefore checked in this order, and only the first missing one is reported.
    missingId: {
      id = R.id.iv_end_time;
      ImageView ivEndTime = rootView.findViewById(id);
      if (ivEndTime == null) {
        break missingId;
      }

      id = R.id.iv_start_time;
      ImageView ivStartTime = rootView.findViewById(id);
      if (ivStartTime == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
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

      // Reached only when all six lookups succeed; the cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityDataChartTimeBinding((LinearLayout) rootView, ivEndTime, ivStartTime,
          line, tvEndTime, tvSelectTime, tvStartTime);
    }
    // getResourceName turns the numeric id into its full name, such as package:id/tv_start_time,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
