/*
 * Wraps item_course_sale, a ConstraintLayout root with five TextViews and a line view, as final
 * fields. inflate builds the tree and calls bind, which looks up the six children in field order.
 * The binding is built only when every one is present. The first missing id ends the lookup and is
 * reported by resource name in a NullPointerException.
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

public final class ItemCourseSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSaleAmountCount;

  @NonNull
  public final View vLine;

  /**
   * Private; bind is the only caller and passes only views it has found and cast.
   */
  private ItemCourseSaleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvCourseName, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvSaleAmountCount, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCourseName = tvCourseName;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSaleAmountCount = tvSaleAmountCount;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the item root rather than parent, and bind must
    // receive the root.
    View root = inflater.inflate(R.layout.item_course_sale, parent, false);
    // A null parent combined with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSaleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it holds the id that was not
    // found.
    missingId: {
      id = R.id.tv_amount;
      // A view with this id that is not a TextView throws ClassCastException here instead of
      // reaching the missing-id path.
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = (TextView) rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sale_amount_count;
      TextView tvSaleAmountCount = (TextView) rootView.findViewById(id);
      if (tvSaleAmountCount == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ItemCourseSaleBinding((ConstraintLayout) rootView, tvAmount, tvCourseName, tvDate,
          tvName, tvSaleAmountCount, vLine);
    }
    // If tv_date and v_line were both missing, only tv_date is reported, because the lookups stop
    // at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
