/*
 * Wraps the offline_pay_method_item layout, whose ConstraintLayout root holds an ImageView iv, a
 * TextView tv and a View v. bind resolves those three ids in that order and constructs the binding
 * once all exist; both inflate overloads end in bind.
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

public final class OfflinePayMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View v;

  private OfflinePayMethodItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tv, @NonNull View v) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflinePayMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, because a null parent and false
    // are passed on.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflinePayMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offline_pay_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflinePayMethodItemBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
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

      id = R.id.v;
      // Typed as plain View, so a view of any class under id v is accepted without a cast failure.
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new OfflinePayMethodItemBinding((ConstraintLayout) rootView, iv, tv, v);
    }
    // Reached only through a break, with id still set to the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
