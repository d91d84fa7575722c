/*
 * Gives typed access to the activity_course_list layout, whose RelativeLayout root contains a
 * title bar, a header text, a refresh layout, an empty-state layout and two RecyclerViews
 * (recyclerview and rv_sort). Both inflate overloads end in bind. Bind looks up each child by id
 * and builds the holder only when all six are found, so each public field is set once and is never
 * null afterward. A caller inflates or binds once, then reads the fields and hands getRoot to the
 * screen.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityCourseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHead;

  private ActivityCourseListBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull RecyclerView recyclerview,
      @NonNull RefreshLayout refreshLayout, @NonNull RecyclerView rvSort,
      @NonNull TitleBar titleBar, @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rvSort = rvSort;
    this.titleBar = titleBar;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps it from
    // attaching; attaching is done by hand just below, so bind always receives the layout's own
    // root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, and lookups
    // stop at the first miss. For example, if rv_sort is absent, the first three views are found,
    // the break leaves id at R.id.rv_sort, and titleBar and tv_head are never searched.
    missingId: {
      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = (EmptyLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = (RefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_sort;
      RecyclerView rvSort = (RecyclerView) rootView.findViewById(id);
      if (rvSort == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = (TextView) rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout.
      return new ActivityCourseListBinding((RelativeLayout) rootView, emptyLayout, recyclerview,
          refreshLayout, rvSort, titleBar, tvHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
