/*
 * Wraps the controller playback layout, whose RelativeLayout root is also exposed as the video
 * container field. bind does no child lookups; it checks the root for null and casts it, so the
 * only failures are a null root or a root of another type.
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

public final class ActivityControllerPlayingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlVideo;

  private ActivityControllerPlayingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlVideo) {
    this.rootView = rootView;
    this.rlVideo = rlVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControllerPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControllerPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent afterwards only if asked, so bind always
    // receives this layout's root.
    View root = inflater.inflate(R.layout.activity_controller_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControllerPlayingBinding bind(@NonNull View rootView) {
    // This check replaces the id-based error used elsewhere. A null root fails with the message
    // "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlVideo and rootView are the same object. A root that is not a RelativeLayout throws
    // ClassCastException here.
    RelativeLayout rlVideo = (RelativeLayout) rootView;

    return new ActivityControllerPlayingBinding((RelativeLayout) rootView, rlVideo);
  }
}
