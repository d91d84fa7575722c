/*
 * Wraps the activity_show_image layout, whose root is a LinearLayout, so callers reach its
 * photoView and titleBar children through fields instead of repeated lookups. Both inflate
 * overloads end in bind. bind resolves each required child by id, checks it for null, and builds
 * the holder only when every child is present. If a child is absent, bind throws an exception that
 * names that child's id.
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
import com.tortelin.trainer.widget.TitleBar;

import uk.co.senab.photoview.PhotoView;

public final class ActivityShowImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityShowImageBinding(@NonNull LinearLayout rootView, @NonNull PhotoView photoView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent but
    // leaves attaching to the next step. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the child that was not found.
    missingId: {
      id = R.id.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, for
      // example a root inflated from another layout.
      return new ActivityShowImageBinding((LinearLayout) rootView, photoView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
