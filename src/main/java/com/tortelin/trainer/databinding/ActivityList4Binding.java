/*
 * Binds the activity_list_4 layout to typed fields for its root and three child views. inflate
 * builds the tree from the layout and passes its root to bind. bind finds each child by id and
 * either returns a binding with all fields non-null or throws a NullPointerException naming the
 * first missing id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityList4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  private ActivityList4Binding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull RecyclerView rv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.el = el;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityList4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityList4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout root; parent, when given, only
    // supplies layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_list_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityList4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: if both el and rv are missing, only el appears in
      // the message.
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityList4Binding((RelativeLayout) rootView, el, rv, titleBar);
    }
    // Only reached after a failed lookup; the resource name makes the message readable, ending for
    // instance in id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
