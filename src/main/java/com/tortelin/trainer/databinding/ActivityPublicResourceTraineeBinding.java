/*
 * Binds a screen whose RelativeLayout root holds an ImageView, a TitleBar, a TabLayout and a
 * CustomViewPager. inflate builds the layout and hands its root to bind. bind resolves the four
 * children by id in a fixed order and returns a binding holding them, or throws, naming the first
 * id that has no view. The fields are final and set once by the private constructor.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.CustomViewPager;
import com.tortelin.trainer.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPublicResourceTraineeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Private and reached only from bind once every lookup has returned a view.
   */
  private ActivityPublicResourceTraineeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFilter, @NonNull TitleBar titleBar, @NonNull TabLayout tl,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.titleBar = titleBar;
    this.tl = tl;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicResourceTraineeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicResourceTraineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a given parent only supplies layout params, and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_public_resource_trainee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicResourceTraineeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On any break, id still holds the id of the view just searched for, and control skips the
    // return to reach the throw. If title_bar is missing, that id is reported and the later
    // lookups never run.
    missingId: {
      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another type throws ClassCastException.
      return new ActivityPublicResourceTraineeBinding((RelativeLayout) rootView, ivFilter, titleBar,
          tl, viewPager);
    }
    // getResourceName yields the package:type/name form for the message, and throws
    // Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
