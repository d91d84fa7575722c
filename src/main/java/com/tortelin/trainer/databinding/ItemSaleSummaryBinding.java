/*
 * Binds the item_sale_summary layout, a RelativeLayout root whose content group, divider and ten
 * text views are exposed as final fields. Either inflate overload creates the tree and delegates
 * to bind. bind resolves the twelve children one by one in a fixed order and builds the holder
 * only once all are found. A missing child stops the sequence and raises NullPointerException with
 * that child's resource name, so later children are not searched.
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

public final class ItemSaleSummaryBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvDepositAmount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvValueCardAmount;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which supplies the root plus all twelve children in
   * declaration order.
   */
  private ItemSaleSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvAmount, @NonNull TextView tvCount,
      @NonNull TextView tvCourseType, @NonNull TextView tvDateRange,
      @NonNull TextView tvDepositAmount, @NonNull TextView tvHint, @NonNull TextView tvHint2,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvValueCardAmount, @NonNull View vLine) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvCourseType = tvCourseType;
    this.tvDateRange = tvDateRange;
    this.tvDepositAmount = tvDepositAmount;
    this.tvHint = tvHint;
    this.tvHint2 = tvHint2;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvValueCardAmount = tvValueCardAmount;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build matching layout params and is never asked to attach,
    // so bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_sale_summary, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each check below leaves id holding the ID it just tried. A null result breaks straight to
    // the error path with that value, so with tv_hint and v_line both missing, the message names
    // only tv_hint.
    missingId: {
      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      TextView tvCourseType = rootView.findViewById(id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      TextView tvDateRange = rootView.findViewById(id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_deposit_amount;
      TextView tvDepositAmount = rootView.findViewById(id);
      if (tvDepositAmount == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_2;
      TextView tvHint2 = rootView.findViewById(id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_value_card_amount;
      TextView tvValueCardAmount = rootView.findViewById(id);
      if (tvValueCardAmount == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a RelativeLayout.
      return new ItemSaleSummaryBinding((RelativeLayout) rootView, rlContent, tvAmount, tvCount,
          tvCourseType, tvDateRange, tvDepositAmount, tvHint, tvHint2, tvTitle, tvTotalAmount,
          tvValueCardAmount, vLine);
    }
    // Reached only through a break; the numeric ID is turned into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
