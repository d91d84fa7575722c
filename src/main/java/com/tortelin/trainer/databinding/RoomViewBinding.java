/*
 * Gives typed, non-null access to the room_view layout, a ConstraintLayout root holding two
 * LinearLayouts, three scroll views of the Observable types and twenty line views. inflate creates
 * the hierarchy and delegates to bind. bind looks each id up under the root in a fixed order and
 * builds the binding when all are present; otherwise it throws naming the first absent id. Each
 * field is final and set once in the private constructor, so a binding always refers to the
 * hierarchy it was bound to, and binding the same root again gives a new object pointing at the
 * same views.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ObservableHorizontalScrollView;
import com.tortelin.trainer.widget.ObservableScrollView;
import com.tortelin.trainer.widget.ObservableVerticalScrollView;

public final class RoomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ObservableScrollView while hsvRoom is ObservableHorizontalScrollView, so the view
   * under hsv_content must be assignable to ObservableScrollView for bind to succeed.
   */
  @NonNull
  public final ObservableScrollView hsvContent;

  @NonNull
  public final ObservableHorizontalScrollView hsvRoom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRoom;

  @NonNull
  public final ObservableVerticalScrollView svTime;

  /**
   * Line views cover vLine1 through vLine20 with no vLine0, twenty in all, each bound to the
   * v_line id with the same number.
   */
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
  public final View vLine20;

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
   * Private, so bind is the only caller; arguments are positional and follow string-sorted id
   * order, with vLine10 to vLine19 before vLine2 and vLine20 between vLine2 and vLine3, and bind
   * must match this exactly.
   */
  private RoomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObservableScrollView hsvContent,
      @NonNull ObservableHorizontalScrollView hsvRoom, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llRoom, @NonNull ObservableVerticalScrollView svTime,
      @NonNull View vLine1, @NonNull View vLine10, @NonNull View vLine11, @NonNull View vLine12,
      @NonNull View vLine13, @NonNull View vLine14, @NonNull View vLine15, @NonNull View vLine16,
      @NonNull View vLine17, @NonNull View vLine18, @NonNull View vLine19, @NonNull View vLine2,
      @NonNull View vLine20, @NonNull View vLine3, @NonNull View vLine4, @NonNull View vLine5,
      @NonNull View vLine6, @NonNull View vLine7, @NonNull View vLine8, @NonNull View vLine9) {
    this.rootView = rootView;
    this.hsvContent = hsvContent;
    this.hsvRoom = hsvRoom;
    this.llContent = llContent;
    this.llRoom = llRoom;
    this.svTime = svTime;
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
    this.vLine20 = vLine20;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
    this.vLine6 = vLine6;
    this.vLine7 = vLine7;
    this.vLine8 = vLine8;
    this.vLine9 = vLine9;
  }

  /**
   * Returns the same ConstraintLayout object that bind received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML are not turned into layout params,
   * and the result is not attached anywhere.
   */
  @NonNull
  public static RoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than parent,
    // which bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.room_view, parent, false);
    // Attaching is done here by hand and requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the shared error below with its id.
    int id;
    // The scroll and content views are checked first, then the lines; if hsv_room and v_line_4 are
    // both missing, only hsv_room is reported.
    missingId: {
      ObservableScrollView hsvContent = rootView.findViewById(R.id.hsv_content);
      if (hsvContent == null) {
        id = R.id.hsv_content;
        break missingId;
      }

      ObservableHorizontalScrollView hsvRoom = rootView.findViewById(R.id.hsv_room);
      if (hsvRoom == null) {
        id = R.id.hsv_room;
        break missingId;
      }

      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        id = R.id.ll_content;
        break missingId;
      }

      LinearLayout llRoom = rootView.findViewById(R.id.ll_room);
      if (llRoom == null) {
        id = R.id.ll_room;
        break missingId;
      }

      ObservableVerticalScrollView svTime = rootView.findViewById(R.id.sv_time);
      if (svTime == null) {
        id = R.id.sv_time;
        break missingId;
      }

      // Lines are checked in string order: 1, then 10 to 19, then 2, then 20, then 3 to 9. If
      // v_line_20 and v_line_3 are both absent, the message names v_line_20.
      View vLine1 = rootView.findViewById(R.id.v_line_1);
      if (vLine1 == null) {
        id = R.id.v_line_1;
        break missingId;
      }

      View vLine10 = rootView.findViewById(R.id.v_line_10);
      if (vLine10 == null) {
        id = R.id.v_line_10;
        break missingId;
      }

      View vLine11 = rootView.findViewById(R.id.v_line_11);
      if (vLine11 == null) {
        id = R.id.v_line_11;
        break missingId;
      }

      View vLine12 = rootView.findViewById(R.id.v_line_12);
      if (vLine12 == null) {
        id = R.id.v_line_12;
        break missingId;
      }

      View vLine13 = rootView.findViewById(R.id.v_line_13);
      if (vLine13 == null) {
        id = R.id.v_line_13;
        break missingId;
      }

      View vLine14 = rootView.findViewById(R.id.v_line_14);
      if (vLine14 == null) {
        id = R.id.v_line_14;
        break missingId;
      }

      View vLine15 = rootView.findViewById(R.id.v_line_15);
      if (vLine15 == null) {
        id = R.id.v_line_15;
        break missingId;
      }

      View vLine16 = rootView.findViewById(R.id.v_line_16);
      if (vLine16 == null) {
        id = R.id.v_line_16;
        break missingId;
      }

      View vLine17 = rootView.findViewById(R.id.v_line_17);
      if (vLine17 == null) {
        id = R.id.v_line_17;
        break missingId;
      }

      View vLine18 = rootView.findViewById(R.id.v_line_18);
      if (vLine18 == null) {
        id = R.id.v_line_18;
        break missingId;
      }

      View vLine19 = rootView.findViewById(R.id.v_line_19);
      if (vLine19 == null) {
        id = R.id.v_line_19;
        break missingId;
      }

      View vLine2 = rootView.findViewById(R.id.v_line_2);
      if (vLine2 == null) {
        id = R.id.v_line_2;
        break missingId;
      }

      View vLine20 = rootView.findViewById(R.id.v_line_20);
      if (vLine20 == null) {
        id = R.id.v_line_20;
        break missingId;
      }

      View vLine3 = rootView.findViewById(R.id.v_line_3);
      if (vLine3 == null) {
        id = R.id.v_line_3;
        break missingId;
      }

      View vLine4 = rootView.findViewById(R.id.v_line_4);
      if (vLine4 == null) {
        id = R.id.v_line_4;
        break missingId;
      }

      View vLine5 = rootView.findViewById(R.id.v_line_5);
      if (vLine5 == null) {
        id = R.id.v_line_5;
        break missingId;
      }

      View vLine6 = rootView.findViewById(R.id.v_line_6);
      if (vLine6 == null) {
        id = R.id.v_line_6;
        break missingId;
      }

      View vLine7 = rootView.findViewById(R.id.v_line_7);
      if (vLine7 == null) {
        id = R.id.v_line_7;
        break missingId;
      }

      View vLine8 = rootView.findViewById(R.id.v_line_8);
      if (vLine8 == null) {
        id = R.id.v_line_8;
        break missingId;
      }

      View vLine9 = rootView.findViewById(R.id.v_line_9);
      if (vLine9 == null) {
        id = R.id.v_line_9;
        break missingId;
      }

      // Reached only after all twenty-five lookups pass; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new RoomViewBinding((ConstraintLayout) rootView, hsvContent, hsvRoom, llContent,
          llRoom, svTime, vLine1, vLine10, vLine11, vLine12, vLine13, vLine14, vLine15, vLine16,
          vLine17, vLine18, vLine19, vLine2, vLine20, vLine3, vLine4, vLine5, vLine6, vLine7,
          vLine8, vLine9);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // may itself throw Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the readable id name, and no partly filled binding leaves
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
