/*
 * Binds the goods_item layout: a ConstraintLayout root holding eight required children, a
 * RoundedImageView, a plain ImageView and six TextViews. Passing a parent with attach false to
 * inflate lets a container that adds its own child views size the root without it being attached
 * here. bind resolves the children in field order and either returns a filled holder or throws
 * naming the first missing ID. The holder keeps no state beyond these final references.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class GoodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundedImageView from the makeramen library; because findViewById is generic, a view
   * of another class under R.id.iv fails the implicit cast with ClassCastException.
   */
  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayOriginalAmount;

  @NonNull
  public final TextView tvPayPeriodCountNumber;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, and bind passes only views it has already checked
   * against null.
   */
  private GoodsItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView iv,
      @NonNull ImageView ivIcon, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvPayAmount, @NonNull TextView tvPayOriginalAmount,
      @NonNull TextView tvPayPeriodCountNumber, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivIcon = ivIcon;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPayAmount = tvPayAmount;
    this.tvPayOriginalAmount = tvPayOriginalAmount;
    this.tvPayPeriodCountNumber = tvPayPeriodCountNumber;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so root is the inflated view itself. Adding it to parent
    // happens only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Eight lookups, from iv to tv_type. If, say, tv_pay_amount is absent, the four earlier
    // lookups have passed, id holds R.id.tv_pay_amount at the break, and the later three are never
    // tried.
    missingId: {
      id = R.id.iv;
      RoundedImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_original_amount;
      TextView tvPayOriginalAmount = rootView.findViewById(id);
      if (tvPayOriginalAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_period_count_number;
      TextView tvPayPeriodCountNumber = rootView.findViewById(id);
      if (tvPayPeriodCountNumber == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new GoodsItemBinding((ConstraintLayout) rootView, iv, ivIcon, tvDate, tvName,
          tvPayAmount, tvPayOriginalAmount, tvPayPeriodCountNumber, tvType);
    }
    // Resolves the failing ID to its resource name so the exception text can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
