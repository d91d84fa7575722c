/*
 * Holds typed references to the list, bottom bar, name row, title bar and text views of the
 * activity_workout_new layout, whose root is a RelativeLayout. inflate builds the tree detached,
 * attaches it to parent only on request, and then calls bind. bind finds the eight children by id
 * in a fixed order and throws at the first missing one, naming its resource. Because checks stop
 * there, a layout missing several ids reports only the earliest in that order.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

/**
 * All view fields are final and non-null once constructed, because the only constructor is private
 * and is reached only after every lookup succeeds.
 */
public final class ActivityWorkoutNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The RecyclerView is returned as found; this binding does not set an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlExecutiveTraining;

  @NonNull
  public final RelativeLayout rlWorkoutName;

  @NonNull
  public final TextView textView152;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvWorkoutName;

  private ActivityWorkoutNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlExecutiveTraining, @NonNull RelativeLayout rlWorkoutName,
      @NonNull TextView textView152, @NonNull TitleBar titleBar, @NonNull TextView tvBottom,
      @NonNull TextView tvWorkoutName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.rlExecutiveTraining = rlExecutiveTraining;
    this.rlWorkoutName = rlWorkoutName;
    this.textView152 = textView152;
    this.titleBar = titleBar;
    this.tvBottom = tvBottom;
    this.tvWorkoutName = tvWorkoutName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; if attachToParent is true, parent must be
    // non-null for the addView below to work.
    View root = inflater.inflate(R.layout.activity_workout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookup order sets which id is reported: for example, a layout missing both rl_bottom and
    // tv_bottom reports rl_bottom, because that check runs first and the block is left there.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_executive_training;
      RelativeLayout rlExecutiveTraining = (RelativeLayout) rootView.findViewById(id);
      if (rlExecutiveTraining == null) {
        break missingId;
      }

      id = R.id.rl_workout_name;
      RelativeLayout rlWorkoutName = (RelativeLayout) rootView.findViewById(id);
      if (rlWorkoutName == null) {
        break missingId;
      }

      id = R.id.textView152;
      TextView textView152 = (TextView) rootView.findViewById(id);
      if (textView152 == null) {
        break missingId;
      }

      // titleBar is cast to the app's own TitleBar class, so a view with this id of another type
      // throws ClassCastException instead of leaving the block.
      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = (TextView) rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_workout_name;
      TextView tvWorkoutName = (TextView) rootView.findViewById(id);
      if (tvWorkoutName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found, so a wrong root type
      // is reported after the id checks, not before.
      return new ActivityWorkoutNewBinding((RelativeLayout) rootView, recyclerView, rlBottom,
          rlExecutiveTraining, rlWorkoutName, textView152, titleBar, tvBottom, tvWorkoutName);
    }
    // getResourceName turns the number kept in id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
