/*
 * Binds an inflated main layout whose root is a RelativeLayout and exposes three required
 * children: a CheckedTextView, a NumberPicker and a TextView. inflate builds the view tree and
 * defers to bind. bind looks up each child by ID and either returns a complete binding or throws,
 * naming the first ID it could not find.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckedTextView checkedTextView;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView textView8;

  /**
   * Reached only from bind once all three views were found, so no field is ever null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView checkedTextView, @NonNull NumberPicker numberPicker,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.checkedTextView = checkedTextView;
    this.numberPicker = numberPicker;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout parameters; attaching
    // happens on the next line when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.checkedTextView;
      CheckedTextView checkedTextView = rootView.findViewById(id);
      if (checkedTextView == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      NumberPicker numberPicker = rootView.findViewById(id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root element; a layout with another root type throws
      // ClassCastException here.
      return new ActivityMainBinding((RelativeLayout) rootView, checkedTextView, numberPicker,
          textView8);
    }
    // Order decides the message: if both numberPicker and textView8 were absent, the break after
    // numberPicker leaves id at R.id.numberPicker, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
