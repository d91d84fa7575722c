/*
 * Holds typed references to the views of one row whose root is a SwipeLayout, so callers reach its
 * image and text views without repeated lookups. Either inflate overload builds the row from its
 * layout and hands the root to bind, which finds each child by id and fails on the first one that
 * is absent. bind can also be called directly on a row that was inflated elsewhere. All references
 * are final and are set once in the private constructor, so a binding always reflects the view
 * tree it was built from.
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

public final class ActivityProgramItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to SwipeLayout so
   * callers get its swipe methods without a cast.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivExecutive;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvActionType;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvExecutive;

  @NonNull
  public final TextView tvWorkoutName;

  /**
   * Private and reached only from bind after every lookup has succeeded, so no argument arrives
   * null.
   */
  private ActivityProgramItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ImageView ivExecutive, @NonNull ImageView ivStatus, @NonNull TextView tvActionType,
      @NonNull TextView tvCopy, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvExecutive, @NonNull TextView tvWorkoutName) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivExecutive = ivExecutive;
    this.ivStatus = ivStatus;
    this.tvActionType = tvActionType;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvExecutive = tvExecutive;
    this.tvWorkoutName = tvWorkoutName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested: the parent, if given,
    // only supplies layout params for the root, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_program_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the failed view's id, skips the return and
    // falls through to the exception. Because views are checked in this fixed order, only the
    // first missing one is reported; if iv_status is absent, id is R.id.iv_status and the later
    // text views are never searched.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_executive;
      ImageView ivExecutive = rootView.findViewById(id);
      if (ivExecutive == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_action_type;
      TextView tvActionType = rootView.findViewById(id);
      if (tvActionType == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_executive;
      TextView tvExecutive = rootView.findViewById(id);
      if (tvExecutive == null) {
        break missingId;
      }

      id = R.id.tv_workout_name;
      TextView tvWorkoutName = rootView.findViewById(id);
      if (tvWorkoutName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a SwipeLayout; a root of another type throws
      // ClassCastException here, after all the children were found.
      return new ActivityProgramItemBinding((SwipeLayout) rootView, ivEdit, ivExecutive, ivStatus,
          tvActionType, tvCopy, tvDelete, tvEdit, tvExecutive, tvWorkoutName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
