/*
 * Binds the views of the deposit_list layout to typed fields, using the same inflate-then-bind
 * flow and stop-at-first-missing lookups as the detail binding. Its root also serves as rlRoot.
 * The v_time_select child is wrapped in an ActivityDataChartTimeBinding, so callers reach that
 * section's views through vTimeSelect rather than through a plain view reference.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class DepositListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  /**
   * Same object as the root returned by getRoot; bind fills it with a cast, not with an id lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlSort;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SuperTextView stvStatus;

  @NonNull
  public final SuperTextView stvType;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View vLine;

  /**
   * Holds a binding rather than a view; bind builds it from the view found under v_time_select.
   */
  @NonNull
  public final ActivityDataChartTimeBinding vTimeSelect;

  private DepositListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlSort,
      @NonNull RecyclerView rvList, @NonNull SuperTextView stvStatus,
      @NonNull SuperTextView stvType, @NonNull TitleBar titleBar, @NonNull View vLine,
      @NonNull ActivityDataChartTimeBinding vTimeSelect) {
    this.rootView = rootView;
    this.el = el;
    this.rlRoot = rlRoot;
    this.rlSort = rlSort;
    this.rvList = rvList;
    this.stvStatus = stvStatus;
    this.stvType = stvType;
    this.titleBar = titleBar;
    this.vLine = vLine;
    this.vTimeSelect = vTimeSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which is what bind
    // expects. Passing attachToParent as true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.deposit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      // rlRoot needs no lookup because it is the root itself. This cast runs before the remaining
      // lookups, so a root that is not a RelativeLayout throws ClassCastException even if later
      // ids would also be missing.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_sort;
      RelativeLayout rlSort = rootView.findViewById(id);
      if (rlSort == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.stv_status;
      SuperTextView stvStatus = rootView.findViewById(id);
      if (stvStatus == null) {
        break missingId;
      }

      id = R.id.stv_type;
      SuperTextView stvType = rootView.findViewById(id);
      if (stvType == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_time_select;
      // Fetched as a plain View and null-checked here, then handed to
      // ActivityDataChartTimeBinding.bind, which resolves the views inside that section.
      View vTimeSelect = rootView.findViewById(id);
      if (vTimeSelect == null) {
        break missingId;
      }
      ActivityDataChartTimeBinding binding_vTimeSelect = ActivityDataChartTimeBinding.bind(vTimeSelect);

      return new DepositListBinding((RelativeLayout) rootView, el, rlRoot, rlSort, rvList, stvStatus,
          stvType, titleBar, vLine, binding_vTimeSelect);
    }
    // Reached only through a break, with id holding the failed lookup. For example, it is
    // R.id.rl_sort when el was found but rl_sort was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
