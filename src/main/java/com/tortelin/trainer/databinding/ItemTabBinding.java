/*
 * Holds the views of the item_tab layout. inflate builds the tree from the layout, and bind finds
 * a TextView and a plain View by id under a RelativeLayout root. bind checks each id and stops at
 * the first one that is absent.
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

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View vLine;

  private ItemTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.tv = tv;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params during inflation. It must be non-null when
   * attachToParent is true, because the view is then added to it by hand.
   */
  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the exception after the block names whichever of tv or
    // v_line was missing first.
    int id;
    missingId: {
      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Kept as a plain View, so the bind succeeds whatever widget carries this id; only a missing
      // id fails.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemTabBinding((RelativeLayout) rootView, tv, vLine);
    }
    // Converts the int id to its "package:id/name" resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
