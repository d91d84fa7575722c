/*
 * Binds activity_tag_item, a RelativeLayout holding an ImageView, a TextView and a plain View, to
 * typed fields. bind looks up iv_select, tv_tag and v_line in that order and throws with the name
 * of the first missing id. Both inflate overloads pass their freshly inflated root through bind,
 * so the same checks apply whether a caller inflates or binds an existing view.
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

public final class ActivityTagItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvTag;

  /**
   * Typed as plain View, so any widget carrying the v_line id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ActivityTagItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvTag, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvTag = tvTag;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent is only used for layout params, and the caller stays
    // responsible for adding the returned root.
    View root = inflater.inflate(R.layout.activity_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Assigning to View needs no narrowing, so this lookup fails only when the id is absent,
      // never because of the view's type.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all three children were found.
      return new ActivityTagItemBinding((RelativeLayout) rootView, ivSelect, tvTag, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
