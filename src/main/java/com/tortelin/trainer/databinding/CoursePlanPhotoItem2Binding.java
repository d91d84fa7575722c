/*
 * Binds the second photo item layout, giving typed access to a play icon, a selection icon, a
 * RoundedImageView for the photo and an inner rlAdd container. inflate builds
 * course_plan_photo_item_2 and calls bind. bind resolves the four views in declaration order and
 * throws a NullPointerException naming the first one it cannot find.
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

public final class CoursePlanPhotoItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RoundedImageView rivPhoto;

  /**
   * Here rlAdd is a child found by ID beneath the root, not the root itself as in the add-photo
   * item binding.
   */
  @NonNull
  public final RelativeLayout rlAdd;

  private CoursePlanPhotoItem2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ImageView ivSelect, @NonNull RoundedImageView rivPhoto,
      @NonNull RelativeLayout rlAdd) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivSelect = ivSelect;
    this.rivPhoto = rivPhoto;
    this.rlAdd = rlAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePlanPhotoItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePlanPhotoItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_plan_photo_item_2, parent, false);
    // Attaching after inflation keeps root as the inflated item instead of the parent. A null
    // parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePlanPhotoItem2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.riv_photo;
      // RoundedImageView comes from the roundedimageview library, so a plain ImageView declared
      // under riv_photo would fail this cast.
      RoundedImageView rivPhoto = (RoundedImageView) rootView.findViewById(id);
      if (rivPhoto == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = (RelativeLayout) rootView.findViewById(id);
      if (rlAdd == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded, so every field of the result is
      // non-null.
      return new CoursePlanPhotoItem2Binding((RelativeLayout) rootView, ivPlay, ivSelect, rivPhoto,
          rlAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
