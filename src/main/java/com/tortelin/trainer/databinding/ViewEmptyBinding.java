/*
 * Binds the view_empty layout to an error image, an error text and the page error container. bind
 * resolves img_error_layout and tv_error_layout by id and throws NullPointerException naming
 * whichever is missing first. The container is not looked up at all.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ViewEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgErrorLayout;

  /**
   * Holds the same object as rootView, because bind assigns the root itself to this field.
   */
  @NonNull
  public final RelativeLayout pageerrLayout;

  @NonNull
  public final TextView tvErrorLayout;

  private ViewEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgErrorLayout,
      @NonNull RelativeLayout pageerrLayout, @NonNull TextView tvErrorLayout) {
    this.rootView = rootView;
    this.imgErrorLayout = imgErrorLayout;
    this.pageerrLayout = pageerrLayout;
    this.tvErrorLayout = tvErrorLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to derive layout parameters. Attachment happens through addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.img_error_layout;
      ImageView imgErrorLayout = rootView.findViewById(id);
      if (imgErrorLayout == null) {
        break missingId;
      }

      // The root doubles as pageerrLayout, so this step neither calls findViewById nor changes id,
      // and it cannot trigger the missing-view exception. A root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout pageerrLayout = (RelativeLayout) rootView;

      id = R.id.tv_error_layout;
      TextView tvErrorLayout = rootView.findViewById(id);
      if (tvErrorLayout == null) {
        break missingId;
      }

      return new ViewEmptyBinding((RelativeLayout) rootView, imgErrorLayout, pageerrLayout,
          tvErrorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
