/*
 * Binds the body_check_result_summary_base_item layout: three TextViews and a plain View under a
 * ConstraintLayout root. inflate passes the new root to bind, which looks up tv_desc,
 * tv_type_name, tv_val and v_bg in that order. It builds the instance through the private
 * constructor only once all four are found, and otherwise throws NullPointerException naming the
 * first ID missing.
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

public final class BodyCheckResultSummaryBaseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvVal;

  /**
   * Declared as plain View, so any view class under v_bg satisfies bind.
   */
  @NonNull
  public final View vBg;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private BodyCheckResultSummaryBaseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDesc, @NonNull TextView tvTypeName, @NonNull TextView tvVal,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTypeName = tvTypeName;
    this.tvVal = tvVal;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckResultSummaryBaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false at inflation; when attachToParent is true the root is added by
   * hand, which needs a non-null parent, and the adds happen before bind.
   */
  @NonNull
  public static BodyCheckResultSummaryBaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.body_check_result_summary_base_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckResultSummaryBaseItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // If tv_type_name is absent, the block breaks after tv_desc is found with id still at
    // R.id.tv_type_name, so the throw below names that ID.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_val;
      TextView tvVal = rootView.findViewById(id);
      if (tvVal == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a ConstraintLayout then
      // fails with ClassCastException.
      return new BodyCheckResultSummaryBaseItemBinding((ConstraintLayout) rootView, tvDesc,
          tvTypeName, tvVal, vBg);
    }
    // getResourceName turns the failed numeric ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
