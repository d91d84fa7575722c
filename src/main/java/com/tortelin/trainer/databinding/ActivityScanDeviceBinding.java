/*
 * Binds the activity_scan_device layout, a LinearLayout root holding a ripple background, a title
 * bar and a heart-rate text view, to typed fields. Both inflate overloads end in bind. bind looks
 * up the three children in order and either builds the binding or throws an exception naming the
 * first missing ID.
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
import com.skyfishjy.library.RippleBackground;

public final class ActivityScanDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleBackground rbHeartRate;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHeartRate;

  private ActivityScanDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RippleBackground rbHeartRate, @NonNull TitleBar titleBar,
      @NonNull TextView tvHeartRate) {
    this.rootView = rootView;
    this.rbHeartRate = rbHeartRate;
    this.titleBar = titleBar;
    this.tvHeartRate = tvHeartRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the returned root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanDeviceBinding bind(@NonNull View rootView) {
    int id;
    // On the first failed lookup the break skips the rest and leaves id at that child's ID. For
    // example, if title_bar is missing, rb_heart_rate has already passed and tv_heart_rate is
    // never searched.
    missingId: {
      id = R.id.rb_heart_rate;
      RippleBackground rbHeartRate = rootView.findViewById(id);
      if (rbHeartRate == null) {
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

      // The cast assumes the layout's top view is a LinearLayout. Any other type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new ActivityScanDeviceBinding((LinearLayout) rootView, rbHeartRate, titleBar,
          tvHeartRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
