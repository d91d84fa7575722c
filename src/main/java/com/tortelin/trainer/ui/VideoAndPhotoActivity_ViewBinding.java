/*
 * Looks up the JCameraView with id jcameraview and stores it in VideoAndPhotoActivity's
 * jCameraView field, throwing if the id is missing or the view has another type. unbind clears
 * that field once and throws IllegalStateException on a second call.
 */
package com.tortelin.trainer.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.cjt2325.cameralibrary.JCameraView;

public class VideoAndPhotoActivity_ViewBinding implements Unbinder {
  private VideoAndPhotoActivity target;

  @UiThread
  public VideoAndPhotoActivity_ViewBinding(VideoAndPhotoActivity target) {
    // Searches from the activity window's decor view, so the camera view may sit anywhere in the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoAndPhotoActivity_ViewBinding(VideoAndPhotoActivity target, View source) {
    this.target = target;

    target.jCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'jCameraView'", JCameraView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAndPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jCameraView = null;
  }
}
