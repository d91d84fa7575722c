/*
 * Binds the schedule_room layout, rooted at a RelativeLayout, to eleven typed child views. These
 * include a TitleBar, a SegmentedGroup, two RadioButtons, a ScheduleDayView, a ScheduleWeekView
 * and a WeekCalendarView. inflate produces the tree and hands it to bind, which finds the children
 * by id in a fixed order. It builds the binding only when all of them are found and otherwise
 * throws, naming the first missing id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ScheduleDayView;
import com.tortelin.trainer.widget.TitleBar;
import com.tortelin.trainer.widget.schedule.ScheduleWeekView;
import com.tortelin.weekviewbar.WeekCalendarView;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ScheduleRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LinearLayout llWeekview;

  @NonNull
  public final RadioButton rbRoomDay;

  @NonNull
  public final RadioButton rbRoomWeek;

  /**
   * sdv and sdw are separate views of different types; the binding only holds references to both
   * and never changes their visibility.
   */
  @NonNull
  public final ScheduleDayView sdv;

  @NonNull
  public final ScheduleWeekView sdw;

  @NonNull
  public final SegmentedGroup sgRoom;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final WeekCalendarView weekCalendarView;

  /**
   * Private so that every instance comes from bind with all twelve references already checked for
   * null.
   */
  private ScheduleRoomBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clTitle,
      @NonNull LinearLayout llWeekview, @NonNull RadioButton rbRoomDay,
      @NonNull RadioButton rbRoomWeek, @NonNull ScheduleDayView sdv, @NonNull ScheduleWeekView sdw,
      @NonNull SegmentedGroup sgRoom, @NonNull TitleBar titleBar, @NonNull TextView tvMonth,
      @NonNull TextView tvYear, @NonNull WeekCalendarView weekCalendarView) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.llWeekview = llWeekview;
    this.rbRoomDay = rbRoomDay;
    this.rbRoomWeek = rbRoomWeek;
    this.sdv = sdv;
    this.sdw = sdw;
    this.sgRoom = sgRoom;
    this.titleBar = titleBar;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
    this.weekCalendarView = weekCalendarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only lends LayoutParams, and attaching happens by
    // addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.schedule_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout. It throws NullPointerException for the first
   * absent child, or ClassCastException if all children exist but the root is not a
   * RelativeLayout.
   */
  @NonNull
  public static ScheduleRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id; the
    // only way out without an exception is the return at its end.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ll_weekview;
      LinearLayout llWeekview = rootView.findViewById(id);
      if (llWeekview == null) {
        break missingId;
      }

      // The two radio buttons are looked up separately from sg_room, so the binding does not
      // require them to be its children, only to be somewhere in the tree.
      id = R.id.rb_room_day;
      RadioButton rbRoomDay = rootView.findViewById(id);
      if (rbRoomDay == null) {
        break missingId;
      }

      id = R.id.rb_room_week;
      RadioButton rbRoomWeek = rootView.findViewById(id);
      if (rbRoomWeek == null) {
        break missingId;
      }

      id = R.id.sdv;
      ScheduleDayView sdv = rootView.findViewById(id);
      if (sdv == null) {
        break missingId;
      }

      id = R.id.sdw;
      ScheduleWeekView sdw = rootView.findViewById(id);
      if (sdw == null) {
        break missingId;
      }

      id = R.id.sg_room;
      SegmentedGroup sgRoom = rootView.findViewById(id);
      if (sgRoom == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // Checked last, so a layout that lacks only this view fails after the ten earlier lookups
      // have all succeeded.
      id = R.id.weekCalendarView;
      WeekCalendarView weekCalendarView = rootView.findViewById(id);
      if (weekCalendarView == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup, so a wrong root type is reported
      // only when no child is missing.
      return new ScheduleRoomBinding((RelativeLayout) rootView, clTitle, llWeekview, rbRoomDay,
          rbRoomWeek, sdv, sdw, sgRoom, titleBar, tvMonth, tvYear, weekCalendarView);
    }
    // getResourceName expands the failing id into its package:id/entry name for the message, for
    // example ending in id/sg_room.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
