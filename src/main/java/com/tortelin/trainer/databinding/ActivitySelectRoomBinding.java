/*
 * Binds the eight views of the activity_select_room layout, whose root is a RelativeLayout, to
 * public final fields. The inflate overloads create the tree, and bind resolves each id beneath
 * the given root in a fixed order. A single missing view stops the lookup and raises a
 * NullPointerException naming its id, so callers never receive a partly filled binding.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivitySelectRoomBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the same instance bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RadioButton rbAthleticGround;

  @NonNull
  public final RadioButton rbClassRoom;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final SegmentedGroup sgPlace;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Looked up as a plain View, so any view class carrying v_title_line satisfies the lookup.
   */
  @NonNull
  public final View vTitleLine;

  /**
   * Private, so bind is the only way to get an instance, and it guarantees none of these arguments
   * is null.
   */
  private ActivitySelectRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull RadioButton rbAthleticGround,
      @NonNull RadioButton rbClassRoom, @NonNull RecyclerView recyclerview,
      @NonNull RefreshLayout refreshLayout, @NonNull SegmentedGroup sgPlace,
      @NonNull TitleBar titleBar, @NonNull View vTitleLine) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rbAthleticGround = rbAthleticGround;
    this.rbClassRoom = rbClassRoom;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.sgPlace = sgPlace;
    this.titleBar = titleBar;
    this.vTitleLine = vTitleLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching manually afterwards keeps the returned view as the layout root
    // that bind expects. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_select_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRoomBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      // Lookups search rootView and its descendants, so an id such as emptyLayout that other
      // layouts also use is resolved only within this tree.
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rb_athletic_ground;
      RadioButton rbAthleticGround = rootView.findViewById(id);
      if (rbAthleticGround == null) {
        break missingId;
      }

      id = R.id.rb_class_room;
      RadioButton rbClassRoom = rootView.findViewById(id);
      if (rbClassRoom == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sg_place;
      SegmentedGroup sgPlace = rootView.findViewById(id);
      if (sgPlace == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.v_title_line;
      View vTitleLine = rootView.findViewById(id);
      if (vTitleLine == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed, and the cast requires the layout root
      // to be a RelativeLayout.
      return new ActivitySelectRoomBinding((RelativeLayout) rootView, emptyLayout, rbAthleticGround,
          rbClassRoom, recyclerview, refreshLayout, sgPlace, titleBar, vTitleLine);
    }
    // The local missingId is separate from the label of the same name, because Java keeps labels
    // in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
