/*
 * Gives typed access to a RelativeLayout-rooted layout with a confirm Button, an android.gesture
 * GestureOverlayView, a bottom LinearLayout and a TitleBar. inflate hands the inflated root to
 * bind. bind checks the four ids in turn and either builds the binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.tortelin.trainer.databinding;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityScheduleGestureDetectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final GestureOverlayView gestureOverlayView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so only bind creates instances, and only after all four views were found.
   */
  private ActivityScheduleGestureDetectorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull GestureOverlayView gestureOverlayView,
      @NonNull LinearLayout llBottom, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.gestureOverlayView = gestureOverlayView;
    this.llBottom = llBottom;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleGestureDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only supplies layout params; attachToParent true
   * calls parent.addView directly and so needs a non-null parent.
   */
  @NonNull
  public static ActivityScheduleGestureDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule_gesture_detector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If only titleBar is missing, the first three lookups succeed and the thrown message ends in
   * ":id/titleBar".
   */
  @NonNull
  public static ActivityScheduleGestureDetectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.gestureOverlayView;
      GestureOverlayView gestureOverlayView = rootView.findViewById(id);
      if (gestureOverlayView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityScheduleGestureDetectorBinding((RelativeLayout) rootView, btnConfirm,
          gestureOverlayView, llBottom, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
