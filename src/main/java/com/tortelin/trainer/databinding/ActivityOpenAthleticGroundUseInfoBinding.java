/*
 * Holds typed references to the nine named child views of the athletic ground use-info layout,
 * plus its RelativeLayout root. Both inflate overloads build the view tree and hand it to bind.
 * bind looks up each child by id in a fixed order, then either constructs the binding or throws
 * with the first missing id. Fields are final and set once in the private constructor, so callers
 * reach the same views through the public fields and the whole tree through getRoot.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.tortelin.trainer.widget.athleticGround.AthleticGroundDayView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class ActivityOpenAthleticGroundUseInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AthleticGroundDayView dayView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMonth;

  /**
   * Private, so every instance comes from bind and holds all nine children non-null.
   */
  private ActivityOpenAthleticGroundUseInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull AthleticGroundDayView dayView, @NonNull EmptyLayout emptyLayout,
      @NonNull LinearLayout llCalendar, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlRoot, @NonNull TitleBar titleBar, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.dayView = dayView;
    this.emptyLayout = emptyLayout;
    this.llCalendar = llCalendar;
    this.rlContent = rlContent;
    this.rlRoot = rlRoot;
    this.titleBar = titleBar;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates without a parent, so the root's layout params are not resolved
   * against any container and nothing is attached.
   */
  @NonNull
  public static ActivityOpenAthleticGroundUseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAthleticGroundUseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when requested, because an attached inflate would return the
    // parent rather than the inflated root; attaching afterwards with addView keeps bind working
    // on the layout's own root.
    View root = inflater.inflate(R.layout.activity_open_athletic_ground_use_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument overload avoids
      // this only because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAthleticGroundUseInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    // If both calendarView and tv_month are absent, the break happens at calendarView, so that is
    // the id named in the exception; reordering these blocks changes which id is reported.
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

      id = R.id.day_view;
      AthleticGroundDayView dayView = rootView.findViewById(id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ll_calendar;
      LinearLayout llCalendar = rootView.findViewById(id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // bind expects a RelativeLayout root; any other view type fails this cast with
      // ClassCastException, even after all lookups succeed.
      return new ActivityOpenAthleticGroundUseInfoBinding((RelativeLayout) rootView, calendarLayout,
          calendarView, dayView, emptyLayout, llCalendar, rlContent, rlRoot, titleBar, tvMonth);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact
    // layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
