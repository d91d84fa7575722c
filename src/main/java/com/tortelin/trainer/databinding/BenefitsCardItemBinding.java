/*
 * Exposes the views of one benefits_card_item card: ivCheck, vBg and seven text views (tvTitle,
 * tvDesc, tvDiscount, tvUnit, tvMaxDesc, tvStatus, tvExpireTime). Both inflate overloads create
 * the view tree and call bind. bind finds each view by ID in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first ID it could not find. The root is cast
 * to RelativeLayout and returned by getRoot.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class BenefitsCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvMaxDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * vBg is typed as plain View, so callers get only View methods from it without a cast.
   */
  @NonNull
  public final View vBg;

  private BenefitsCardItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvDesc, @NonNull TextView tvDiscount, @NonNull TextView tvExpireTime,
      @NonNull TextView tvMaxDesc, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvDesc = tvDesc;
    this.tvDiscount = tvDiscount;
    this.tvExpireTime = tvExpireTime;
    this.tvMaxDesc = tvMaxDesc;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Makes a detached card; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params, and a null parent is allowed
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.benefits_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitsCardItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; for example, if tv_status were absent, tv_title, tv_unit
    // and v_bg would never be searched and the message would name tv_status.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(R.id.iv_check);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(R.id.tv_discount);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = rootView.findViewById(R.id.tv_expire_time);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_max_desc;
      TextView tvMaxDesc = rootView.findViewById(R.id.tv_max_desc);
      if (tvMaxDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(R.id.tv_unit);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(R.id.v_bg);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new BenefitsCardItemBinding((RelativeLayout) rootView, ivCheck, tvDesc, tvDiscount,
          tvExpireTime, tvMaxDesc, tvStatus, tvTitle, tvUnit, vBg);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
