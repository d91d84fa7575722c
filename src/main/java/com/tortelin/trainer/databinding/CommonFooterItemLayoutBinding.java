/*
 * Binds common_footer_item_layout, whose only exposed view is its LinearLayout root. No child is
 * looked up, so bind cannot fail on a missing id; it only checks for null and casts.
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

public final class CommonFooterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonFooterRootView;

  private CommonFooterItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonFooterRootView) {
    this.rootView = rootView;
    this.commonFooterRootView = commonFooterRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFooterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFooterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_footer_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFooterItemLayoutBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass through the casts below unchanged and produce a binding
    // whose fields are null; this check stops that with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // commonFooterRootView and rootView end up as the same object; a root of any type other than
    // LinearLayout throws ClassCastException.
    LinearLayout commonFooterRootView = (LinearLayout) rootView;

    return new CommonFooterItemLayoutBinding((LinearLayout) rootView, commonFooterRootView);
  }
}
