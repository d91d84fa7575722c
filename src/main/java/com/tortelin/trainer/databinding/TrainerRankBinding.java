/*
 * Binds the trainer_rank layout to typed fields for its ConstraintLayout root, a TitleBar, a
 * TabLayout, a RecyclerView with its EmptyLayout, and three TextViews. Both inflate overloads
 * funnel into bind, which looks up all seven children once in a fixed order and either returns a
 * complete binding or throws naming the first ID it could not find.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

/**
 * Every public field is final and non-null once construction succeeds, since bind only reaches the
 * constructor after all seven lookups return a view.
 */
public final class TrainerRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvTrainer;

  private TrainerRankBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout el,
      @NonNull RecyclerView rv, @NonNull TitleBar titleBar, @NonNull TabLayout tl,
      @NonNull TextView tvCourseCount, @NonNull TextView tvRankNum, @NonNull TextView tvTrainer) {
    this.rootView = rootView;
    this.el = el;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tl = tl;
    this.tvCourseCount = tvCourseCount;
    this.tvRankNum = tvRankNum;
    this.tvTrainer = tvTrainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainerRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainerRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below so the inflater returns the inflated root rather than
    // the parent it would return when attaching.
    View root = inflater.inflate(R.layout.trainer_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainerRankBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // A null from any lookup leaves this block early; for example, if both tl and tv_trainer are
    // absent, tl is checked fourth and tv_trainer seventh, so the message names tl.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = rootView.findViewById(id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView tvRankNum = rootView.findViewById(id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.tv_trainer;
      TextView tvTrainer = rootView.findViewById(id);
      if (tvTrainer == null) {
        break missingId;
      }

      return new TrainerRankBinding((ConstraintLayout) rootView, el, rv, titleBar, tl,
          tvCourseCount, tvRankNum, tvTrainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception text
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
