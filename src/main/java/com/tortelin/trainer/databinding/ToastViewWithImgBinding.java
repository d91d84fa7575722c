/*
 * Turns the toast_view_with_img resource into a binding whose root is a LinearLayout holding an
 * ImageView and a TextView. inflate builds the tree and calls bind, which finds both children by
 * id and throws if either is absent.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ToastViewWithImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvToast;

  private ToastViewWithImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastViewWithImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastViewWithImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; attaching happens below only on
    // request, and then parent must not be null.
    View root = inflater.inflate(R.layout.toast_view_with_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastViewWithImgBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each findViewById, so when a lookup fails and breaks out, it still holds
    // the missing view's id for the error below.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = rootView.findViewById(id);
      if (tvToast == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ToastViewWithImgBinding((LinearLayout) rootView, iv, tvToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
