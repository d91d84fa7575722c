/*
 * Binds the image_detail_pager layout, a RelativeLayout holding a HackyViewPager and a TitleBar,
 * to public fields. Both inflate overloads pass the inflated root to bind. bind looks up the pager
 * first and then the title bar, and stops at the first ID it cannot find. A missing view produces
 * a NullPointerException that names the resource ID.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.HackyViewPager;
import com.tortelin.trainer.widget.TitleBar;

public final class ImageDetailPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final TitleBar titleBar;

  private ImageDetailPagerBinding(@NonNull RelativeLayout rootView, @NonNull HackyViewPager pager,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.pager = pager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes root the layout root. If attachToParent is true,
    // the view is added to parent explicitly.
    View root = inflater.inflate(R.layout.image_detail_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailPagerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.pager;
      HackyViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // This lookup uses the ID titleBar. The layout must declare exactly that ID, or bind fails
      // here.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed. Any other root type
      // throws ClassCastException.
      return new ImageDetailPagerBinding((RelativeLayout) rootView, pager, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
