/*
 * Binds the activity_history_workout_new layout to typed, final fields so callers can reach its
 * views without their own lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind looks up twelve child views by id in a fixed order and hands them,
 * with the root cast to RelativeLayout, to the private constructor. bind either returns a binding
 * with every field set or throws a NullPointerException naming the first id it could not find, so
 * no instance ever holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityHistoryWorkoutNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind's cast
   * guarantees it is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlProgramName;

  @NonNull
  public final RelativeLayout rlTrainerComment;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrainerComment;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityHistoryWorkoutNewBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlProgramName,
      @NonNull RelativeLayout rlTrainerComment, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TitleBar titleBar, @NonNull TextView tvProgramName,
      @NonNull TextView tvTime, @NonNull TextView tvTrainerComment) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.recyclerView = recyclerView;
    this.rlProgramName = rlProgramName;
    this.rlTrainerComment = rlTrainerComment;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.titleBar = titleBar;
    this.tvProgramName = tvProgramName;
    this.tvTime = tvTime;
    this.tvTrainerComment = tvTrainerComment;
  }

  /**
   * Returns RelativeLayout instead of View, so callers get the root's real type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityHistoryWorkoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryWorkoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when a parent is given. The parent then only supplies
    // layout params for the root. The addView below does the attaching, so bind always receives
    // the layout's own root and never the parent that inflate would return otherwise.
    View root = inflater.inflate(R.layout.activity_history_workout_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryWorkoutNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. Because lookups run in this order,
      // when several views are missing only the first one is reported; emptyLayout is checked
      // first.
      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow_1;
      ImageView ivArrow1 = rootView.findViewById(id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_2;
      ImageView ivArrow2 = rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_program_name;
      RelativeLayout rlProgramName = rootView.findViewById(id);
      if (rlProgramName == null) {
        break missingId;
      }

      id = R.id.rl_trainer_comment;
      RelativeLayout rlTrainerComment = rootView.findViewById(id);
      if (rlTrainerComment == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_program_name;
      TextView tvProgramName = rootView.findViewById(id);
      if (tvProgramName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trainer_comment;
      TextView tvTrainerComment = rootView.findViewById(id);
      if (tvTrainerComment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityHistoryWorkoutNewBinding((RelativeLayout) rootView, emptyLayout, ivArrow1,
          ivArrow2, recyclerView, rlProgramName, rlTrainerComment, textView12, textView13, titleBar,
          tvProgramName, tvTime, tvTrainerComment);
    }
    // Reached only through break. getResourceName turns the numeric id into its package:type/name
    // form, so a failed tv_time lookup gives a message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
