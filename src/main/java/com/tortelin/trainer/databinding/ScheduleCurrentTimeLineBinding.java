/*
 * Wraps the schedule_current_time_line layout, which exposes no child views, so the binding
 * carries only its RelativeLayout root. inflate passes the new view to bind, which checks it for
 * null and casts it.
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

public final class ScheduleCurrentTimeLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ScheduleCurrentTimeLineBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleCurrentTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleCurrentTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_current_time_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleCurrentTimeLineBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check is the only validation; it turns a null
    // argument into a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ScheduleCurrentTimeLineBinding((RelativeLayout) rootView);
  }
}
