/*
 * Binds the homework_material_navigation_item layout: a LinearLayout root holding an ImageView
 * iv_arrow and a TextView tv. Both inflate overloads lead to bind. bind returns a binding only
 * after finding both children, otherwise it throws a NullPointerException naming the missing id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class HomeworkMaterialNavigationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tv;

  private HomeworkMaterialNavigationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkMaterialNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated row unattached, with layout params not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkMaterialNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params for the
    // root from parent, while keeping the root detached until addView.
    View root = inflater.inflate(R.layout.homework_material_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkMaterialNavigationItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // id is set before each lookup, so whichever findViewById returns null leaves its own id for
    // the error message.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast needs a LinearLayout root, or it throws
      // ClassCastException.
      return new HomeworkMaterialNavigationItemBinding((LinearLayout) rootView, ivArrow, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
