/*
 * Gives typed, non-null access to the three required children of an
 * activity_trainee_detail_new_item layout. Both inflate overloads end in bind. bind looks up each
 * child by ID, throws on the first one that is absent, and only then builds an instance whose
 * fields never change afterwards.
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

/**
 * A {@link ViewBinding} for {@link R.layout#activity_trainee_detail_new_item
 * activity_trainee_detail_new_item.xml}.
 */
public final class ActivityTraineeDetailNewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, so every instance passes through bind and its null checks first.
   */
  private ActivityTraineeDetailNewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImg, @NonNull View line, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.line = line;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraineeDetailNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineeDetailNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, because with true the inflater would return
    // the parent instead of the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_trainee_detail_new_item, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraineeDetailNewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even after all
      // three lookups succeed.
      return new ActivityTraineeDetailNewItemBinding((RelativeLayout) rootView, ivImg, line, tvDesc
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
