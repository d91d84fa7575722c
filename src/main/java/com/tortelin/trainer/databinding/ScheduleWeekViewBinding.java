/*
 * Wraps the week-schedule layout in a typed holder, so callers reach its containers, its seven
 * week rows and its divider views through fields instead of repeated lookups. Either inflate
 * method loads the layout and hands the root to bind. bind looks up every required ID under that
 * root, stops at the first one that is absent and throws a NullPointerException naming it;
 * otherwise it passes all found views to the private constructor. The root must itself be a
 * ScrollableNestedScrollView, and it serves as both the binding root and the scrollView field.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ScrollableNestedScrollView;

public final class ScheduleWeekViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind stores the same object here and in scrollView, so both fields
   * refer to one view.
   */
  @NonNull
  private final ScrollableNestedScrollView rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlAddView;

  @NonNull
  public final RelativeLayout rlScheduleView;

  /**
   * rlWeek1 to rlWeek7 map to rl_week_1 through rl_week_7; each is looked up separately, so a
   * layout lacking any one of them fails bind.
   */
  @NonNull
  public final RelativeLayout rlWeek1;

  @NonNull
  public final RelativeLayout rlWeek2;

  @NonNull
  public final RelativeLayout rlWeek3;

  @NonNull
  public final RelativeLayout rlWeek4;

  @NonNull
  public final RelativeLayout rlWeek5;

  @NonNull
  public final RelativeLayout rlWeek6;

  @NonNull
  public final RelativeLayout rlWeek7;

  /**
   * Not found by ID: bind casts the root itself into this field, so it is the same view as
   * getRoot().
   */
  @NonNull
  public final ScrollableNestedScrollView scrollView;

  /**
   * The divider fields map to v_line, v_line_0 through v_line_15 and the two _clock IDs, and each
   * must exist under the root.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine0;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine10;

  @NonNull
  public final View vLine11;

  @NonNull
  public final View vLine12;

  @NonNull
  public final View vLine13;

  @NonNull
  public final View vLine14;

  @NonNull
  public final View vLine15;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLine5;

  @NonNull
  public final View vLine6;

  @NonNull
  public final View vLine6Clock;

  @NonNull
  public final View vLine7;

  @NonNull
  public final View vLine7Clock;

  @NonNull
  public final View vLine8;

  @NonNull
  public final View vLine9;

  /**
   * Reached only through bind, after every view has been found non-null; it stores the references
   * as given and checks nothing itself.
   */
  private ScheduleWeekViewBinding(@NonNull ScrollableNestedScrollView rootView,
      @NonNull ConstraintLayout cl, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlAddView, @NonNull RelativeLayout rlScheduleView,
      @NonNull RelativeLayout rlWeek1, @NonNull RelativeLayout rlWeek2,
      @NonNull RelativeLayout rlWeek3, @NonNull RelativeLayout rlWeek4,
      @NonNull RelativeLayout rlWeek5, @NonNull RelativeLayout rlWeek6,
      @NonNull RelativeLayout rlWeek7, @NonNull ScrollableNestedScrollView scrollView,
      @NonNull View vLine, @NonNull View vLine0, @NonNull View vLine1, @NonNull View vLine10,
      @NonNull View vLine11, @NonNull View vLine12, @NonNull View vLine13, @NonNull View vLine14,
      @NonNull View vLine15, @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLine4,
      @NonNull View vLine5, @NonNull View vLine6, @NonNull View vLine6Clock, @NonNull View vLine7,
      @NonNull View vLine7Clock, @NonNull View vLine8, @NonNull View vLine9) {
    this.rootView = rootView;
    this.cl = cl;
    this.llContent = llContent;
    this.rlAddView = rlAddView;
    this.rlScheduleView = rlScheduleView;
    this.rlWeek1 = rlWeek1;
    this.rlWeek2 = rlWeek2;
    this.rlWeek3 = rlWeek3;
    this.rlWeek4 = rlWeek4;
    this.rlWeek5 = rlWeek5;
    this.rlWeek6 = rlWeek6;
    this.rlWeek7 = rlWeek7;
    this.scrollView = scrollView;
    this.vLine = vLine;
    this.vLine0 = vLine0;
    this.vLine1 = vLine1;
    this.vLine10 = vLine10;
    this.vLine11 = vLine11;
    this.vLine12 = vLine12;
    this.vLine13 = vLine13;
    this.vLine14 = vLine14;
    this.vLine15 = vLine15;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
    this.vLine6 = vLine6;
    this.vLine6Clock = vLine6Clock;
    this.vLine7 = vLine7;
    this.vLine7Clock = vLine7Clock;
    this.vLine8 = vLine8;
    this.vLine9 = vLine9;
  }

  @Override
  @NonNull
  public ScrollableNestedScrollView getRoot() {
    // Narrows the ViewBinding return type to ScrollableNestedScrollView, so callers need no cast.
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout parameters from a
   * container; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ScheduleWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the parent only supplies
    // layout parameters and the inflater returns the layout root rather than the parent; the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.schedule_week_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from schedule_week_view; each listed ID must resolve to a
   * view of the cast type, and the root must be a ScrollableNestedScrollView, or a
   * ClassCastException is raised instead of the missing-ID error.
   */
  @NonNull
  public static ScheduleWeekViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // throw below; reaching its end means every lookup succeeded.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = (ConstraintLayout) rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_add_view;
      RelativeLayout rlAddView = (RelativeLayout) rootView.findViewById(id);
      if (rlAddView == null) {
        break missingId;
      }

      id = R.id.rl_schedule_view;
      RelativeLayout rlScheduleView = (RelativeLayout) rootView.findViewById(id);
      if (rlScheduleView == null) {
        break missingId;
      }

      id = R.id.rl_week_1;
      RelativeLayout rlWeek1 = (RelativeLayout) rootView.findViewById(id);
      if (rlWeek1 == null) {
        break missingId;
      }

      id = R.id.rl_week_2;
      RelativeLayout rlWeek2 = (RelativeLayout) rootView.findViewById(id);
      if (rlWeek2 == null) {
        break missingId;
      }

      id = R.id.rl_week_3;
      RelativeLayout rlWeek3 = (RelativeLayout) rootView.findViewById(id);
      if (rlWeek3 == null) {
        break missingId;
      }

      id = R.id.rl_week_4;
      RelativeLayout rlWeek4 = (RelativeLayout) rootView.findViewById(id);
      if (rlWeek4 == null) {
        break missingId;
      }

      id = R.id.rl_week_5;
      RelativeLayout rlWeek5 = (RelativeLayout) rootView.findViewById(id);
      if (rlWeek5 == null) {
        break missingId;
      }

      id = R.id.rl_week_6;
      RelativeLayout rlWeek6 = (RelativeLayout) rootView.findViewById(id);
      if (rlWeek6 == null) {
        break missingId;
      }

      id = R.id.rl_week_7;
      RelativeLayout rlWeek7 = (RelativeLayout) rootView.findViewById(id);
      if (rlWeek7 == null) {
        break missingId;
      }

      // This cast runs after the seven week rows are found, so a wrong root type surfaces only
      // once those IDs all exist.
      ScrollableNestedScrollView scrollView = (ScrollableNestedScrollView) rootView;

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_0;
      View vLine0 = rootView.findViewById(id);
      if (vLine0 == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      // Lookups run in name order, so v_line_10 through v_line_15 are checked before v_line_2; if
      // several are absent, the first in this sequence is the one reported.
      id = R.id.v_line_10;
      View vLine10 = rootView.findViewById(id);
      if (vLine10 == null) {
        break missingId;
      }

      id = R.id.v_line_11;
      View vLine11 = rootView.findViewById(id);
      if (vLine11 == null) {
        break missingId;
      }

      id = R.id.v_line_12;
      View vLine12 = rootView.findViewById(id);
      if (vLine12 == null) {
        break missingId;
      }

      id = R.id.v_line_13;
      View vLine13 = rootView.findViewById(id);
      if (vLine13 == null) {
        break missingId;
      }

      id = R.id.v_line_14;
      View vLine14 = rootView.findViewById(id);
      if (vLine14 == null) {
        break missingId;
      }

      id = R.id.v_line_15;
      View vLine15 = rootView.findViewById(id);
      if (vLine15 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = rootView.findViewById(id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line_4;
      View vLine4 = rootView.findViewById(id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.v_line_5;
      View vLine5 = rootView.findViewById(id);
      if (vLine5 == null) {
        break missingId;
      }

      id = R.id.v_line_6;
      View vLine6 = rootView.findViewById(id);
      if (vLine6 == null) {
        break missingId;
      }

      id = R.id.v_line_6_clock;
      View vLine6Clock = rootView.findViewById(id);
      if (vLine6Clock == null) {
        break missingId;
      }

      id = R.id.v_line_7;
      View vLine7 = rootView.findViewById(id);
      if (vLine7 == null) {
        break missingId;
      }

      id = R.id.v_line_7_clock;
      View vLine7Clock = rootView.findViewById(id);
      if (vLine7Clock == null) {
        break missingId;
      }

      id = R.id.v_line_8;
      View vLine8 = rootView.findViewById(id);
      if (vLine8 == null) {
        break missingId;
      }

      id = R.id.v_line_9;
      View vLine9 = rootView.findViewById(id);
      if (vLine9 == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it is the same object as scrollView.
      return new ScheduleWeekViewBinding((ScrollableNestedScrollView) rootView, cl, llContent,
          rlAddView, rlScheduleView, rlWeek1, rlWeek2, rlWeek3, rlWeek4, rlWeek5, rlWeek6, rlWeek7,
          scrollView, vLine, vLine0, vLine1, vLine10, vLine11, vLine12, vLine13, vLine14, vLine15,
          vLine2, vLine3, vLine4, vLine5, vLine6, vLine6Clock, vLine7, vLine7Clock, vLine8,
          vLine9);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // it would itself throw if the ID had no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without v_line_9 fails here with that ID's name, only after every
    // earlier lookup has passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
