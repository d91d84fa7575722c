/*
 * Builds the activity_qualification_item layout, whose root is a SwipeLayout from the daimajia
 * swipe library, and holds its two TextViews. inflate and bind follow one path: the tree is
 * created detached, attached to a parent only on request, then searched for both IDs. The binding
 * is built only if both views are found.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.daimajia.swipe.SwipeLayout;

public final class ActivityQualificationItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvValue;

  private ActivityQualificationItemBinding(@NonNull SwipeLayout rootView,
      @NonNull TextView tvDelete, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching separately keeps the returned view equal to the layout's
    // root, which bind then casts.
    View root = inflater.inflate(R.layout.activity_qualification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualificationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The root itself must be a SwipeLayout, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new ActivityQualificationItemBinding((SwipeLayout) rootView, tvDelete, tvValue);
    }
    // Reached only through a break. getResourceName turns the numeric ID of the failed lookup into
    // its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
