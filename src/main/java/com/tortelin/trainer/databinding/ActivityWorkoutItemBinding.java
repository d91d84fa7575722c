/*
 * Holds typed references to the eleven child views of the activity_workout_item layout, whose root
 * is a SwipeLayout. inflate builds the tree detached and attaches it only on request, then passes
 * it to bind. bind looks up each child by id in a fixed order and stops at the first one that is
 * absent. The exception it then throws names only that id, so later ids are never checked. The
 * constructor just stores what bind found, so every public field is non-null once an instance
 * exists.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.daimajia.swipe.SwipeLayout;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ActivityWorkoutItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  /**
   * line1, line2 and view6 are typed as plain View, so their layout elements can be of any view
   * class without changing this type.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvActionType;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSlot;

  @NonNull
  public final View view6;

  /**
   * Private, so instances come only from bind, which checks every argument for null first.
   */
  private ActivityWorkoutItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivPlay,
      @NonNull View line1, @NonNull View line2, @NonNull TextView textView18,
      @NonNull TextView tvActionName, @NonNull TextView tvActionType, @NonNull TextView tvDelete,
      @NonNull TextView tvGroup, @NonNull TextView tvNumber, @NonNull TextView tvSlot,
      @NonNull View view6) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.line1 = line1;
    this.line2 = line2;
    this.textView18 = textView18;
    this.tvActionName = tvActionName;
    this.tvActionType = tvActionType;
    this.tvDelete = tvDelete;
    this.tvGroup = tvGroup;
    this.tvNumber = tvNumber;
    this.tvSlot = tvSlot;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; if attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_workout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order of the fields. For example, if the layout has the first six ids but
    // lacks tv_delete, the block is left at that lookup and the message names tv_delete, while
    // tv_group, tv_number, tv_slot and view6 are never checked.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.line1;
      // No cast is needed because the field is a plain View, so this lookup fails only when the id
      // is absent.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = (TextView) rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = (TextView) rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_action_type;
      TextView tvActionType = (TextView) rootView.findViewById(id);
      if (tvActionType == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = (TextView) rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_slot;
      TextView tvSlot = (TextView) rootView.findViewById(id);
      if (tvSlot == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // The root itself is cast to SwipeLayout without a check, so a different root type throws
      // ClassCastException only after all children are found.
      return new ActivityWorkoutItemBinding((SwipeLayout) rootView, ivPlay, line1, line2, textView18,
          tvActionName, tvActionType, tvDelete, tvGroup, tvNumber, tvSlot, view6);
    }
    // The message uses the full resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
