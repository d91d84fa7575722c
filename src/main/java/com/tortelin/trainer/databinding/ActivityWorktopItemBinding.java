/*
 * Wraps one inflated activity_worktop_item tree: a RelativeLayout root with three required
 * children, an ImageView, a plain View and a TextView. inflate builds the tree and bind resolves
 * the children by id. If one is absent, bind throws a NullPointerException naming the first
 * missing id; the constructor only stores what bind found.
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

public final class ActivityWorktopItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvDesc;

  private ActivityWorktopItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull View lineBottom, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.lineBottom = lineBottom;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorktopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorktopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens separately below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_worktop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorktopItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is iv_img, line_bottom, tv_desc. lineBottom is typed as a plain View, so any view
    // class with that id passes the lookup.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root itself is not looked up by id but cast, so bind must be given a RelativeLayout.
      return new ActivityWorktopItemBinding((RelativeLayout) rootView, ivImg, lineBottom, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
