/*
 * Binds the view_error_layout layout to a progress bar, an error image, two error text views and
 * the page error container, which is the root itself. bind checks animProgress, img_error_layout,
 * tv_error_detail and tv_error_layout in that order. If one is missing, it throws
 * NullPointerException with the resource name of the first missing id. Otherwise it passes the
 * root to the constructor twice, once as rootView and once as pageerrLayout.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ViewErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar animProgress;

  @NonNull
  public final ImageView imgErrorLayout;

  /**
   * Same instance as the private rootView, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final RelativeLayout pageerrLayout;

  @NonNull
  public final TextView tvErrorDetail;

  @NonNull
  public final TextView tvErrorLayout;

  private ViewErrorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar animProgress, @NonNull ImageView imgErrorLayout,
      @NonNull RelativeLayout pageerrLayout, @NonNull TextView tvErrorDetail,
      @NonNull TextView tvErrorLayout) {
    this.rootView = rootView;
    this.animProgress = animProgress;
    this.imgErrorLayout = imgErrorLayout;
    this.pageerrLayout = pageerrLayout;
    this.tvErrorDetail = tvErrorDetail;
    this.tvErrorLayout = tvErrorLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; addView below does it when requested. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.animProgress;
      ProgressBar animProgress = rootView.findViewById(id);
      if (animProgress == null) {
        break missingId;
      }

      id = R.id.img_error_layout;
      ImageView imgErrorLayout = rootView.findViewById(id);
      if (imgErrorLayout == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so id keeps R.id.img_error_layout until
      // tv_error_detail is assigned. This step cannot produce the missing-view exception.
      RelativeLayout pageerrLayout = (RelativeLayout) rootView;

      id = R.id.tv_error_detail;
      TextView tvErrorDetail = rootView.findViewById(id);
      if (tvErrorDetail == null) {
        break missingId;
      }

      id = R.id.tv_error_layout;
      TextView tvErrorLayout = rootView.findViewById(id);
      if (tvErrorLayout == null) {
        break missingId;
      }

      return new ViewErrorLayoutBinding((RelativeLayout) rootView, animProgress, imgErrorLayout,
          pageerrLayout, tvErrorDetail, tvErrorLayout);
    }
    // For example, if tv_error_detail is the first absent view, the message ends in
    // <package>:id/tv_error_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
