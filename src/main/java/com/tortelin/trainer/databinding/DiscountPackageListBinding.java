/*
 * Holds fixed references to the views of the discount_package_list layout, whose root is a
 * RelativeLayout. inflate builds the tree without attaching it, optionally adds it to the given
 * parent, and then calls bind. bind finds each required id under the root and throws on the first
 * one that is absent. The fields are final, so the references never change after binding.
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
import com.google.android.material.tabs.TabLayout;

public final class DiscountPackageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TabLayout tl;

  private DiscountPackageListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull RecyclerView rv, @NonNull TitleBar titleBar, @NonNull TabLayout tl) {
    this.rootView = rootView;
    this.el = el;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tl = tl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent only supplies its
    // layout params here.
    View root = inflater.inflate(R.layout.discount_package_list, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountPackageListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.el;
      EmptyLayout el = (EmptyLayout) rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = (TabLayout) rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      // Succeeds only when rootView is this layout's RelativeLayout root; any other view class
      // throws ClassCastException.
      return new DiscountPackageListBinding((RelativeLayout) rootView, el, rv, titleBar, tl);
    }
    // Reached only through break, so id holds the first id whose lookup returned null, e.g.
    // R.id.tl when el, rv and title_bar were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
