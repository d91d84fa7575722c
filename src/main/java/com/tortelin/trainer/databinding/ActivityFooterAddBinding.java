/*
 * Wraps the layout R.layout.activity_footer_add. inflate builds it, and bind looks up its two
 * required views, mr and then tv_add, returning a binding only when both exist. Otherwise bind
 * throws a NullPointerException naming the first missing id in that order.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.tortelin.trainer.R;

public final class ActivityFooterAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialRippleLayout mr;

  @NonNull
  public final TextView tvAdd;

  private ActivityFooterAddBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialRippleLayout mr, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.mr = mr;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFooterAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFooterAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_footer_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has already been added to parent, so a layout lacking either view
    // still throws, but only after the attach has happened.
    return bind(root);
  }

  @NonNull
  public static ActivityFooterAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.mr;
      MaterialRippleLayout mr = rootView.findViewById(id);
      if (mr == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      return new ActivityFooterAddBinding((RelativeLayout) rootView, mr, tvAdd);
    }
    // Example: if mr is found but tv_add is not, id still holds R.id.tv_add at the break, and that
    // id's full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
