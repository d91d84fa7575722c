/*
 * Holds typed references to the child views of the activity_workout_item_new layout, whose root is
 * a SwipeLayout, and exposes that root a second time as swipeLayout. inflate builds the tree
 * detached and passes it to bind; it adds the tree to parent only when asked. bind looks up twelve
 * children by id in a fixed order, leaves the block at the first one that is absent, and throws a
 * NullPointerException naming it. The root is not looked up; it is cast and reused.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.daimajia.swipe.SwipeLayout;

public final class ActivityWorkoutItemNewBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout rlCopy;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlToggle;

  /**
   * This is the same object as rootView, taken from the root in bind and not found by id, so
   * getRoot() and swipeLayout always refer to one view.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvGroup1;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, and only called by bind once every looked-up child is non-null.
   */
  private ActivityWorkoutItemNewBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCopy, @NonNull ImageView ivDrag, @NonNull ImageView ivPlay,
      @NonNull RelativeLayout rlCopy, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlToggle, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView textView18, @NonNull TextView tvActionName, @NonNull TextView tvGroup1,
      @NonNull TextView tvNumber1, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCopy = ivCopy;
    this.ivDrag = ivDrag;
    this.ivPlay = ivPlay;
    this.rlCopy = rlCopy;
    this.rlDelete = rlDelete;
    this.rlToggle = rlToggle;
    this.swipeLayout = swipeLayout;
    this.textView18 = textView18;
    this.tvActionName = tvActionName;
    this.tvGroup1 = tvGroup1;
    this.tvNumber1 = tvNumber1;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent gives only layout params; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_workout_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutItemNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup assigns id first, so whichever check fails leaves its id behind for the message
    // below.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = (ImageView) rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      ImageView ivDrag = (ImageView) rootView.findViewById(id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rl_copy;
      RelativeLayout rlCopy = (RelativeLayout) rootView.findViewById(id);
      if (rlCopy == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = (RelativeLayout) rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_toggle;
      RelativeLayout rlToggle = (RelativeLayout) rootView.findViewById(id);
      if (rlToggle == null) {
        break missingId;
      }

      // No id or null check for this one: the root is cast directly, and the cast throws
      // ClassCastException if the root is not a SwipeLayout, before the remaining text views are
      // looked up.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      // If textView18 is absent, the message names textView18 even though the root cast above has
      // already passed.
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

      id = R.id.tv_group_1;
      TextView tvGroup1 = (TextView) rootView.findViewById(id);
      if (tvGroup1 == null) {
        break missingId;
      }

      id = R.id.tv_number_1;
      TextView tvNumber1 = (TextView) rootView.findViewById(id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = (TextView) rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // rootView and swipeLayout are passed as the same object, once as the private root and once
      // as the public field.
      return new ActivityWorkoutItemNewBinding((SwipeLayout) rootView, ivArrow, ivCopy, ivDrag,
          ivPlay, rlCopy, rlDelete, rlToggle, swipeLayout, textView18, tvActionName, tvGroup1,
          tvNumber1, tvWeight);
    }
    // Only reached after a break, so id holds the single missing view, for example tv_weight if it
    // is the only one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
