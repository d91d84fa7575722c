/*
 * Binds a detail screen whose RelativeLayout root holds ivHead, a RefreshLayout, an rlHeader row,
 * a TitleBar and four TextViews. Creation always ends in bind, whether it starts from either
 * inflate overload or from an existing view. bind resolves eight children by id in a fixed order
 * and stores them in final fields. A missing child stops construction with an exception naming it,
 * so a partially filled binding is never returned.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;

/**
 * Bindings for {@code R.layout.activity_deal_with_deposit_detail}.
 */
public final class ActivityDealWithDepositDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView ivHead;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private: only bind calls this, after confirming each of the eight views is non-null.
   */
  private ActivityDealWithDepositDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView ivHead, @NonNull RefreshLayout refreshLayout,
      @NonNull RelativeLayout rlHeader, @NonNull TitleBar titleBar, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvSex, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.refreshLayout = refreshLayout;
    this.rlHeader = rlHeader;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealWithDepositDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut; the caller must attach getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealWithDepositDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so attachment happens at most once, through the explicit addView
    // call below.
    View root = inflater.inflate(R.layout.activity_deal_with_deposit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealWithDepositDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // Lookups run in field order, and each sets id before findViewById. After a break, the code
    // below the block therefore knows which view was missing.
    missingId: {
      id = R.id.iv_head;
      ImageTextView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only if no lookup returned null; the cast to RelativeLayout still throws if the
      // given root has another type.
      return new ActivityDealWithDepositDetailBinding((RelativeLayout) rootView, ivHead,
          refreshLayout, rlHeader, titleBar, tvName, tvPhone, tvSex, tvSubmit);
    }
    // A missing tv_sex, for example, yields a NullPointerException whose message ends in its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
