/*
 * Binds the body_check_3 layout, rooted in a RelativeLayout, to typed fields through the same
 * inflate-then-bind path. bind looks up eleven ids in a fixed order and stores ten of the views as
 * they are. The base_info view is instead handed to BodyCheckBaseInfo2Binding.bind, so its own
 * children are checked and exposed as a nested binding. A missing view, here or inside base_info,
 * throws before any instance exists.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

public final class BodyCheck3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding rather than a View, so base_info's children are reached through its fields,
   * and its getRoot returns the base_info view found here.
   */
  @NonNull
  public final BodyCheckBaseInfo2Binding baseInfo;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RelativeLayout rlTabBar;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager vp;

  private BodyCheck3Binding(@NonNull RelativeLayout rootView,
      @NonNull BodyCheckBaseInfo2Binding baseInfo, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llDate, @NonNull RelativeLayout rlTabBar, @NonNull RelativeLayout rlTop,
      @NonNull TitleBar titleBar, @NonNull TabLayout tl, @NonNull TextView tvConfirm,
      @NonNull TextView tvDate, @NonNull View vLine, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.baseInfo = baseInfo;
    this.ivSetting = ivSetting;
    this.llDate = llDate;
    this.rlTabBar = rlTabBar;
    this.rlTop = rlTop;
    this.titleBar = titleBar;
    this.tl = tl;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.vLine = vLine;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheck3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheck3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's root; parent, when given, still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.body_check_3, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout for the cast at construction to succeed.
   */
  @NonNull
  public static BodyCheck3Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each break carries the id that failed to the throw after the block; for example, a missing
    // tl leaves id at R.id.tl and skips tv_confirm, tv_date, v_line and vp.
    missingId: {
      id = R.id.base_info;
      View baseInfo = rootView.findViewById(id);
      if (baseInfo == null) {
        break missingId;
      }
      // The nested bind runs at once. A child missing inside base_info therefore throws from that
      // call, naming the child's id, before iv_setting or any later id here is checked. That call
      // also requires base_info to be a ConstraintLayout.
      BodyCheckBaseInfo2Binding binding_baseInfo = BodyCheckBaseInfo2Binding.bind(baseInfo);

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.rl_tab_bar;
      RelativeLayout rlTabBar = rootView.findViewById(id);
      if (rlTabBar == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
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

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when every direct lookup and the nested bind have succeeded.
      return new BodyCheck3Binding((RelativeLayout) rootView, binding_baseInfo, ivSetting, llDate,
          rlTabBar, rlTop, titleBar, tl, tvConfirm, tvDate, vLine, vp);
    }
    // Reports the readable resource name of the one id that failed rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
