/*
 * Binds the filter_trainee_2 layout to an object with typed references to its RelativeLayout root
 * and fourteen child views, including two of type BtnRangeEditText and one of type BtnRangeDate.
 * inflate creates the views from the layout and passes the root to bind, and bind can also be
 * called on a hierarchy built elsewhere. Lookups run in the order the fields are declared and stop
 * at the first missing ID, which becomes the message of a NullPointerException. Otherwise a fully
 * populated, unchanging binding is returned.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.BtnEditText;
import com.tortelin.trainer.widget.BtnRangeDate;
import com.tortelin.trainer.widget.BtnRangeEditText;
import com.tortelin.trainer.widget.ColorFlagView;
import com.tortelin.trainer.widget.TitleBar;

/**
 * Holds references only; it adds no listeners and keeps no state beyond the views it was built
 * with.
 */
public final class FilterTrainee2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BtnEditText betBirthday;

  /**
   * Typed BtnRangeDate, unlike the BtnEditText fields, and bind casts the bet_buy_days view to
   * that class.
   */
  @NonNull
  public final BtnRangeDate betBuyDays;

  @NonNull
  public final BtnEditText betCheckinDays;

  @NonNull
  public final BtnEditText betCourseDays;

  @NonNull
  public final BtnEditText betCourseTrainee;

  @NonNull
  public final BtnEditText betFollowDays;

  @NonNull
  public final BtnRangeEditText bretRemindPrivateClass;

  @NonNull
  public final BtnRangeEditText bretRemindTimePrivateClass;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ColorFlagView cfvSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvCenterTag;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Called only from bind, after all fourteen lookups have succeeded.
   */
  private FilterTrainee2Binding(@NonNull RelativeLayout rootView, @NonNull BtnEditText betBirthday,
      @NonNull BtnRangeDate betBuyDays, @NonNull BtnEditText betCheckinDays,
      @NonNull BtnEditText betCourseDays, @NonNull BtnEditText betCourseTrainee,
      @NonNull BtnEditText betFollowDays, @NonNull BtnRangeEditText bretRemindPrivateClass,
      @NonNull BtnRangeEditText bretRemindTimePrivateClass, @NonNull Button btnComplete,
      @NonNull Button btnReset, @NonNull ColorFlagView cfvSelect, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView rvCenterTag, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.betBirthday = betBirthday;
    this.betBuyDays = betBuyDays;
    this.betCheckinDays = betCheckinDays;
    this.betCourseDays = betCourseDays;
    this.betCourseTrainee = betCourseTrainee;
    this.betFollowDays = betFollowDays;
    this.bretRemindPrivateClass = bretRemindPrivateClass;
    this.bretRemindTimePrivateClass = bretRemindTimePrivateClass;
    this.btnComplete = btnComplete;
    this.btnReset = btnReset;
    this.cfvSelect = cfvSelect;
    this.llBottom = llBottom;
    this.rvCenterTag = rvCenterTag;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is available, so the root loses any layout attributes set on it in the XML and is
   * not attached anywhere.
   */
  @NonNull
  public static FilterTrainee2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterTrainee2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root, which
    // bind requires. With true and a parent, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.filter_trainee_2, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers rootView and all its descendants, so extra views around the fourteen IDs do
   * not matter.
   */
  @NonNull
  public static FilterTrainee2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // Worked case: with the first seven views present and bret_remind_time_private_class missing,
    // the eighth check breaks out and id keeps that ID. btn_complete through titleBar are never
    // looked up.
    missingId: {
      id = R.id.bet_birthday;
      BtnEditText betBirthday = (BtnEditText) rootView.findViewById(id);
      if (betBirthday == null) {
        break missingId;
      }

      id = R.id.bet_buy_days;
      BtnRangeDate betBuyDays = (BtnRangeDate) rootView.findViewById(id);
      if (betBuyDays == null) {
        break missingId;
      }

      id = R.id.bet_checkin_days;
      BtnEditText betCheckinDays = (BtnEditText) rootView.findViewById(id);
      if (betCheckinDays == null) {
        break missingId;
      }

      id = R.id.bet_course_days;
      BtnEditText betCourseDays = (BtnEditText) rootView.findViewById(id);
      if (betCourseDays == null) {
        break missingId;
      }

      id = R.id.bet_course_trainee;
      BtnEditText betCourseTrainee = (BtnEditText) rootView.findViewById(id);
      if (betCourseTrainee == null) {
        break missingId;
      }

      id = R.id.bet_follow_days;
      BtnEditText betFollowDays = (BtnEditText) rootView.findViewById(id);
      if (betFollowDays == null) {
        break missingId;
      }

      id = R.id.bret_remind_private_class;
      BtnRangeEditText bretRemindPrivateClass = (BtnRangeEditText) rootView.findViewById(id);
      if (bretRemindPrivateClass == null) {
        break missingId;
      }

      id = R.id.bret_remind_time_private_class;
      BtnRangeEditText bretRemindTimePrivateClass = (BtnRangeEditText) rootView.findViewById(id);
      if (bretRemindTimePrivateClass == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      Button btnComplete = (Button) rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cfv_select;
      ColorFlagView cfvSelect = (ColorFlagView) rootView.findViewById(id);
      if (cfvSelect == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_center_tag;
      RecyclerView rvCenterTag = (RecyclerView) rootView.findViewById(id);
      if (rvCenterTag == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a RelativeLayout but contains every
      // ID fails here with ClassCastException rather than with the missing-view error.
      return new FilterTrainee2Binding((RelativeLayout) rootView, betBirthday, betBuyDays,
          betCheckinDays, betCourseDays, betCourseTrainee, betFollowDays, bretRemindPrivateClass,
          bretRemindTimePrivateClass, btnComplete, btnReset, cfvSelect, llBottom, rvCenterTag,
          titleBar);
    }
    // Converts the remembered integer ID into its resource name for the message, here one ending
    // in id/bret_remind_time_private_class.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never receive a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
