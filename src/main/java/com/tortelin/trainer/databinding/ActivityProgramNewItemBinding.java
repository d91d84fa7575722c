/*
 * Binds one row whose SwipeLayout root holds two images, four RelativeLayout containers and three
 * text views. inflate creates the row and passes it to bind, which resolves every child by id in a
 * fixed order and throws, naming the first one that is absent. The root is stored twice, as
 * rootView and as swipeLayout, so both fields refer to one object. getRoot and the public
 * swipeLayout field give the same view.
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

public final class ActivityProgramNewItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final RelativeLayout rlCopy;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlRight;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of looking
   * it up by id.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvWorkoutName;

  /**
   * Private and called only from bind once all the lookups have succeeded, so every argument is
   * non-null.
   */
  private ActivityProgramNewItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivCopy,
      @NonNull ImageView ivDrag, @NonNull RelativeLayout rlCopy, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlRight,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvComment, @NonNull TextView tvNum,
      @NonNull TextView tvWorkoutName) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivDrag = ivDrag;
    this.rlCopy = rlCopy;
    this.rlDelete = rlDelete;
    this.rlItem = rlItem;
    this.rlRight = rlRight;
    this.swipeLayout = swipeLayout;
    this.tvComment = tvComment;
    this.tvNum = tvNum;
    this.tvWorkoutName = tvWorkoutName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater; the parent only shapes the root's layout
    // params, and the addView below attaches the row when asked.
    View root = inflater.inflate(R.layout.activity_program_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramNewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw, with id still holding the id whose lookup
    // failed. If rl_delete is missing, for example, the message names that id and rl_item and
    // everything after it are never searched.
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      ImageView ivDrag = rootView.findViewById(id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.rl_copy;
      RelativeLayout rlCopy = rootView.findViewById(id);
      if (rlCopy == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = rootView.findViewById(id);
      if (rlRight == null) {
        break missingId;
      }

      // The swipe layout is the root itself, so unlike its neighbours it needs no lookup or null
      // check and can never send control to the missing-id path. The cast throws
      // ClassCastException if the root is of another type.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_workout_name;
      TextView tvWorkoutName = rootView.findViewById(id);
      if (tvWorkoutName == null) {
        break missingId;
      }

      // The root is cast again and passed as both rootView and swipeLayout, so the two arguments
      // are always the same object.
      return new ActivityProgramNewItemBinding((SwipeLayout) rootView, ivCopy, ivDrag, rlCopy,
          rlDelete, rlItem, rlRight, swipeLayout, tvComment, tvNum, tvWorkoutName);
    }
    // getResourceName gives the id's package:type/name form for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
