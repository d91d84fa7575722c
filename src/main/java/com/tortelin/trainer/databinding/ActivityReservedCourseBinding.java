/*
 * Holds typed references to the views of the activity_reserved_course layout: an agenda calendar,
 * an empty-state layout, a recycler view, a refresh layout and a title bar, all under a
 * RelativeLayout root. Callers get an instance either by inflating the layout with one of the
 * inflate overloads or by passing an already inflated root to bind. Both paths end in bind, which
 * finds every required child by ID before the private constructor stores them. The root is exposed
 * through getRoot.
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

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.github.tibolte.agendacalendarview.AgendaCalendarView;

public final class ActivityReservedCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AgendaCalendarView agendaCalendarView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityReservedCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull AgendaCalendarView agendaCalendarView, @NonNull EmptyLayout emptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull RefreshLayout refreshLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.agendaCalendarView = agendaCalendarView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reserved_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservedCourseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // holding the first required view that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.agenda_calendar_view;
      AgendaCalendarView agendaCalendarView = rootView.findViewById(id);
      if (agendaCalendarView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityReservedCourseBinding((RelativeLayout) rootView, agendaCalendarView,
          emptyLayout, recyclerView, refreshLayout, titleBar);
    }
    // Reached only when a view is missing. The ID is turned into its full resource name so the
    // exception message names the view; for example, a layout without the title bar reports the
    // titleBar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
