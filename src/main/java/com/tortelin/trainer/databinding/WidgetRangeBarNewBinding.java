/*
 * Binds the widget_range_bar_new layout and exposes an arrow ImageView, a PercentProgressView2 and
 * eleven TextViews as public final fields beside the LinearLayout root. The inflate overloads
 * create the view tree without attaching it during inflation, optionally add it to a parent, and
 * pass the root to bind. bind resolves thirteen IDs in a fixed order and calls the private
 * constructor only when every one is found. The first missing view aborts with a
 * NullPointerException whose message names that ID, so a returned binding always has every
 * reference set.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.PercentProgressView2;

public final class WidgetRangeBarNewBinding implements ViewBinding {
  /**
   * Root handed out by getRoot; bind casts the given view to LinearLayout, so the layout root has
   * to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final PercentProgressView2 ppv;

  @NonNull
  public final TextView tvAdvice;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVal;

  @NonNull
  public final TextView tvVal1;

  @NonNull
  public final TextView tvVal2;

  @NonNull
  public final TextView tvVal3;

  /**
   * Takes the root plus thirteen views in the same order bind finds them; only bind calls it.
   */
  private WidgetRangeBarNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull PercentProgressView2 ppv, @NonNull TextView tvAdvice,
      @NonNull TextView tvCurrentPosition, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvDesc3, @NonNull TextView tvDesc4, @NonNull TextView tvTitle,
      @NonNull TextView tvVal, @NonNull TextView tvVal1, @NonNull TextView tvVal2,
      @NonNull TextView tvVal3) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ppv = ppv;
    this.tvAdvice = tvAdvice;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvTitle = tvTitle;
    this.tvVal = tvVal;
    this.tvVal1 = tvVal1;
    this.tvVal2 = tvVal2;
    this.tvVal3 = tvVal3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRangeBarNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching, which gives a detached view whose
    // root layout parameters are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRangeBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning parent; the root is added afterward only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.widget_range_bar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRangeBarNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id left at that ID; for example, if
    // R.id.tv_desc_3 is absent, the first six views resolve, the break skips the remaining six
    // lookups and the constructor, and the error names the tv_desc_3 resource.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ppv;
      PercentProgressView2 ppv = rootView.findViewById(id);
      if (ppv == null) {
        break missingId;
      }

      id = R.id.tv_advice;
      TextView tvAdvice = rootView.findViewById(id);
      if (tvAdvice == null) {
        break missingId;
      }

      id = R.id.tv_current_position;
      TextView tvCurrentPosition = rootView.findViewById(id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      TextView tvDesc1 = rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc_3;
      TextView tvDesc3 = rootView.findViewById(id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_desc_4;
      TextView tvDesc4 = rootView.findViewById(id);
      if (tvDesc4 == null) {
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

      id = R.id.tv_val_1;
      TextView tvVal1 = rootView.findViewById(id);
      if (tvVal1 == null) {
        break missingId;
      }

      id = R.id.tv_val_2;
      TextView tvVal2 = rootView.findViewById(id);
      if (tvVal2 == null) {
        break missingId;
      }

      id = R.id.tv_val_3;
      TextView tvVal3 = rootView.findViewById(id);
      if (tvVal3 == null) {
        break missingId;
      }

      return new WidgetRangeBarNewBinding((LinearLayout) rootView, ivArrow, ppv, tvAdvice,
          tvCurrentPosition, tvDesc1, tvDesc2, tvDesc3, tvDesc4, tvTitle, tvVal, tvVal1, tvVal2,
          tvVal3);
    }
    // getResourceName expands the integer ID to its package:type/name form for the message before
    // the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
