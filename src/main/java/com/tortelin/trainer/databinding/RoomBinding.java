/*
 * Binds the room layout: a RelativeLayout root with an EmptyLayout, a LinearLayout, a RoomView, a
 * RecyclerView, a TitleBar, month and year text views and a WeekCalendarView. Inflation and
 * binding share one route through bind. bind checks all eight children in a fixed order and
 * constructs the binding only when every one is found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.tortelin.trainer.widget.room.RoomView;
import com.tortelin.weekviewbar.WeekCalendarView;

public final class RoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final LinearLayout llWeekview;

  /**
   * Unlike the rv fields of the other bindings, this one is a RoomView rather than a RecyclerView;
   * rvType is the RecyclerView here.
   */
  @NonNull
  public final RoomView rv;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final WeekCalendarView weekCalendarView;

  private RoomBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull LinearLayout llWeekview, @NonNull RoomView rv, @NonNull RecyclerView rvType,
      @NonNull TitleBar titleBar, @NonNull TextView tvMonth, @NonNull TextView tvYear,
      @NonNull WeekCalendarView weekCalendarView) {
    this.rootView = rootView;
    this.el = el;
    this.llWeekview = llWeekview;
    this.rv = rv;
    this.rvType = rvType;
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
  public static RoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root layout parameters suited to parent without
    // attaching it. The addView that follows handles attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go el, ll_weekview, rv, rv_type, title_bar, tv_month, tv_year, weekCalendarView, and
    // each first stores its ID in id, so a break reports the earliest missing one. For example, if
    // only tv_year were absent, id would hold R.id.tv_year when the block is left.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.ll_weekview;
      LinearLayout llWeekview = rootView.findViewById(id);
      if (llWeekview == null) {
        break missingId;
      }

      id = R.id.rv;
      RoomView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = rootView.findViewById(id);
      if (rvType == null) {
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

      id = R.id.weekCalendarView;
      WeekCalendarView weekCalendarView = rootView.findViewById(id);
      if (weekCalendarView == null) {
        break missingId;
      }

      // findViewById finds an ID anywhere under the root, so these views need not be direct
      // children of the RelativeLayout.
      return new RoomBinding((RelativeLayout) rootView, el, llWeekview, rv, rvType, titleBar,
          tvMonth, tvYear, weekCalendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
