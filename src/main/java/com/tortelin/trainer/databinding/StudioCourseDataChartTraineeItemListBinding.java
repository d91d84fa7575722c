/*
 * Binds the studio_course_data_chart_trainee_item_list layout to eight public final fields under a
 * LinearLayout root. The fields are an ImageView, an ImageTextView, a RelativeLayout, a
 * RecyclerView, a SuperTextView and three TextViews. Here rl_item is a child found by id, not the
 * root itself. Both inflate overloads end in bind, which checks all eight ids in a fixed order.
 * bind builds the binding only when every view is present and otherwise throws a
 * NullPointerException naming the earliest missing one.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

public final class StudioCourseDataChartTraineeItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SuperTextView stvColor;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so each instance comes from bind after every argument has been checked for null.
   */
  private StudioCourseDataChartTraineeItemListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageTextView rivHead, @NonNull RelativeLayout rlItem,
      @NonNull RecyclerView rv, @NonNull SuperTextView stvColor, @NonNull TextView tvAmount,
      @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rivHead = rivHead;
    this.rlItem = rlItem;
    this.rv = rv;
    this.stvColor = stvColor;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioCourseDataChartTraineeItemListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no layout parameters until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioCourseDataChartTraineeItemListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off during inflation so that bind always receives the inflated
    // LinearLayout. When attachToParent is true, the root is added afterwards, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.studio_course_data_chart_trainee_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioCourseDataChartTraineeItemListBinding bind(@NonNull View rootView) {
    // The id variable tracks the lookup in progress, so a break leaves it on the view that failed.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      // Found as a descendant by id; unlike the single-item layout, the root here is a
      // LinearLayout, and this RelativeLayout sits inside it.
      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stv_color;
      SuperTextView stvColor = rootView.findViewById(id);
      if (stvColor == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Eighth and final check. Because earlier checks run first, a layout missing both iv_arrow
      // and tv_num reports only iv_arrow.
      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The root cast happens only after all eight views are found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new StudioCourseDataChartTraineeItemListBinding((LinearLayout) rootView, ivArrow,
          rivHead, rlItem, rv, stvColor, tvAmount, tvName, tvNum);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
