/*
 * Binds the activity_schedule layout to typed fields for its calendar widgets, month label, week
 * view, guide hint image, list, refresh layout, empty-state layout and the containers around them.
 * Inflation through either overload ends in bind, which searches the tree for ten required
 * children in a fixed order before calling the private constructor. No field is optional: a layout
 * variant lacking any one of them makes bind throw instead of returning a partial binding. The
 * root is a RelativeLayout kept privately and returned by getRoot.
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

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.schedule.ScheduleWeekView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class ActivityScheduleBinding implements ViewBinding {
  /**
   * Private root, held separately from rlContent. bind takes the root from its argument, while
   * rlContent is found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivGuideHint;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final ScheduleWeekView weekView;

  private ActivityScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivGuideHint,
      @NonNull LinearLayout llCalendar, @NonNull RefreshLayout refreshLayout,
      @NonNull RelativeLayout rlContent, @NonNull RecyclerView rv, @NonNull TextView tvMonth,
      @NonNull ScheduleWeekView weekView) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.emptyLayout = emptyLayout;
    this.ivGuideHint = ivGuideHint;
    this.llCalendar = llCalendar;
    this.refreshLayout = refreshLayout;
    this.rlContent = rlContent;
    this.rv = rv;
    this.tvMonth = tvMonth;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not turned into layout params until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root, which is what
    // bind needs. With true it would return the parent instead. Attaching is done separately by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and each one sets id first, so the exception always names
    // the earliest missing child. For example, if both rv and weekView were absent, only rv would
    // be reported.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_guide_hint;
      ImageView ivGuideHint = rootView.findViewById(id);
      if (ivGuideHint == null) {
        break missingId;
      }

      id = R.id.ll_calendar;
      LinearLayout llCalendar = rootView.findViewById(id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.weekView;
      ScheduleWeekView weekView = rootView.findViewById(id);
      if (weekView == null) {
        break missingId;
      }

      // This cast is the only type check on the root. Each child was already cast to its declared
      // type when assigned from findViewById, and a mismatch there throws ClassCastException
      // rather than being reported as a missing view.
      return new ActivityScheduleBinding((RelativeLayout) rootView, calendarLayout, calendarView,
          emptyLayout, ivGuideHint, llCalendar, refreshLayout, rlContent, rv, tvMonth, weekView);
    }
    // Reached only after a break. The NullPointerException carries the resource name of the failed
    // ID, so callers see which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
