/*
 * Builds the activity_recyclerview2 layout and holds nine of its child views beside the
 * RelativeLayout root, including a RecyclerView, a Button, an EmptyLayout and a TitleBar. Both
 * inflate overloads end in bind, so a tree built here and one inflated elsewhere are checked the
 * same way. bind searches for each ID in field order and stops at the first that is absent,
 * reporting it by resource name. A binding therefore exists only when every listed view is
 * present.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityRecyclerview2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivGuideHint;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlGuideHint;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDontShowAgain;

  @NonNull
  public final TextView tvSkip;

  /**
   * Declared as a plain View, so any view class carrying this ID is accepted and bind needs no
   * cast for it.
   */
  @NonNull
  public final View view10;

  /**
   * The constructor is private: bind is the only caller, and it passes a view for every parameter
   * only after each lookup has succeeded.
   */
  private ActivityRecyclerview2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnBottom,
      @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivGuideHint,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlGuideHint,
      @NonNull TitleBar titleBar, @NonNull TextView tvDontShowAgain, @NonNull TextView tvSkip,
      @NonNull View view10) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.emptyLayout = emptyLayout;
    this.ivGuideHint = ivGuideHint;
    this.recyclerview = recyclerview;
    this.rlGuideHint = rlGuideHint;
    this.titleBar = titleBar;
    this.tvDontShowAgain = tvDontShowAgain;
    this.tvSkip = tvSkip;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. The manual addView below
    // then attaches it, so bind receives the layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_recyclerview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerview2Binding bind(@NonNull View rootView) {
    int id;
    // All nine lookups share this block. A null result breaks out with id set to the ID just
    // searched, and only the ID of the first missing view reaches the exception.
    missingId: {
      id = R.id.btn_bottom;
      Button btnBottom = (Button) rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = (EmptyLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_guide_hint;
      ImageView ivGuideHint = (ImageView) rootView.findViewById(id);
      if (ivGuideHint == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_guide_hint;
      RelativeLayout rlGuideHint = (RelativeLayout) rootView.findViewById(id);
      if (rlGuideHint == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_dont_show_again;
      TextView tvDontShowAgain = (TextView) rootView.findViewById(id);
      if (tvDontShowAgain == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = (TextView) rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // This lookup only checks for presence, since the result is used as a View without
      // narrowing.
      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type fails here even
      // though every child was found.
      return new ActivityRecyclerview2Binding((RelativeLayout) rootView, btnBottom, emptyLayout,
          ivGuideHint, recyclerview, rlGuideHint, titleBar, tvDontShowAgain, tvSkip, view10);
    }
    // The exception carries the resource name and not the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
