/*
 * Binds the views of the filter_proposed_2 layout, whose root is a RelativeLayout, to typed fields
 * of one object. Callers either let inflate build the hierarchy from that layout or pass an
 * existing hierarchy to bind. Both paths end in bind, which looks up ten child views by ID and
 * stops at the first one that is absent. The resulting object holds the root and all ten children,
 * so callers reach views through fields instead of repeated lookups.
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
import com.tortelin.trainer.widget.BtnRangeEditText;
import com.tortelin.trainer.widget.ColorFlagView;
import com.tortelin.trainer.widget.TitleBar;

/**
 * Every field is final and is set only by the private constructor, which only bind calls, so each
 * instance is complete and never changes.
 */
public final class FilterProposed2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BtnEditText betBirthday;

  @NonNull
  public final BtnEditText betFollowDays;

  @NonNull
  public final BtnEditText betTried;

  @NonNull
  public final BtnRangeEditText bretJoinDate;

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

  private FilterProposed2Binding(@NonNull RelativeLayout rootView, @NonNull BtnEditText betBirthday,
      @NonNull BtnEditText betFollowDays, @NonNull BtnEditText betTried,
      @NonNull BtnRangeEditText bretJoinDate, @NonNull Button btnComplete,
      @NonNull Button btnReset, @NonNull ColorFlagView cfvSelect, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView rvCenterTag, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.betBirthday = betBirthday;
    this.betFollowDays = betFollowDays;
    this.betTried = betTried;
    this.bretJoinDate = bretJoinDate;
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
   * Passing a null parent means the inflater builds no layout parameters, so the root's layout
   * attributes from the XML are dropped.
   */
  @NonNull
  public static FilterProposed2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater, which never attaches here. The
   * root is added below instead, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FilterProposed2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_proposed_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view is cast to RelativeLayout and each child to its field type. A hierarchy with
   * the right IDs but other view classes therefore fails with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static FilterProposed2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // A break skips the constructor call while id still holds the ID that failed, so the error
    // names the first missing view in lookup order. For example, if bet_birthday is found but
    // bet_follow_days is not, id is left at R.id.bet_follow_days.
    missingId: {
      id = R.id.bet_birthday;
      BtnEditText betBirthday = (BtnEditText) rootView.findViewById(id);
      if (betBirthday == null) {
        break missingId;
      }

      id = R.id.bet_follow_days;
      BtnEditText betFollowDays = (BtnEditText) rootView.findViewById(id);
      if (betFollowDays == null) {
        break missingId;
      }

      id = R.id.bet_tried;
      BtnEditText betTried = (BtnEditText) rootView.findViewById(id);
      if (betTried == null) {
        break missingId;
      }

      id = R.id.bret_join_date;
      BtnRangeEditText bretJoinDate = (BtnRangeEditText) rootView.findViewById(id);
      if (bretJoinDate == null) {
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

      return new FilterProposed2Binding((RelativeLayout) rootView, betBirthday, betFollowDays,
          betTried, bretJoinDate, btnComplete, btnReset, cfvSelect, llBottom, rvCenterTag,
          titleBar);
    }
    // getResourceName returns the full name with package and type, so for that example the message
    // ends in id/bet_follow_days.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
