/*
 * Binds the permission hint layout: a ConstraintLayout root with a button, an image and a text
 * view exposed as final fields. inflate creates the tree and delegates to bind. bind resolves the
 * three ids in order and throws with the first one it cannot find, so a successful bind yields all
 * three views non-null.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityPermissionHintBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView4;

  private ActivityPermissionHintBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView imageView, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, the only combination the two-argument overload
    // accepts without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, reaches bind; the attach happens
    // below.
    View root = inflater.inflate(R.layout.activity_permission_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionHintBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    // With only imageView missing, button resolves, the imageView lookup breaks out and the
    // message names imageView; textView4 is never looked up.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityPermissionHintBinding((ConstraintLayout) rootView, button, imageView,
          textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
