/*
 * Binds the views of the filter_public_resouce_member layout to typed fields, with a
 * RelativeLayout as root and fourteen required children. inflate builds the hierarchy from that
 * layout and hands it to bind, and bind can also wrap a hierarchy the caller already has. bind
 * checks the children one by one in a fixed order. It either returns a fully populated object or
 * throws, so no caller ever holds a binding with a null field.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.BtnEditText;
import com.tortelin.trainer.widget.BtnRangeEditText;
import com.tortelin.trainer.widget.TitleBar;

/**
 * Implements ViewBinding, so code written against that interface can call getRoot without knowing
 * the concrete layout.
 */
public final class FilterPublicResouceMemberBinding implements ViewBinding {
  /**
   * Stored as RelativeLayout because bind casts the root to that class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BtnEditText betCourseDays;

  @NonNull
  public final BtnEditText betRemindDate;

  @NonNull
  public final BtnEditText betTraineeCardStatus;

  @NonNull
  public final BtnEditText betTraineeCourseStatus;

  @NonNull
  public final BtnRangeEditText bretRemindPrivateClass;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText edtSearchName;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llSearchName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvSearchName;

  /**
   * Each argument comes from bind after its null check, so the constructor itself does no
   * validation.
   */
  private FilterPublicResouceMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull BtnEditText betCourseDays, @NonNull BtnEditText betRemindDate,
      @NonNull BtnEditText betTraineeCardStatus, @NonNull BtnEditText betTraineeCourseStatus,
      @NonNull BtnRangeEditText bretRemindPrivateClass, @NonNull Button btnComplete,
      @NonNull Button btnReset, @NonNull EditText edtSearchName, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCourse, @NonNull LinearLayout llSearchName, @NonNull TitleBar titleBar,
      @NonNull TextView tvCourse, @NonNull TextView tvSearchName) {
    this.rootView = rootView;
    this.betCourseDays = betCourseDays;
    this.betRemindDate = betRemindDate;
    this.betTraineeCardStatus = betTraineeCardStatus;
    this.betTraineeCourseStatus = betTraineeCourseStatus;
    this.bretRemindPrivateClass = bretRemindPrivateClass;
    this.btnComplete = btnComplete;
    this.btnReset = btnReset;
    this.edtSearchName = edtSearchName;
    this.llBottom = llBottom;
    this.llCourse = llCourse;
    this.llSearchName = llSearchName;
    this.titleBar = titleBar;
    this.tvCourse = tvCourse;
    this.tvSearchName = tvSearchName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the XML's layout attributes on the root are ignored because
   * the inflater has no parent to create layout parameters from.
   */
  @NonNull
  public static FilterPublicResouceMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPublicResouceMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given, so the parent serves only to
    // build layout parameters for the root.
    View root = inflater.inflate(R.layout.filter_public_resouce_member, parent, false);
    // Attachment is done by hand before bind runs; a null parent with attachToParent true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all fourteen IDs, since findViewById searches the view
   * and its descendants.
   */
  @NonNull
  public static FilterPublicResouceMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // On a null result the break jumps past the return with id left at the ID that was being
    // searched. Example: if the first four lookups succeed and bret_remind_private_class is
    // absent, the fifth check breaks and the error reports that name, and btn_complete and every
    // later ID are never looked up.
    missingId: {
      id = R.id.bet_course_days;
      BtnEditText betCourseDays = (BtnEditText) rootView.findViewById(id);
      if (betCourseDays == null) {
        break missingId;
      }

      id = R.id.bet_remind_date;
      BtnEditText betRemindDate = (BtnEditText) rootView.findViewById(id);
      if (betRemindDate == null) {
        break missingId;
      }

      id = R.id.bet_trainee_card_status;
      BtnEditText betTraineeCardStatus = (BtnEditText) rootView.findViewById(id);
      if (betTraineeCardStatus == null) {
        break missingId;
      }

      id = R.id.bet_trainee_course_status;
      BtnEditText betTraineeCourseStatus = (BtnEditText) rootView.findViewById(id);
      if (betTraineeCourseStatus == null) {
        break missingId;
      }

      id = R.id.bret_remind_private_class;
      BtnRangeEditText bretRemindPrivateClass = (BtnRangeEditText) rootView.findViewById(id);
      if (bretRemindPrivateClass == null) {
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

      id = R.id.edt_search_name;
      EditText edtSearchName = (EditText) rootView.findViewById(id);
      if (edtSearchName == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = (LinearLayout) rootView.findViewById(id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_search_name;
      LinearLayout llSearchName = (LinearLayout) rootView.findViewById(id);
      if (llSearchName == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = (TextView) rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_search_name;
      TextView tvSearchName = (TextView) rootView.findViewById(id);
      if (tvSearchName == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views. The root cast here throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new FilterPublicResouceMemberBinding((RelativeLayout) rootView, betCourseDays,
          betRemindDate, betTraineeCardStatus, betTraineeCourseStatus, bretRemindPrivateClass,
          btnComplete, btnReset, edtSearchName, llBottom, llCourse, llSearchName, titleBar,
          tvCourse, tvSearchName);
    }
    // The ID is turned back into its resource name, for example one ending in
    // id/bret_remind_private_class, so the message identifies the view by its layout name rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
