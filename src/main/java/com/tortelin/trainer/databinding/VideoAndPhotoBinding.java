/*
 * Wraps the video_and_photo layout, exposing its RelativeLayout root and a single JCameraView
 * found by id. Inflation always goes through bind. bind either returns a binding holding both
 * views or throws NullPointerException naming the jcameraview id when that view is absent.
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
import com.cjt2325.cameralibrary.JCameraView;

public final class VideoAndPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JCameraView jcameraview;

  private VideoAndPhotoBinding(@NonNull RelativeLayout rootView, @NonNull JCameraView jcameraview) {
    this.rootView = rootView;
    this.jcameraview = jcameraview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAndPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot generate layout parameters for the root, so its XML
    // layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAndPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_and_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAndPhotoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.jcameraview;
      JCameraView jcameraview = rootView.findViewById(id);
      if (jcameraview == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new VideoAndPhotoBinding((RelativeLayout) rootView, jcameraview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
