/*
 * Wraps the root LinearLayout of the activity_weex layout without looking up any child views.
 * inflate builds the tree and passes it to bind, which only checks for null and casts the root.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityWeexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityWeexBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_weex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeexBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null argument
    // fail with a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ids are checked, so any LinearLayout binds here; any other root type throws
    // ClassCastException.
    return new ActivityWeexBinding((LinearLayout) rootView);
  }
}
