/*
 * Binds the homework_select_media_item layout: a ConstraintLayout root with an ImageView iv, a
 * TextView tv and a plain View v_holder. inflate creates the tree and hands the root to bind. bind
 * checks the three ids in order and builds the binding only if all exist.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class HomeworkSelectMediaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  /**
   * Declared only as View, so any widget class with id v_holder passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View vHolder;

  private HomeworkSelectMediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv, @NonNull TextView tv, @NonNull View vHolder) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
    this.vHolder = vHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkSelectMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkSelectMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view this item's root, and the manual addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.homework_select_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkSelectMediaItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // If iv and tv are found but v_holder is not, id is R.id.v_holder at the break, and the
    // message ends with id/v_holder.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.v_holder;
      View vHolder = rootView.findViewById(id);
      if (vHolder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here.
      return new HomeworkSelectMediaItemBinding((ConstraintLayout) rootView, iv, tv, vHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
