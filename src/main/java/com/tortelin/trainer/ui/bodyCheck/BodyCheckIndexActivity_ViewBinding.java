/*
 * Binds and clears the flContainer field of BodyCheckIndexActivity. The constructor finds
 * fl_container in the source view, which defaults to the window's decor view, and fails if it is
 * absent or not a FrameLayout. unbind nulls both the field and the target.
 */
package com.tortelin.trainer.ui.bodyCheck;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;

public class BodyCheckIndexActivity_ViewBinding implements Unbinder {
  private BodyCheckIndexActivity target;

  @UiThread
  public BodyCheckIndexActivity_ViewBinding(BodyCheckIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyCheckIndexActivity_ViewBinding(BodyCheckIndexActivity target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyCheckIndexActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
  }
}
