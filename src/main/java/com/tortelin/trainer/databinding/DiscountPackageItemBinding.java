/*
 * Provides typed access to the views of the discount_package_item layout. The inflate overloads
 * create the layout and hand its root to bind. bind searches that root for each required id in
 * turn and builds the binding only when all of them are present, otherwise it throws with the
 * first absent id. The private constructor only stores what bind found, so a binding cannot exist
 * with a missing view.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DiscountPackageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSaveAmount;

  private DiscountPackageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView iv, @NonNull TextView tvAmount, @NonNull TextView tvAmountHint,
      @NonNull TextView tvName, @NonNull TextView tvSaveAmount) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvAmount = tvAmount;
    this.tvAmountHint = tvAmountHint;
    this.tvName = tvName;
    this.tvSaveAmount = tvSaveAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's layout params, while
    // the inflater still returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.discount_package_item, parent, false);
    // If this flag is true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountPackageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups run in field order, so if both tv_amount_hint and tv_name were missing, only
    // tv_amount_hint would be reported, since the first break ends the search.
    missingId: {
      id = R.id.iv;
      RoundedImageView iv = (RoundedImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_hint;
      TextView tvAmountHint = (TextView) rootView.findViewById(id);
      if (tvAmountHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_save_amount;
      TextView tvSaveAmount = (TextView) rootView.findViewById(id);
      if (tvSaveAmount == null) {
        break missingId;
      }

      // The root handed to bind must be this layout's ConstraintLayout, or the cast throws
      // ClassCastException.
      return new DiscountPackageItemBinding((ConstraintLayout) rootView, iv, tvAmount, tvAmountHint,
          tvName, tvSaveAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the failing id, for example one ending in
    // id/tv_save_amount when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
