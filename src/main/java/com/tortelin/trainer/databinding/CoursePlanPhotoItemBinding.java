/*
 * Binds the photo item layout, which holds a delete icon, a play icon and a RoundedImageView
 * inside a RelativeLayout root. inflate builds course_plan_photo_item and passes it to bind, which
 * must find all three views or it throws. The resulting holder only stores references and adds no
 * behavior of its own.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CoursePlanPhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RoundedImageView rivPhoto;

  private CoursePlanPhotoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPlay,
      @NonNull RoundedImageView rivPhoto) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.rivPhoto = rivPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePlanPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePlanPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives root layout params from it even when the view is not attached.
    // Attaching is done separately so that bind always receives the item root.
    View root = inflater.inflate(R.layout.course_plan_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePlanPhotoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in the order delete, play, photo, and id always holds the one being tried, so
      // a break reports exactly that view.
      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.riv_photo;
      RoundedImageView rivPhoto = (RoundedImageView) rootView.findViewById(id);
      if (rivPhoto == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root class throws ClassCastException here
      // even though every child was found.
      return new CoursePlanPhotoItemBinding((RelativeLayout) rootView, ivDelete, ivPlay, rivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
