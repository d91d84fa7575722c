/*
 * Gives typed, non-null access to the views of the discount_package_goods_item layout. Either
 * inflate overload builds the layout and passes its root to bind, or bind can be called directly
 * on a root inflated elsewhere. bind looks up each required child id in a fixed order. It returns
 * a binding only when every lookup succeeds, and otherwise throws an exception naming the first id
 * that was not found.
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

public final class DiscountPackageGoodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView riv;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSaleAmount;

  @NonNull
  public final TextView tvValidDay;

  private DiscountPackageGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView riv, @NonNull TextView tvAgreement, @NonNull TextView tvAmount,
      @NonNull TextView tvGoodsType, @NonNull TextView tvName, @NonNull TextView tvSaleAmount,
      @NonNull TextView tvValidDay) {
    this.rootView = rootView;
    this.riv = riv;
    this.tvAgreement = tvAgreement;
    this.tvAmount = tvAmount;
    this.tvGoodsType = tvGoodsType;
    this.tvName = tvName;
    this.tvSaleAmount = tvSaleAmount;
    this.tvValidDay = tvValidDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountPackageGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_* attributes are not turned into layout params
    // until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountPackageGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent, and bind
    // searches from that root.
    View root = inflater.inflate(R.layout.discount_package_goods_item, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountPackageGoodsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The block can only be left by break, because its last statement returns, so the code after
    // it runs only when a view is missing.
    missingId: {
      id = R.id.riv;
      RoundedImageView riv = (RoundedImageView) rootView.findViewById(id);
      if (riv == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = (TextView) rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_goods_type;
      TextView tvGoodsType = (TextView) rootView.findViewById(id);
      if (tvGoodsType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sale_amount;
      TextView tvSaleAmount = (TextView) rootView.findViewById(id);
      if (tvSaleAmount == null) {
        break missingId;
      }

      id = R.id.tv_valid_day;
      TextView tvValidDay = (TextView) rootView.findViewById(id);
      if (tvValidDay == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every lookup succeeded.
      return new DiscountPackageGoodsItemBinding((ConstraintLayout) rootView, riv, tvAgreement,
          tvAmount, tvGoodsType, tvName, tvSaleAmount, tvValidDay);
    }
    // For example, if riv and tv_agreement are found but tv_amount is not, id still holds
    // R.id.tv_amount and the message ends with that id's name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
