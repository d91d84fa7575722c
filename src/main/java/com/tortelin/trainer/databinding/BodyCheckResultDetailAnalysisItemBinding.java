/*
 * Holds typed references to the eight child views of the body_check_result_detail_analysis_item
 * layout under a RelativeLayout root: two ImageViews, one RangeBarViewNew and five TextViews. Each
 * inflate overload inflates the layout and passes its root to bind, which resolves every ID and
 * builds the instance through the private constructor. A binding either has all eight fields set
 * or is never created.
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
import com.tortelin.trainer.widget.RangeBarViewNew;

public final class BodyCheckResultDetailAnalysisItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final RangeBarViewNew rbv;

  @NonNull
  public final TextView tvAdviceDesc;

  @NonNull
  public final TextView tvCurrentPositionDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVal;

  /**
   * Private, so bind is the only path to an instance; the arguments are stored as given.
   */
  private BodyCheckResultDetailAnalysisItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iv, @NonNull ImageView ivArrow2, @NonNull RangeBarViewNew rbv,
      @NonNull TextView tvAdviceDesc, @NonNull TextView tvCurrentPositionDesc,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextView tvVal) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivArrow2 = ivArrow2;
    this.rbv = rbv;
    this.tvAdviceDesc = tvAdviceDesc;
    this.tvCurrentPositionDesc = tvCurrentPositionDesc;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvVal = tvVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckResultDetailAnalysisItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent itself when attachToParent is true;
   * that case needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static BodyCheckResultDetailAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.body_check_result_detail_analysis_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so the root stays attached even when bind throws.
    return bind(root);
  }

  /**
   * The root is cast to RelativeLayout only after all eight lookups pass, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  public static BodyCheckResultDetailAnalysisItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // A null lookup jumps past the return to the throw, with id left on the failing ID. Example:
    // if tv_desc is absent, iv through tv_current_position_desc are found, id is R.id.tv_desc, and
    // the message names tv_desc.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_arrow_2;
      ImageView ivArrow2 = rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.rbv;
      // The target type comes from the local variable, so a view of another class under this ID
      // fails with ClassCastException rather than the missing-view message.
      RangeBarViewNew rbv = rootView.findViewById(id);
      if (rbv == null) {
        break missingId;
      }

      id = R.id.tv_advice_desc;
      TextView tvAdviceDesc = rootView.findViewById(id);
      if (tvAdviceDesc == null) {
        break missingId;
      }

      id = R.id.tv_current_position_desc;
      TextView tvCurrentPositionDesc = rootView.findViewById(id);
      if (tvCurrentPositionDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_val;
      TextView tvVal = rootView.findViewById(id);
      if (tvVal == null) {
        break missingId;
      }

      // Arguments go by position and must follow the constructor's parameter order.
      return new BodyCheckResultDetailAnalysisItemBinding((RelativeLayout) rootView, iv, ivArrow2,
          rbv, tvAdviceDesc, tvCurrentPositionDesc, tvDesc, tvTitle, tvVal);
    }
    // getResourceName yields "package:id/name", e.g. "com.tortelin.trainer:id/rbv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
