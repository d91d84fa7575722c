/*
 * Holds typed references to the nine child views of the discount perks card detail item layout, so
 * callers look up each view once instead of on every use. Either inflate method builds the view
 * tree from the layout resource and passes its root to bind. A caller can also pass a root it
 * already inflated straight to bind. bind resolves each id in a fixed order, stops at the first
 * one it cannot find and throws with that id's resource name. Only a fully resolved set reaches
 * the private constructor, which is the only way to get an instance.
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

public final class DiscountPerksCardDetailItemBinding implements ViewBinding {
  /**
   * Kept as a ConstraintLayout so getRoot can return it without a cast. bind casts the incoming
   * root, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountBadge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvRangeDetail;

  /**
   * Declared as a plain View, so bind accepts a view of any type under this id.
   */
  @NonNull
  public final View vLine;

  /**
   * Only stores the references and checks nothing; bind is what guarantees none of them is null.
   */
  private DiscountPerksCardDetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivArrow, @NonNull TextView tvCondition, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountBadge, @NonNull TextView tvName, @NonNull TextView tvRange,
      @NonNull TextView tvRangeDetail, @NonNull View vLine) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivArrow = ivArrow;
    this.tvCondition = tvCondition;
    this.tvDiscount = tvDiscount;
    this.tvDiscountBadge = tvDiscountBadge;
    this.tvName = tvName;
    this.tvRange = tvRange;
    this.tvRangeDetail = tvRangeDetail;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountPerksCardDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not turned into params until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountPerksCardDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets fitting layout params. Attaching is done
    // separately below so that the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.discount_perks_card_detail_item, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountPerksCardDetailItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each break skips the return at the end of the block, so control falls to the throw below
    // with id still set.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_badge;
      TextView tvDiscountBadge = rootView.findViewById(id);
      if (tvDiscountBadge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = rootView.findViewById(id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_range_detail;
      TextView tvRangeDetail = rootView.findViewById(id);
      if (tvRangeDetail == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view.
      return new DiscountPerksCardDetailItemBinding((ConstraintLayout) rootView, iv, ivArrow,
          tvCondition, tvDiscount, tvDiscountBadge, tvName, tvRange, tvRangeDetail, vLine);
    }
    // id still holds the lookup that failed, and later ids are never tried. For example, if
    // tv_name is absent the message names tv_name, and tv_range, tv_range_detail and v_line are
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
