/*
 * Wraps the add-photo item layout, whose RelativeLayout root also serves as rlAdd, together with
 * its hint TextView. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up the hint and either constructs the holder or throws, naming the missing ID.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class CoursePlanAddPhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final TextView tvAddHint;

  private CoursePlanAddPhotoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAdd, @NonNull TextView tvAddHint) {
    this.rootView = rootView;
    this.rlAdd = rlAdd;
    this.tvAddHint = tvAddHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePlanAddPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePlanAddPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false lets the parent supply layout params for root,
    // and the addView below does the actual attaching. So attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.course_plan_add_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePlanAddPhotoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // rlAdd is the root itself rather than a lookup, so the layout's root must be a
      // RelativeLayout or this cast fails.
      RelativeLayout rlAdd = (RelativeLayout) rootView;

      id = R.id.tv_add_hint;
      TextView tvAddHint = (TextView) rootView.findViewById(id);
      if (tvAddHint == null) {
        break missingId;
      }

      return new CoursePlanAddPhotoItemBinding((RelativeLayout) rootView, rlAdd, tvAddHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
