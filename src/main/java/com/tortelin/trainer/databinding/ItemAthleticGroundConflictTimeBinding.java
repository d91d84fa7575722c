/*
 * Wraps the item_athletic_ground_conflict_time layout, whose root is itself a TextView, in a
 * ViewBinding. There are no children to look up, so bind checks only for a null root and then
 * casts it. Both the private root and the public tv field refer to that same TextView.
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

public final class ItemAthleticGroundConflictTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private ItemAthleticGroundConflictTimeBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthleticGroundConflictTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAthleticGroundConflictTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_athletic_ground_conflict_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAthleticGroundConflictTimeBinding bind(@NonNull View rootView) {
    // The null check stands in for the per-ID lookups used by the other bindings. A null root
    // fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so tv is not looked up by ID. A root that is not a
    // TextView throws ClassCastException here.
    TextView tv = (TextView) rootView;

    // rootView and tv are passed the same object, so getRoot() and tv are interchangeable.
    return new ItemAthleticGroundConflictTimeBinding((TextView) rootView, tv);
  }
}
