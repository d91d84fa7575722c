/*
 * Wraps the activity_data_chart_content layout, whose ScrollView root exposes no child views, so
 * binding only checks and casts the root.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityDataChartContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ActivityDataChartContentBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataChartContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataChartContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_data_chart_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataChartContentBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is what turns a null root into a NullPointerException with
    // message rootView. A non-null root that is not a ScrollView fails with ClassCastException in
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDataChartContentBinding((ScrollView) rootView);
  }
}
