/*
 * Binds the widget_image_textview layout, exposing its RelativeLayout root, a RoundedImageView
 * found at riv_head and an AutoScaleTextView field named tv. Both inflate overloads end in bind.
 * bind accepts an existing tree only if both ids resolve; otherwise it throws NullPointerException
 * carrying the missing id's resource name.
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
import com.tortelin.trainer.widget.AutoScaleTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class WidgetImageTextviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final AutoScaleTextView tv;

  private WidgetImageTextviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView rivHead, @NonNull AutoScaleTextView tv) {
    this.rootView = rootView;
    this.rivHead = rivHead;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetImageTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetImageTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. addView attaches the root when attachToParent
    // is true, and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.widget_image_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetImageTextviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.riv_head;
      RoundedImageView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv;
      // The findViewById result is assigned to an AutoScaleTextView. A view with id tv of an
      // unrelated type would therefore raise ClassCastException here rather than reach the null
      // check.
      AutoScaleTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new WidgetImageTextviewBinding((RelativeLayout) rootView, rivHead, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
