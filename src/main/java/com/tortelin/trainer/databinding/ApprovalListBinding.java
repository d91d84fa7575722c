/*
 * Gives typed access to the views of the approval_list layout so callers need no lookups of their
 * own. Both inflate overloads build the layout and pass its root to bind. A caller that already
 * holds an inflated root can call bind directly. bind finds each required child by ID and either
 * returns a binding or throws an exception naming the first ID it could not find. A binding
 * therefore exists only with the root and all nine child views set, each in a final field assigned
 * once.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class ApprovalListBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final LinearLayout llApprovalStatus;

  @NonNull
  public final LinearLayout llApprovalType;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvApprovalStatus;

  @NonNull
  public final TextView tvApprovalType;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final View vTop;

  private ApprovalListBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout el,
      @NonNull LinearLayout llApprovalStatus, @NonNull LinearLayout llApprovalType,
      @NonNull RecyclerView rv, @NonNull TitleBar titleBar, @NonNull TextView tvApprovalStatus,
      @NonNull TextView tvApprovalType, @NonNull TextView tvDateRange, @NonNull View vTop) {
    this.rootView = rootView;
    this.el = el;
    this.llApprovalStatus = llApprovalStatus;
    this.llApprovalType = llApprovalType;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvApprovalStatus = tvApprovalStatus;
    this.tvApprovalType = tvApprovalType;
    this.tvDateRange = tvDateRange;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater uses parent only to build the root's
    // layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.approval_list, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id still holding the ID that failed, and skips the return.
    // For example, if both tv_approval_status and v_top are absent, the checks stop at
    // tv_approval_status and only that name is reported.
    missingId: {
      id = R.id.el;
      // findViewById searches the root and its descendants; the cast throws ClassCastException if
      // a view with this ID exists but is not an EmptyLayout.
      EmptyLayout el = (EmptyLayout) rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.ll_approval_status;
      LinearLayout llApprovalStatus = (LinearLayout) rootView.findViewById(id);
      if (llApprovalStatus == null) {
        break missingId;
      }

      id = R.id.ll_approval_type;
      LinearLayout llApprovalType = (LinearLayout) rootView.findViewById(id);
      if (llApprovalType == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_approval_status;
      TextView tvApprovalStatus = (TextView) rootView.findViewById(id);
      if (tvApprovalStatus == null) {
        break missingId;
      }

      id = R.id.tv_approval_type;
      TextView tvApprovalType = (TextView) rootView.findViewById(id);
      if (tvApprovalType == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      TextView tvDateRange = (TextView) rootView.findViewById(id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The layout's top-level view must be a ConstraintLayout; any other root type makes this
      // cast throw ClassCastException.
      return new ApprovalListBinding((ConstraintLayout) rootView, el, llApprovalStatus,
          llApprovalType, rv, titleBar, tvApprovalStatus, tvApprovalType, tvDateRange, vTop);
    }
    // getResourceName gives the full package:type/entry name of the ID, so the message shows a
    // readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
