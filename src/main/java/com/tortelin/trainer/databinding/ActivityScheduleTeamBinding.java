/*
 * Gives typed access to the views of the team schedule layout. Both inflate overloads load the
 * layout and pass its root to bind, which finds the calendar, empty state, expandable list,
 * refresh and title views by id, one after another, and keeps them in final fields. The first view
 * not found stops the lookup and throws, so a binding object only exists with every view present.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.github.tibolte.agendacalendarview.AgendaCalendarView;

public final class ActivityScheduleTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AgendaCalendarView agendaCalendarView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so bind is the only way to create an instance; every field is assigned once here and
   * never changes afterwards.
   */
  private ActivityScheduleTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull AgendaCalendarView agendaCalendarView, @NonNull EmptyLayout emptyLayout,
      @NonNull ExpandableListView expandableListView, @NonNull RefreshLayout refreshLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.agendaCalendarView = agendaCalendarView;
    this.emptyLayout = emptyLayout;
    this.expandableListView = expandableListView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree, the same as calling the three-argument form with no parent and
   * attachToParent false.
   */
  @NonNull
  public static ActivityScheduleTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout parameters here and the
    // add happens below. When attachToParent is true, parent must not be null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_schedule_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.expandableListView;
      ExpandableListView expandableListView = rootView.findViewById(id);
      if (expandableListView == null) {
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

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout, so
      // bind rejects a root of any other type even when all five ids are found.
      return new ActivityScheduleTeamBinding((RelativeLayout) rootView, agendaCalendarView,
          emptyLayout, expandableListView, refreshLayout, titleBar);
    }
    // getResourceName returns "package:type/entry", for example "com.tortelin.trainer:id/titleBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
