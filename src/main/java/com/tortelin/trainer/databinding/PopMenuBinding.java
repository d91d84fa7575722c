/*
 * Binds the pop_menu layout, keeping one RelativeLayout row and one TextView found under a
 * LinearLayout root. Both inflate overloads inflate the layout, attach it only on request and pass
 * the result to bind. bind checks the row before the text and throws on the first missing one,
 * naming its ID.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class PopMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlMenu1;

  @NonNull
  public final TextView tvMenu1;

  private PopMenuBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlMenu1,
      @NonNull TextView tvMenu1) {
    this.rootView = rootView;
    this.rlMenu1 = rlMenu1;
    this.tvMenu1 = tvMenu1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false to the inflater and adding afterwards lets the parent supply layout params
    // while bind receives the inflated root; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMenuBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      // If both views are absent, the block leaves here and the message names rl_menu_1, never
      // tv_menu_1.
      id = R.id.rl_menu_1;
      RelativeLayout rlMenu1 = rootView.findViewById(id);
      if (rlMenu1 == null) {
        break missingId;
      }

      id = R.id.tv_menu_1;
      TextView tvMenu1 = rootView.findViewById(id);
      if (tvMenu1 == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast then requires the root to be a
      // LinearLayout or throws ClassCastException.
      return new PopMenuBinding((LinearLayout) rootView, rlMenu1, tvMenu1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
