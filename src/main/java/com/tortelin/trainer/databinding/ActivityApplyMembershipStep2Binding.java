/*
 * Binds the seven named views of the activity_apply_membership_step_2 layout to final fields,
 * following the same inflate-then-bind path as the step 1 binding. inflate builds the layout
 * without attaching it, adds it to a parent only on request, and hands the root to bind. bind
 * finds each view by ID and constructs the binding only when all seven are present. Otherwise it
 * throws a NullPointerException naming the first absent ID.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityApplyMembershipStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCardShoppingCart;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvPrecardNum;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private; only bind calls it, after every argument has been checked against null.
   */
  private ActivityApplyMembershipStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCardShoppingCart, @NonNull RelativeLayout rlBottom,
      @NonNull ScrollView scrollView, @NonNull TitleBar titleBar, @NonNull TextView tvContinue,
      @NonNull TextView tvPrecardNum, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivCardShoppingCart = ivCardShoppingCart;
    this.rlBottom = rlBottom;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvContinue = tvContinue;
    this.tvPrecardNum = tvPrecardNum;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyMembershipStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyMembershipStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_apply_membership_step_2, parent, false);
    // When requested, the root is added to parent before binding, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyMembershipStep2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Lookups run in field order, so the first missing view in that order decides the reported ID.
    missingId: {
      id = R.id.iv_card_shopping_cart;
      ImageView ivCardShoppingCart = rootView.findViewById(id);
      if (ivCardShoppingCart == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_precard_num;
      TextView tvPrecardNum = rootView.findViewById(id);
      if (tvPrecardNum == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // All seven lookups succeeded here. The root is cast, so a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      return new ActivityApplyMembershipStep2Binding((RelativeLayout) rootView, ivCardShoppingCart,
          rlBottom, scrollView, titleBar, tvContinue, tvPrecardNum, tvSubmit);
    }
    // Turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
