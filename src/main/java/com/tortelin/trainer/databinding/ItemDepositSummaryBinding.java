/*
 * Wraps an inflated item_deposit_summary layout, holding its root RelativeLayout and nine child
 * views resolved by id. Both inflate overloads build the view tree and pass it to bind. bind is
 * the single place that looks up each id and calls the private constructor. Callers reach children
 * through the public final fields, which are all non-null once bind returns, and getRoot returns
 * the same root object that bind received.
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

public final class ItemDepositSummaryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as RelativeLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDetail;

  @NonNull
  public final View vLine;

  /**
   * Private, so every instance comes from bind, after each argument has already been checked for
   * null.
   */
  private ItemDepositSummaryBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvCount, @NonNull TextView tvCourseType, @NonNull TextView tvDateRange,
      @NonNull TextView tvHint, @NonNull TextView tvHint2, @NonNull TextView tvTitle,
      @NonNull View vDetail, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvCourseType = tvCourseType;
    this.tvDateRange = tvDateRange;
    this.tvHint = tvHint;
    this.tvHint2 = tvHint2;
    this.tvTitle = tvTitle;
    this.vDetail = vDetail;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root is detached and gets no layout parameters
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here, and attaching happens below.
    // So when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_deposit_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out
    // so that its resource name can be reported.
    int id;
    missingId: {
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

      id = R.id.v_detail;
      View vDetail = rootView.findViewById(id);
      if (vDetail == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other root class fails here with
      // ClassCastException even when every child id was found.
      return new ItemDepositSummaryBinding((RelativeLayout) rootView, tvAmount, tvCount,
          tvCourseType, tvDateRange, tvHint, tvHint2, tvTitle, vDetail, vLine);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if tv_amount
    // and tv_count are found but tv_course_type is absent, the message names tv_course_type and
    // the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
