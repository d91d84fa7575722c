/*
 * Binds the schedule_team_day_item layout, a RelativeLayout root containing rl_content and twenty
 * views v_line_0 through v_line_19, to typed fields. inflate loads the layout and passes its root
 * to bind. bind first checks rl_content, then treats the root itself as rlDayRoot, then checks the
 * twenty line views, and it throws a NullPointerException that names the first absent id. The
 * private constructor only stores the references, and getRoot returns the same RelativeLayout as
 * rlDayRoot.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

/**
 * The twenty line views are separate fields rather than an array, so code that handles them by
 * index must map each number to its field itself.
 */
public final class ScheduleTeamDayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Same object as rootView. bind assigns it from the root without a lookup, so it can never be
   * reported as missing.
   */
  @NonNull
  public final RelativeLayout rlDayRoot;

  /**
   * The line views are declared as View, so bind accepts any view type under those ids, and only
   * View methods are reachable without a cast.
   */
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
  public final View vLine16;

  @NonNull
  public final View vLine17;

  @NonNull
  public final View vLine18;

  @NonNull
  public final View vLine19;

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
  public final View vLine7;

  @NonNull
  public final View vLine8;

  @NonNull
  public final View vLine9;

  /**
   * Parameters follow the sequence 0, 1, 10 to 19, 2 to 9 rather than numeric order. Positional
   * arguments must keep that sequence, or lines get swapped silently, since all of them share the
   * View type.
   */
  private ScheduleTeamDayItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlDayRoot, @NonNull View vLine0,
      @NonNull View vLine1, @NonNull View vLine10, @NonNull View vLine11, @NonNull View vLine12,
      @NonNull View vLine13, @NonNull View vLine14, @NonNull View vLine15, @NonNull View vLine16,
      @NonNull View vLine17, @NonNull View vLine18, @NonNull View vLine19, @NonNull View vLine2,
      @NonNull View vLine3, @NonNull View vLine4, @NonNull View vLine5, @NonNull View vLine6,
      @NonNull View vLine7, @NonNull View vLine8, @NonNull View vLine9) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.rlDayRoot = rlDayRoot;
    this.vLine0 = vLine0;
    this.vLine1 = vLine1;
    this.vLine10 = vLine10;
    this.vLine11 = vLine11;
    this.vLine12 = vLine12;
    this.vLine13 = vLine13;
    this.vLine14 = vLine14;
    this.vLine15 = vLine15;
    this.vLine16 = vLine16;
    this.vLine17 = vLine17;
    this.vLine18 = vLine18;
    this.vLine19 = vLine19;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
    this.vLine6 = vLine6;
    this.vLine7 = vLine7;
    this.vLine8 = vLine8;
    this.vLine9 = vLine9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleTeamDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleTeamDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_team_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the same labeled-block lookup as the other bindings: each failed lookup breaks to the
   * shared throw at the end.
   */
  @NonNull
  public static ScheduleTeamDayItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // The cast comes after rl_content is found. A wrong-typed root without rl_content therefore
      // reports the missing id rather than a ClassCastException. With rl_content present, the cast
      // fails before any line lookup.
      RelativeLayout rlDayRoot = (RelativeLayout) rootView;

      // Lookups run 0, 1, 10 to 19, then 2 to 9. If both v_line_2 and v_line_10 are missing, the
      // exception names v_line_10, because it is checked first.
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

      id = R.id.v_line_16;
      View vLine16 = rootView.findViewById(id);
      if (vLine16 == null) {
        break missingId;
      }

      id = R.id.v_line_17;
      View vLine17 = rootView.findViewById(id);
      if (vLine17 == null) {
        break missingId;
      }

      id = R.id.v_line_18;
      View vLine18 = rootView.findViewById(id);
      if (vLine18 == null) {
        break missingId;
      }

      id = R.id.v_line_19;
      View vLine19 = rootView.findViewById(id);
      if (vLine19 == null) {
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

      id = R.id.v_line_7;
      View vLine7 = rootView.findViewById(id);
      if (vLine7 == null) {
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

      // Passes the views in the constructor's own parameter order, which matches the lookup order
      // above.
      return new ScheduleTeamDayItemBinding((RelativeLayout) rootView, rlContent, rlDayRoot, vLine0,
          vLine1, vLine10, vLine11, vLine12, vLine13, vLine14, vLine15, vLine16, vLine17, vLine18,
          vLine19, vLine2, vLine3, vLine4, vLine5, vLine6, vLine7, vLine8, vLine9);
    }
    // Reached only through a break. id then holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
