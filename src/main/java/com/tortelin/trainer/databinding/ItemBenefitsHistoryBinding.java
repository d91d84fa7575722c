/*
 * Binds one item_benefits_history row, rooted in a ConstraintLayout, to an arrow image, month and
 * sale-detail text views, and a background view. The root is also exposed as the public clRoot
 * field. Both inflate overloads pass the inflated row to bind. bind casts the root first, then
 * looks up the four children by ID in order, stopping at the first one that is missing. A missing
 * child produces a NullPointerException naming its ID.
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

public final class ItemBenefitsHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSaleDetail;

  @NonNull
  public final View vBg;

  private ItemBenefitsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivArrow, @NonNull TextView tvMonth,
      @NonNull TextView tvSaleDetail, @NonNull View vBg) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivArrow = ivArrow;
    this.tvMonth = tvMonth;
    this.tvSaleDetail = tvSaleDetail;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the row itself. parent.addView is called
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_benefits_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitsHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // clRoot is the root view itself rather than a looked-up child. Because the cast comes
      // before any lookup, a root that is not a ConstraintLayout throws ClassCastException even
      // when every child is present.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // id is only ever assigned here and in the following lookups, so a break always leaves it
      // holding a real ID that failed to resolve.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_sale_detail;
      TextView tvSaleDetail = rootView.findViewById(id);
      if (tvSaleDetail == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // rootView and clRoot are passed the same object, so getRoot() and clRoot refer to one view.
      return new ItemBenefitsHistoryBinding((ConstraintLayout) rootView, clRoot, ivArrow, tvMonth,
          tvSaleDetail, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
