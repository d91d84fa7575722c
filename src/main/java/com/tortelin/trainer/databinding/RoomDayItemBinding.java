/*
 * Wraps a room_day_item layout hierarchy in an object that holds typed, non-null references to its
 * content layout and twenty line views, so callers read fields instead of searching the tree
 * themselves. Both inflate overloads build the hierarchy and pass it to bind. bind looks up each
 * required id under the root and either constructs the binding or throws naming the first id it
 * could not find. A binding cannot be changed once built, and getRoot returns the same root view
 * that was bound.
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
 * Instances exist only through bind, so every public field is already known to be non-null when a
 * caller reads it.
 */
public final class RoomDayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Holds the root view itself rather than a view found by id, so it is the same object as
   * rootView and as what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlDayRoot;

  /**
   * The line views run from vLine0 through vLine19, twenty in all, each matched to the v_line id
   * with the same number.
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
   * Private so that bind's null checks are the only way in; parameters are positional, with
   * vLine10 to vLine19 ahead of vLine2, and the call in bind must keep exactly this order.
   */
  private RoomDayItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlDayRoot, @NonNull View vLine0, @NonNull View vLine1,
      @NonNull View vLine10, @NonNull View vLine11, @NonNull View vLine12, @NonNull View vLine13,
      @NonNull View vLine14, @NonNull View vLine15, @NonNull View vLine16, @NonNull View vLine17,
      @NonNull View vLine18, @NonNull View vLine19, @NonNull View vLine2, @NonNull View vLine3,
      @NonNull View vLine4, @NonNull View vLine5, @NonNull View vLine6, @NonNull View vLine7,
      @NonNull View vLine8, @NonNull View vLine9) {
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

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout attributes from the XML are not applied, and nothing is attached.
   */
  @NonNull
  public static RoomDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that inflate returns the layout's own root rather than the parent,
    // which bind needs; parent, when given, still supplies matching layout params.
    View root = inflater.inflate(R.layout.room_day_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDayItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the shared error below with its id.
    int id;
    // Only the first missing id, in the order checked below, reaches the error; if both v_line_3
    // and v_line_7 are absent, the message names v_line_3.
    missingId: {
      RelativeLayout rlContent = rootView.findViewById(R.id.rl_content);
      if (rlContent == null) {
        id = R.id.rl_content;
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout, before any
      // line view is searched.
      RelativeLayout rlDayRoot = (RelativeLayout) rootView;

      View vLine0 = rootView.findViewById(R.id.v_line_0);
      if (vLine0 == null) {
        id = R.id.v_line_0;
        break missingId;
      }

      View vLine1 = rootView.findViewById(R.id.v_line_1);
      if (vLine1 == null) {
        id = R.id.v_line_1;
        break missingId;
      }

      // Ids are checked in string order, so v_line_10 to v_line_19 come before v_line_2; with
      // v_line_2 and v_line_15 both missing, the error names v_line_15.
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

      // Reached only when all twenty-one lookups succeed; the root is cast again here for the
      // rootView field.
      return new RoomDayItemBinding((RelativeLayout) rootView, rlContent, rlDayRoot, vLine0, vLine1,
          vLine10, vLine11, vLine12, vLine13, vLine14, vLine15, vLine16, vLine17, vLine18, vLine19,
          vLine2, vLine3, vLine4, vLine5, vLine6, vLine7, vLine8, vLine9);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
