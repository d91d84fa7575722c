/*
 * Binds center_tag_item, whose LinearLayout root holds a single BtnCheckBox, and exposes that
 * check box as btnCenterTag. With only one child to find, bind does a single lookup and throws at
 * once if it is missing.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.BtnCheckBox;

public final class CenterTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BtnCheckBox btnCenterTag;

  private CenterTagItemBinding(@NonNull LinearLayout rootView,
      @NonNull BtnCheckBox btnCenterTag) {
    this.rootView = rootView;
    this.btnCenterTag = btnCenterTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.center_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming btn_center_tag when the view tree lacks it, and
   * ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static CenterTagItemBinding bind(@NonNull View rootView) {
    // findViewById searches rootView and its descendants; the result is assigned straight to
    // BtnCheckBox, so a view of another type under this id fails with ClassCastException.
    BtnCheckBox btnCenterTag = rootView.findViewById(R.id.btn_center_tag);
    if (btnCenterTag == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_center_tag);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CenterTagItemBinding((LinearLayout) rootView, btnCenterTag);
  }
}
