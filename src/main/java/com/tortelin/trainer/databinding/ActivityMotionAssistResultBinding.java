/*
 * Binds an inflated layout with a LinearLayout root and four required children: a plain View, a
 * LineChart, a TitleBar and a TextView. Both inflate overloads end in bind, which resolves the
 * four by ID. bind calls the private constructor only when all four exist, so the fields are never
 * null; otherwise it throws, naming the first ID not found.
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

public final class ActivityMotionAssistResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so bind accepts any view type under the line ID without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LineChart mpChart;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMode;

  private ActivityMotionAssistResultBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LineChart mpChart, @NonNull TitleBar titleBar, @NonNull TextView tvMode) {
    this.rootView = rootView;
    this.line = line;
    this.mpChart = mpChart;
    this.titleBar = titleBar;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotionAssistResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotionAssistResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent, if any, only provides layout parameters; the root is
    // attached on the next line only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_motion_assist_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotionAssistResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mp_chart;
      LineChart mpChart = rootView.findViewById(id);
      if (mpChart == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new ActivityMotionAssistResultBinding((LinearLayout) rootView, line, mpChart, titleBar,
          tvMode);
    }
    // line is looked up first, so a layout missing both line and tv_mode reports line, since id
    // still holds R.id.line when the break jumps here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
