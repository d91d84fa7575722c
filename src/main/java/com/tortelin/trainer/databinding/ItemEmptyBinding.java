/*
 * Wraps an inflated item_empty layout whose RelativeLayout root holds one EmptyLayout, found by id
 * in bind. Both inflate overloads delegate to bind, and the private constructor runs only after
 * the lookup succeeds.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;

public final class ItemEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  private ItemEmptyBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el) {
    this.rootView = rootView;
    this.el = el;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters; attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out
    // so that its resource name can be reported.
    int id;
    missingId: {
      id = R.id.el;
      // The assignment casts to EmptyLayout, so a view with this id of another class throws
      // ClassCastException instead of breaking out.
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or the cast fails even though el was found.
      return new ItemEmptyBinding((RelativeLayout) rootView, el);
    }
    // Runs only when el is missing; the message carries the full package:id/el resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
