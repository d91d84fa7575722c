/*
 * Binds the pop_color_pick layout: a RelativeLayout root wrapping one LinearLayout exposed as
 * llColors. The inflate overloads inflate the layout, attach it only when asked and pass it to
 * bind. bind looks up the child and stores it together with the root.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class PopColorPickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llColors;

  private PopColorPickBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llColors) {
    this.rootView = rootView;
    this.llColors = llColors;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopColorPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopColorPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view unattached and addView attaches it afterwards, so a null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.pop_color_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopColorPickBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      // With a single required view, a break from this block always leaves id holding ll_colors.
      id = R.id.ll_colors;
      LinearLayout llColors = rootView.findViewById(id);
      if (llColors == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing ll_colors reports the missing view before
      // any root-type mismatch could show.
      return new PopColorPickBinding((RelativeLayout) rootView, llColors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
