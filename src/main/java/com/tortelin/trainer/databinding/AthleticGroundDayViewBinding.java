/*
 * Holds typed references to the views of the athletic_ground_day_view layout, so callers need no
 * repeated findViewById calls. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each required child by ID and builds the instance through the private
 * constructor. bind can also be called on a view that is already inflated. The root must be a
 * ScrollableNestedScrollView, and any absent ID stops binding with a NullPointerException that
 * names that ID.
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

public final class AthleticGroundDayViewBinding implements ViewBinding {
  @NonNull
  private final ScrollableNestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Not found by ID: bind stores the root view itself here, so scrollView and getRoot() are the
   * same view.
   */
  @NonNull
  public final ScrollableNestedScrollView scrollView;

  /**
   * Each vLine field is a plain View found by its own ID; bind fails if any one of the nineteen
   * vLine views is absent.
   */
  @NonNull
  public final View vLine10Clock;

  @NonNull
  public final View vLine11Clock;

  @NonNull
  public final View vLine12Clock;

  @NonNull
  public final View vLine13Clock;

  @NonNull
  public final View vLine14Clock;

  @NonNull
  public final View vLine15Clock;

  @NonNull
  public final View vLine16Clock;

  @NonNull
  public final View vLine17Clock;

  @NonNull
  public final View vLine18Clock;

  @NonNull
  public final View vLine19Clock;

  @NonNull
  public final View vLine20Clock;

  @NonNull
  public final View vLine21Clock;

  @NonNull
  public final View vLine22Clock;

  @NonNull
  public final View vLine23Clock;

  @NonNull
  public final View vLine6Clock;

  @NonNull
  public final View vLine7Clock;

  @NonNull
  public final View vLine8Clock;

  @NonNull
  public final View vLine9Clock;

  @NonNull
  public final View vLineEnd;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private AthleticGroundDayViewBinding(@NonNull ScrollableNestedScrollView rootView,
      @NonNull ConstraintLayout clContent, @NonNull RelativeLayout rlRoot,
      @NonNull ScrollableNestedScrollView scrollView, @NonNull View vLine10Clock,
      @NonNull View vLine11Clock, @NonNull View vLine12Clock, @NonNull View vLine13Clock,
      @NonNull View vLine14Clock, @NonNull View vLine15Clock, @NonNull View vLine16Clock,
      @NonNull View vLine17Clock, @NonNull View vLine18Clock, @NonNull View vLine19Clock,
      @NonNull View vLine20Clock, @NonNull View vLine21Clock, @NonNull View vLine22Clock,
      @NonNull View vLine23Clock, @NonNull View vLine6Clock, @NonNull View vLine7Clock,
      @NonNull View vLine8Clock, @NonNull View vLine9Clock, @NonNull View vLineEnd) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.rlRoot = rlRoot;
    this.scrollView = scrollView;
    this.vLine10Clock = vLine10Clock;
    this.vLine11Clock = vLine11Clock;
    this.vLine12Clock = vLine12Clock;
    this.vLine13Clock = vLine13Clock;
    this.vLine14Clock = vLine14Clock;
    this.vLine15Clock = vLine15Clock;
    this.vLine16Clock = vLine16Clock;
    this.vLine17Clock = vLine17Clock;
    this.vLine18Clock = vLine18Clock;
    this.vLine19Clock = vLine19Clock;
    this.vLine20Clock = vLine20Clock;
    this.vLine21Clock = vLine21Clock;
    this.vLine22Clock = vLine22Clock;
    this.vLine23Clock = vLine23Clock;
    this.vLine6Clock = vLine6Clock;
    this.vLine7Clock = vLine7Clock;
    this.vLine8Clock = vLine8Clock;
    this.vLine9Clock = vLine9Clock;
    this.vLineEnd = vLineEnd;
  }

  @Override
  @NonNull
  public ScrollableNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AthleticGroundDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Makes a detached view: with a null parent, no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AthleticGroundDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching is done
    // below, so the returned root is the inflated view and not parent.
    View root = inflater.inflate(R.layout.athletic_ground_day_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException, so
      // callers that pass true must give a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AthleticGroundDayViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its ID in id before the lookup, so a break leaves id naming
    // the first view not found and falls through to the throw below.
    missingId: {
      id = R.id.cl_content;
      // findViewById checks rootView itself as well as its descendants.
      ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(R.id.rl_root);
      if (rlRoot == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of any other type throws ClassCastException here,
      // before the remaining lookups run.
      ScrollableNestedScrollView scrollView = (ScrollableNestedScrollView) rootView;

      // Lookups run in lexicographic order of the ID names, so v_line_10 to v_line_23 are checked
      // before v_line_6 to v_line_9, and only the first absent one is reported.
      id = R.id.v_line_10_clock;
      View vLine10Clock = rootView.findViewById(R.id.v_line_10_clock);
      if (vLine10Clock == null) {
        break missingId;
      }

      id = R.id.v_line_11_clock;
      View vLine11Clock = rootView.findViewById(R.id.v_line_11_clock);
      if (vLine11Clock == null) {
        break missingId;
      }

      id = R.id.v_line_12_clock;
      View vLine12Clock = rootView.findViewById(R.id.v_line_12_clock);
      if (vLine12Clock == null) {
        break missingId;
      }

      id = R.id.v_line_13_clock;
      View vLine13Clock = rootView.findViewById(R.id.v_line_13_clock);
      if (vLine13Clock == null) {
        break missingId;
      }

      id = R.id.v_line_14_clock;
      View vLine14Clock = rootView.findViewById(R.id.v_line_14_clock);
      if (vLine14Clock == null) {
        break missingId;
      }

      id = R.id.v_line_15_clock;
      View vLine15Clock = rootView.findViewById(R.id.v_line_15_clock);
      if (vLine15Clock == null) {
        break missingId;
      }

      id = R.id.v_line_16_clock;
      View vLine16Clock = rootView.findViewById(R.id.v_line_16_clock);
      if (vLine16Clock == null) {
        break missingId;
      }

      id = R.id.v_line_17_clock;
      View vLine17Clock = rootView.findViewById(R.id.v_line_17_clock);
      if (vLine17Clock == null) {
        break missingId;
      }

      id = R.id.v_line_18_clock;
      View vLine18Clock = rootView.findViewById(R.id.v_line_18_clock);
      if (vLine18Clock == null) {
        break missingId;
      }

      id = R.id.v_line_19_clock;
      View vLine19Clock = rootView.findViewById(R.id.v_line_19_clock);
      if (vLine19Clock == null) {
        break missingId;
      }

      id = R.id.v_line_20_clock;
      View vLine20Clock = rootView.findViewById(R.id.v_line_20_clock);
      if (vLine20Clock == null) {
        break missingId;
      }

      id = R.id.v_line_21_clock;
      View vLine21Clock = rootView.findViewById(R.id.v_line_21_clock);
      if (vLine21Clock == null) {
        break missingId;
      }

      id = R.id.v_line_22_clock;
      View vLine22Clock = rootView.findViewById(R.id.v_line_22_clock);
      if (vLine22Clock == null) {
        break missingId;
      }

      id = R.id.v_line_23_clock;
      View vLine23Clock = rootView.findViewById(R.id.v_line_23_clock);
      if (vLine23Clock == null) {
        break missingId;
      }

      id = R.id.v_line_6_clock;
      View vLine6Clock = rootView.findViewById(R.id.v_line_6_clock);
      if (vLine6Clock == null) {
        break missingId;
      }

      id = R.id.v_line_7_clock;
      View vLine7Clock = rootView.findViewById(R.id.v_line_7_clock);
      if (vLine7Clock == null) {
        break missingId;
      }

      id = R.id.v_line_8_clock;
      View vLine8Clock = rootView.findViewById(R.id.v_line_8_clock);
      if (vLine8Clock == null) {
        break missingId;
      }

      id = R.id.v_line_9_clock;
      View vLine9Clock = rootView.findViewById(R.id.v_line_9_clock);
      if (vLine9Clock == null) {
        break missingId;
      }

      id = R.id.v_line_end;
      View vLineEnd = rootView.findViewById(R.id.v_line_end);
      if (vLineEnd == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as scrollView.
      return new AthleticGroundDayViewBinding((ScrollableNestedScrollView) rootView, clContent,
          rlRoot, scrollView, vLine10Clock, vLine11Clock, vLine12Clock, vLine13Clock, vLine14Clock,
          vLine15Clock, vLine16Clock, vLine17Clock, vLine18Clock, vLine19Clock, vLine20Clock,
          vLine21Clock, vLine22Clock, vLine23Clock, vLine6Clock, vLine7Clock, vLine8Clock,
          vLine9Clock, vLineEnd);
    }
    // getResourceName gives the full package:type/entry name; for example, if v_line_12_clock were
    // absent, the message would end in :id/v_line_12_clock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
