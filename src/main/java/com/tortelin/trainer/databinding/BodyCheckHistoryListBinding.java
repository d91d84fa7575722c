/*
 * Binds the body_check_history_list screen, whose ConstraintLayout root holds twelve required
 * children. These include a title bar, an empty-state layout, a line chart inside its own
 * container, comparison and date texts, an add button area, and a pull-to-refresh list. inflate
 * builds the tree and calls bind. bind looks up each child by id in the order the fields are
 * declared, and a single missing one aborts the whole binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Instances are created only through bind, so every public field is guaranteed to be non-null once
 * a binding exists.
 */
public final class BodyCheckHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final TextView stvCompare;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCompare;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View view;

  private BodyCheckHistoryListBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageView ivAdd, @NonNull LineChart lineChart, @NonNull RelativeLayout rlAdd,
      @NonNull RelativeLayout rlChart, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srfList, @NonNull TextView stvCompare,
      @NonNull TitleBar titleBar, @NonNull TextView tvCompare, @NonNull TextView tvDate,
      @NonNull View view) {
    this.rootView = rootView;
    this.el = el;
    this.ivAdd = ivAdd;
    this.lineChart = lineChart;
    this.rlAdd = rlAdd;
    this.rlChart = rlChart;
    this.rvList = rvList;
    this.srfList = srfList;
    this.stvCompare = stvCompare;
    this.titleBar = titleBar;
    this.tvCompare = tvCompare;
    this.tvDate = tvDate;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute layout parameters, and attaching is done manually afterwards.
    // Calling with attachToParent true and a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.body_check_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckHistoryListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // The twelve lookups share one id variable. Whatever value it holds when a break leaves the
    // block is the one reported, so if srf_list is absent, the later stv_compare through view
    // lookups are skipped.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = rootView.findViewById(id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_chart;
      RelativeLayout rlChart = rootView.findViewById(id);
      if (rlChart == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srf_list;
      SwipeRefreshLayout srfList = rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      // stv_compare and tv_compare are two distinct ids, each bound to its own TextView field, so
      // both must be present in the layout.
      id = R.id.stv_compare;
      TextView stvCompare = rootView.findViewById(id);
      if (stvCompare == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_compare;
      TextView tvCompare = rootView.findViewById(id);
      if (tvCompare == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The child with the id named view is typed only as View, so any widget class placed under
      // that id satisfies this check.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children were found. A wrong root type
      // therefore shows up as a ClassCastException, not as a missing-view message.
      return new BodyCheckHistoryListBinding((ConstraintLayout) rootView, el, ivAdd, lineChart,
          rlAdd, rlChart, rvList, srfList, stvCompare, titleBar, tvCompare, tvDate, view);
    }
    // Reached only by a break, so id is the resource whose lookup returned null. The resulting
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
