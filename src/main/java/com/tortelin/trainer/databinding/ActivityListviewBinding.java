/*
 * Binds the activity_listview layout to typed fields for its root and nine child views. The
 * inflate overloads build the tree from the layout and pass its root to bind. bind finds each
 * child by id in a fixed order and passes them, with the root cast to RelativeLayout, to the
 * private constructor. bind either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivGuideHint;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout rlGuideHint;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDontShowAgain;

  @NonNull
  public final TextView tvSkip;

  /**
   * Typed as plain View, so the lookup succeeds whatever widget type carries the view10 id.
   */
  @NonNull
  public final View view10;

  /**
   * Private, so instances come only from bind after each argument has passed its null check.
   */
  private ActivityListviewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBottom,
      @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivGuideHint, @NonNull ListView listView,
      @NonNull RelativeLayout rlGuideHint, @NonNull TitleBar titleBar,
      @NonNull TextView tvDontShowAgain, @NonNull TextView tvSkip, @NonNull View view10) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.emptyLayout = emptyLayout;
    this.ivGuideHint = ivGuideHint;
    this.listView = listView;
    this.rlGuideHint = rlGuideHint;
    this.titleBar = titleBar;
    this.tvDontShowAgain = tvDontShowAgain;
    this.tvSkip = tvSkip;
    this.view10 = view10;
  }

  /**
   * Gives the root as a RelativeLayout, the type bind checks by casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind needs; a given
    // parent only supplies layout params. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants. The first id that fails here stops
      // the block, so with btn_bottom and tv_skip both missing only btn_bottom is reported.
      id = R.id.btn_bottom;
      Button btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_guide_hint;
      ImageView ivGuideHint = rootView.findViewById(id);
      if (ivGuideHint == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rl_guide_hint;
      RelativeLayout rlGuideHint = rootView.findViewById(id);
      if (rlGuideHint == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_dont_show_again;
      TextView tvDontShowAgain = rootView.findViewById(id);
      if (tvDontShowAgain == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      // Runs only after all nine lookups have returned non-null views; the cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityListviewBinding((RelativeLayout) rootView, btnBottom, emptyLayout,
          ivGuideHint, listView, rlGuideHint, titleBar, tvDontShowAgain, tvSkip, view10);
    }
    // Turns the id left by the break into package:type/name form, so a missing list view gives a
    // message ending in id/listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
