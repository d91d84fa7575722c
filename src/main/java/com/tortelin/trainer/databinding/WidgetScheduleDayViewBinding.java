/*
 * Binds the schedule day widget layout to typed fields. inflate builds the view tree from
 * R.layout.widget_schedule_day_view and hands its root to bind, which finds each child by ID and
 * passes them all to the private constructor. The root must itself be a
 * ScrollableNestedScrollView, and it is stored twice, as rootView and as the public scrollView. A
 * binding can be obtained only through inflate or bind, so every public field is non-null once one
 * exists; a layout lacking any listed ID makes bind throw instead.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ScrollableNestedScrollView;

/**
 * Holds direct references to one ConstraintLayout, two RelativeLayouts, the scroll root and
 * nineteen plain View fields, so callers avoid repeated findViewById searches.
 */
public final class WidgetScheduleDayViewBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, returned by getRoot; bind stores the same object here and
   * in scrollView.
   */
  @NonNull
  private final ScrollableNestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RelativeLayout rlAddView;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * This is the same instance as rootView, not a nested child, because bind casts the root rather
   * than searching for an ID.
   */
  @NonNull
  public final ScrollableNestedScrollView scrollView;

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
   * The constructor is private so that instances come only from bind, which has already
   * null-checked every view argument.
   */
  private WidgetScheduleDayViewBinding(@NonNull ScrollableNestedScrollView rootView,
      @NonNull ConstraintLayout clContent, @NonNull RelativeLayout rlAddView,
      @NonNull RelativeLayout rlRoot, @NonNull ScrollableNestedScrollView scrollView,
      @NonNull View vLine, @NonNull View vLine0, @NonNull View vLine1, @NonNull View vLine10,
      @NonNull View vLine11, @NonNull View vLine12, @NonNull View vLine13, @NonNull View vLine14,
      @NonNull View vLine15, @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLine4,
      @NonNull View vLine5, @NonNull View vLine6, @NonNull View vLine6Clock, @NonNull View vLine7,
      @NonNull View vLine7Clock, @NonNull View vLine8, @NonNull View vLine9) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.rlAddView = rlAddView;
    this.rlRoot = rlRoot;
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
    return rootView;
  }

  @NonNull
  public static WidgetScheduleDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetScheduleDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without
    // attaching. Attachment is done separately below, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.widget_schedule_day_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetScheduleDayViewBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each lookup first records its ID in id. A null result breaks out of this block, so the code
    // after it can name exactly that ID in the exception.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.rl_add_view;
      RelativeLayout rlAddView = rootView.findViewById(R.id.rl_add_view);
      if (rlAddView == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(R.id.rl_root);
      if (rlRoot == null) {
        break missingId;
      }

      // The root view is used as scrollView. A root of another type therefore fails here with
      // ClassCastException rather than with the missing-view message.
      ScrollableNestedScrollView scrollView = (ScrollableNestedScrollView) rootView;

      id = R.id.v_line;
      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_0;
      View vLine0 = rootView.findViewById(R.id.v_line_0);
      if (vLine0 == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = rootView.findViewById(R.id.v_line_1);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_10;
      View vLine10 = rootView.findViewById(R.id.v_line_10);
      if (vLine10 == null) {
        break missingId;
      }

      id = R.id.v_line_11;
      View vLine11 = rootView.findViewById(R.id.v_line_11);
      if (vLine11 == null) {
        break missingId;
      }

      id = R.id.v_line_12;
      View vLine12 = rootView.findViewById(R.id.v_line_12);
      if (vLine12 == null) {
        break missingId;
      }

      id = R.id.v_line_13;
      View vLine13 = rootView.findViewById(R.id.v_line_13);
      if (vLine13 == null) {
        break missingId;
      }

      id = R.id.v_line_14;
      View vLine14 = rootView.findViewById(R.id.v_line_14);
      if (vLine14 == null) {
        break missingId;
      }

      id = R.id.v_line_15;
      View vLine15 = rootView.findViewById(R.id.v_line_15);
      if (vLine15 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(R.id.v_line_2);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = rootView.findViewById(R.id.v_line_3);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line_4;
      View vLine4 = rootView.findViewById(R.id.v_line_4);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.v_line_5;
      View vLine5 = rootView.findViewById(R.id.v_line_5);
      if (vLine5 == null) {
        break missingId;
      }

      id = R.id.v_line_6;
      View vLine6 = rootView.findViewById(R.id.v_line_6);
      if (vLine6 == null) {
        break missingId;
      }

      id = R.id.v_line_6_clock;
      View vLine6Clock = rootView.findViewById(R.id.v_line_6_clock);
      if (vLine6Clock == null) {
        break missingId;
      }

      id = R.id.v_line_7;
      View vLine7 = rootView.findViewById(R.id.v_line_7);
      if (vLine7 == null) {
        break missingId;
      }

      id = R.id.v_line_7_clock;
      View vLine7Clock = rootView.findViewById(R.id.v_line_7_clock);
      if (vLine7Clock == null) {
        break missingId;
      }

      id = R.id.v_line_8;
      View vLine8 = rootView.findViewById(R.id.v_line_8);
      if (vLine8 == null) {
        break missingId;
      }

      id = R.id.v_line_9;
      View vLine9 = rootView.findViewById(R.id.v_line_9);
      if (vLine9 == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter.
      return new WidgetScheduleDayViewBinding((ScrollableNestedScrollView) rootView, clContent,
          rlAddView, rlRoot, scrollView, vLine, vLine0, vLine1, vLine10, vLine11, vLine12, vLine13,
          vLine14, vLine15, vLine2, vLine3, vLine4, vLine5, vLine6, vLine6Clock, vLine7,
          vLine7Clock, vLine8, vLine9);
    }
    // This is reached only after a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
