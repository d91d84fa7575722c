/*
 * Binds activity_team_data_chart, a LinearLayout holding a back area with an image, two
 * RadioButtons inside a SegmentedGroup, a RelativeLayout header and a CustomViewPager. Both
 * inflate overloads hand the new root to bind. bind finds all seven children by id in field order
 * and either builds the immutable holder or throws a NullPointerException naming the first absent
 * id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.CustomViewPager;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivityTeamDataChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RadioButton rbClass;

  @NonNull
  public final RadioButton rbSale;

  @NonNull
  public final SegmentedGroup segmented;

  /**
   * Unlike the TitleBar fields in the other bindings, this one is a plain RelativeLayout found
   * under the title_bar id. Code that expects TitleBar methods cannot use it.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityTeamDataChartBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull LinearLayout llBack, @NonNull RadioButton rbClass, @NonNull RadioButton rbSale,
      @NonNull SegmentedGroup segmented, @NonNull RelativeLayout titleBar,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.llBack = llBack;
    this.rbClass = rbClass;
    this.rbSale = rbSale;
    this.segmented = segmented;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamDataChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamDataChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. Attaching is left to the attachToParent check that
    // follows.
    View root = inflater.inflate(R.layout.activity_team_data_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamDataChartBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching. If, say, rb_sale is absent, id stays R.id.rb_sale at
    // the break and the message names it, while segmented, title_bar and viewPager are not looked
    // up.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rb_class;
      RadioButton rbClass = rootView.findViewById(id);
      if (rbClass == null) {
        break missingId;
      }

      id = R.id.rb_sale;
      RadioButton rbSale = rootView.findViewById(id);
      if (rbSale == null) {
        break missingId;
      }

      id = R.id.segmented;
      // The lookup requires that the view with this id be a SegmentedGroup. A view of another type
      // throws ClassCastException here instead of taking the null path.
      SegmentedGroup segmented = rootView.findViewById(id);
      if (segmented == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Assigned to RelativeLayout, so a TitleBar placed under title_bar would pass only if it is
      // itself a RelativeLayout.
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last check. A root of any other type fails only after
      // all seven children were found.
      return new ActivityTeamDataChartBinding((LinearLayout) rootView, ivLeft, llBack, rbClass,
          rbSale, segmented, titleBar, viewPager);
    }
    // Reached only by a break, and id then holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
