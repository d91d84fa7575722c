/*
 * Binds the activity_index layout to typed fields for its root and three child views. The inflate
 * overloads build the tree and call bind. bind finds each child by id in a fixed order and either
 * returns a fully populated binding or throws a NullPointerException naming the first missing id.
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
import com.tortelin.trainer.widget.CustomViewPager;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlFooterBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlFooterBar, @NonNull TitleBar titleBar,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.rlFooterBar = rlFooterBar;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root; when attachToParent
    // is true, the non-null parent is attached to explicitly below.
    View root = inflater.inflate(R.layout.activity_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checked first, so if several ids are missing, rl_footer_bar is the one named in the
      // exception.
      id = R.id.rl_footer_bar;
      RelativeLayout rlFooterBar = rootView.findViewById(id);
      if (rlFooterBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Succeeds only when the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityIndexBinding((RelativeLayout) rootView, rlFooterBar, titleBar, viewPager);
    }
    // Converts the id left by the break into its resource name, for example ending in id/viewPager
    // when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
