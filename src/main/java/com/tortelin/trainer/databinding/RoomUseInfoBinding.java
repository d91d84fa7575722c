/*
 * Gives typed, non-null access to six named views of the room_use_info layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which searches for each id in a fixed order
 * and throws with the first one it cannot find. Otherwise it builds a binding whose fields stay
 * fixed for its lifetime. Each lookup result is assigned to its declared field type, so a view of
 * another class under the same id fails with ClassCastException rather than the missing-view
 * error.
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
import com.tortelin.trainer.widget.TitleBar;
import com.tortelin.trainer.widget.room.RoomView;
import com.tortelin.weekviewbar.WeekCalendarView;

public final class RoomUseInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llWeekview;

  /**
   * Typed as RoomView, so the view under id rv must be assignable to that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RoomView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final WeekCalendarView weekCalendarView;

  private RoomUseInfoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llWeekview,
      @NonNull RoomView rv, @NonNull TitleBar titleBar, @NonNull TextView tvMonth,
      @NonNull TextView tvYear, @NonNull WeekCalendarView weekCalendarView) {
    this.rootView = rootView;
    this.llWeekview = llWeekview;
    this.rv = rv;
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
  public static RoomUseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomUseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.room_use_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomUseInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the shared error below with its id.
    int id;
    // The order is ll_weekview, rv, title_bar, tv_month, tv_year, weekCalendarView; with tv_month
    // and rv both absent, the message names rv.
    missingId: {
      LinearLayout llWeekview = rootView.findViewById(R.id.ll_weekview);
      if (llWeekview == null) {
        id = R.id.ll_weekview;
        break missingId;
      }

      RoomView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        id = R.id.rv;
        break missingId;
      }

      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        id = R.id.title_bar;
        break missingId;
      }

      TextView tvMonth = rootView.findViewById(R.id.tv_month);
      if (tvMonth == null) {
        id = R.id.tv_month;
        break missingId;
      }

      TextView tvYear = rootView.findViewById(R.id.tv_year);
      if (tvYear == null) {
        id = R.id.tv_year;
        break missingId;
      }

      WeekCalendarView weekCalendarView = rootView.findViewById(R.id.weekCalendarView);
      if (weekCalendarView == null) {
        id = R.id.weekCalendarView;
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a
      // RelativeLayout fails here with ClassCastException instead of the missing-view error.
      return new RoomUseInfoBinding((RelativeLayout) rootView, llWeekview, rv, titleBar, tvMonth,
          tvYear, weekCalendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
