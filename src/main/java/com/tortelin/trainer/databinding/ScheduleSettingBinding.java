/*
 * Holds typed references to the views of the schedule_setting layout, so callers can reach them
 * without their own findViewById calls. A caller gets an instance in one of two ways: an inflate
 * overload inflates R.layout.schedule_setting and passes the new tree to bind, or the caller calls
 * bind on a tree it already inflated. bind looks up each required child by id and throws a
 * NullPointerException naming the first id it cannot find. Only when all twenty-five views are
 * found does it call the private constructor, which just stores them. getRoot returns the outer
 * RelativeLayout under which every field was found.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Implements ViewBinding so code that works with any binding can reach the root through getRoot.
 * All fields are final and set once by the constructor, so an instance always refers to one
 * inflated tree.
 */
public final class ScheduleSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed view to RelativeLayout, so the
   * layout's top-level element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clAddTimeRange;

  @NonNull
  public final ImageView ivAddTimeRange;

  @NonNull
  public final RelativeLayout rlOpenDays;

  @NonNull
  public final RelativeLayout rlReservationInterval;

  @NonNull
  public final RelativeLayout rlRestTime;

  @NonNull
  public final RelativeLayout rlSelfService;

  @NonNull
  public final RelativeLayout rlTheme;

  @NonNull
  public final RelativeLayout rlTimeCycle;

  @NonNull
  public final RelativeLayout rlTimeRange;

  /**
   * This class gives the RecyclerView no adapter and no layout manager, so the caller must set
   * both before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvTimeRange;

  @NonNull
  public final RecyclerView rvTimeRepeat;

  @NonNull
  public final SwitchButton sbSelfService;

  /**
   * Its id is R.id.titleBar, in camel case unlike the other ids, so a lookup or layout change must
   * use that exact name.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddTimeRange;

  @NonNull
  public final TextView tvOpenDays;

  @NonNull
  public final TextView tvOpenDaysHint;

  @NonNull
  public final TextView tvReservationInterval;

  @NonNull
  public final TextView tvReservationIntervalHint;

  @NonNull
  public final TextView tvRestTime;

  @NonNull
  public final TextView tvRestTimeHint;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelfService;

  @NonNull
  public final TextView tvThemeHint;

  @NonNull
  public final TextView tvTimeCycleHint;

  @NonNull
  public final TextView tvTimeRangeHint;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before this runs. The constructor only stores references and does no lookups itself.
   */
  private ScheduleSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clAddTimeRange, @NonNull ImageView ivAddTimeRange,
      @NonNull RelativeLayout rlOpenDays, @NonNull RelativeLayout rlReservationInterval,
      @NonNull RelativeLayout rlRestTime, @NonNull RelativeLayout rlSelfService,
      @NonNull RelativeLayout rlTheme, @NonNull RelativeLayout rlTimeCycle,
      @NonNull RelativeLayout rlTimeRange, @NonNull RecyclerView rvTimeRange,
      @NonNull RecyclerView rvTimeRepeat, @NonNull SwitchButton sbSelfService,
      @NonNull TitleBar titleBar, @NonNull TextView tvAddTimeRange, @NonNull TextView tvOpenDays,
      @NonNull TextView tvOpenDaysHint, @NonNull TextView tvReservationInterval,
      @NonNull TextView tvReservationIntervalHint, @NonNull TextView tvRestTime,
      @NonNull TextView tvRestTimeHint, @NonNull TextView tvSave, @NonNull TextView tvSelfService,
      @NonNull TextView tvThemeHint, @NonNull TextView tvTimeCycleHint,
      @NonNull TextView tvTimeRangeHint) {
    this.rootView = rootView;
    this.clAddTimeRange = clAddTimeRange;
    this.ivAddTimeRange = ivAddTimeRange;
    this.rlOpenDays = rlOpenDays;
    this.rlReservationInterval = rlReservationInterval;
    this.rlRestTime = rlRestTime;
    this.rlSelfService = rlSelfService;
    this.rlTheme = rlTheme;
    this.rlTimeCycle = rlTimeCycle;
    this.rlTimeRange = rlTimeRange;
    this.rvTimeRange = rvTimeRange;
    this.rvTimeRepeat = rvTimeRepeat;
    this.sbSelfService = sbSelfService;
    this.titleBar = titleBar;
    this.tvAddTimeRange = tvAddTimeRange;
    this.tvOpenDays = tvOpenDays;
    this.tvOpenDaysHint = tvOpenDaysHint;
    this.tvReservationInterval = tvReservationInterval;
    this.tvReservationIntervalHint = tvReservationIntervalHint;
    this.tvRestTime = tvRestTime;
    this.tvRestTimeHint = tvRestTimeHint;
    this.tvSave = tvSave;
    this.tvSelfService = tvSelfService;
    this.tvThemeHint = tvThemeHint;
    this.tvTimeCycleHint = tvTimeCycleHint;
    this.tvTimeRangeHint = tvTimeRangeHint;
  }

  /**
   * Declares RelativeLayout as the return type instead of View, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result unattached, so the root's own layout_ attributes
   * are not turned into LayoutParams. It suits callers that attach the root themselves.
   */
  @NonNull
  public static ScheduleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot. The parent is then used only to build LayoutParams for
    // the root, and the call returns the inflated root itself rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.schedule_setting, parent, false);
    // Attaching is done here instead. A true flag with a null parent throws at addView, so parent
    // must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree from any source, such as a fragment view or a list row inflated
   * elsewhere. It performs the lookups in a fixed order and stops at the first failure.
   */
  @NonNull
  public static ScheduleSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // for the error message.
    int id;
    // Each break jumps past the return to the throw below, so this block is left without returning
    // only when a view is missing.
    missingId: {
      // The id is assigned before each lookup, which keeps it in step with the view being checked.
      id = R.id.cl_add_time_range;
      ConstraintLayout clAddTimeRange = rootView.findViewById(id);
      if (clAddTimeRange == null) {
        break missingId;
      }

      id = R.id.iv_add_time_range;
      ImageView ivAddTimeRange = rootView.findViewById(id);
      if (ivAddTimeRange == null) {
        break missingId;
      }

      id = R.id.rl_open_days;
      RelativeLayout rlOpenDays = rootView.findViewById(id);
      if (rlOpenDays == null) {
        break missingId;
      }

      id = R.id.rl_reservation_interval;
      RelativeLayout rlReservationInterval = rootView.findViewById(id);
      if (rlReservationInterval == null) {
        break missingId;
      }

      id = R.id.rl_rest_time;
      RelativeLayout rlRestTime = rootView.findViewById(id);
      if (rlRestTime == null) {
        break missingId;
      }

      id = R.id.rl_self_service;
      RelativeLayout rlSelfService = rootView.findViewById(id);
      if (rlSelfService == null) {
        break missingId;
      }

      id = R.id.rl_theme;
      RelativeLayout rlTheme = rootView.findViewById(id);
      if (rlTheme == null) {
        break missingId;
      }

      id = R.id.rl_time_cycle;
      RelativeLayout rlTimeCycle = rootView.findViewById(id);
      if (rlTimeCycle == null) {
        break missingId;
      }

      id = R.id.rl_time_range;
      RelativeLayout rlTimeRange = rootView.findViewById(id);
      if (rlTimeRange == null) {
        break missingId;
      }

      id = R.id.rv_time_range;
      RecyclerView rvTimeRange = rootView.findViewById(id);
      if (rvTimeRange == null) {
        break missingId;
      }

      id = R.id.rv_time_repeat;
      RecyclerView rvTimeRepeat = rootView.findViewById(id);
      if (rvTimeRepeat == null) {
        break missingId;
      }

      id = R.id.sb_self_service;
      SwitchButton sbSelfService = rootView.findViewById(id);
      if (sbSelfService == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_time_range;
      TextView tvAddTimeRange = rootView.findViewById(id);
      if (tvAddTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_open_days;
      TextView tvOpenDays = rootView.findViewById(id);
      if (tvOpenDays == null) {
        break missingId;
      }

      id = R.id.tv_open_days_hint;
      TextView tvOpenDaysHint = rootView.findViewById(id);
      if (tvOpenDaysHint == null) {
        break missingId;
      }

      id = R.id.tv_reservation_interval;
      TextView tvReservationInterval = rootView.findViewById(id);
      if (tvReservationInterval == null) {
        break missingId;
      }

      id = R.id.tv_reservation_interval_hint;
      TextView tvReservationIntervalHint = rootView.findViewById(id);
      if (tvReservationIntervalHint == null) {
        break missingId;
      }

      id = R.id.tv_rest_time;
      TextView tvRestTime = rootView.findViewById(id);
      if (tvRestTime == null) {
        break missingId;
      }

      id = R.id.tv_rest_time_hint;
      TextView tvRestTimeHint = rootView.findViewById(id);
      if (tvRestTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_self_service;
      TextView tvSelfService = rootView.findViewById(id);
      if (tvSelfService == null) {
        break missingId;
      }

      id = R.id.tv_theme_hint;
      TextView tvThemeHint = rootView.findViewById(id);
      if (tvThemeHint == null) {
        break missingId;
      }

      id = R.id.tv_time_cycle_hint;
      TextView tvTimeCycleHint = rootView.findViewById(id);
      if (tvTimeCycleHint == null) {
        break missingId;
      }

      id = R.id.tv_time_range_hint;
      TextView tvTimeRangeHint = rootView.findViewById(id);
      if (tvTimeRangeHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. This check comes
      // only after all twenty-five lookups succeed.
      return new ScheduleSettingBinding((RelativeLayout) rootView, clAddTimeRange, ivAddTimeRange,
          rlOpenDays, rlReservationInterval, rlRestTime, rlSelfService, rlTheme, rlTimeCycle,
          rlTimeRange, rvTimeRange, rvTimeRepeat, sbSelfService, titleBar, tvAddTimeRange,
          tvOpenDays, tvOpenDaysHint, tvReservationInterval, tvReservationIntervalHint, tvRestTime,
          tvRestTimeHint, tvSave, tvSelfService, tvThemeHint, tvTimeCycleHint, tvTimeRangeHint);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // tv_save yields a message ending in ":id/tv_save".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers do not have to declare it. It signals a layout
    // whose ids do not match the ones this class expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
