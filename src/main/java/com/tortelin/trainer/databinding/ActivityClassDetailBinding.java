/*
 * Binds the class detail screen: a RelativeLayout root holding nineteen child views. These include
 * a segment container, an empty-state layout, a list, a status row, a switch, a title bar, text
 * views for class, course, date, trainee and homework, and plain views. inflate builds the tree
 * and passes its root to bind. bind resolves every child by id in the order the fields are
 * declared and gives up at the first one it cannot find. The holder is immutable, so once bind
 * returns, callers can use any field without a null check.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityClassDetailBinding implements ViewBinding {
  /**
   * Kept private. Callers reach it only through getRoot, which returns it with its concrete type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clSegment;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SuperTextView stvStatus;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddHomework;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassTrainee;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHomework;

  @NonNull
  public final TextView tvOnlyMine;

  /**
   * These five are held only as View, so the layout may use any widget type for them without
   * breaking the assignments in bind.
   */
  @NonNull
  public final View vClassTrainee;

  @NonNull
  public final View vClassTraineeLine;

  @NonNull
  public final View vHomework;

  @NonNull
  public final View vHomeworkLine;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, after all nineteen lookups have passed.
   */
  private ActivityClassDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clSegment, @NonNull EmptyLayout el, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rv, @NonNull SuperTextView stvStatus, @NonNull SwitchButton switchButton,
      @NonNull TitleBar titleBar, @NonNull TextView tvAddHomework, @NonNull TextView tvClassName,
      @NonNull TextView tvClassTrainee, @NonNull TextView tvCourseName, @NonNull TextView tvDate,
      @NonNull TextView tvHomework, @NonNull TextView tvOnlyMine, @NonNull View vClassTrainee,
      @NonNull View vClassTraineeLine, @NonNull View vHomework, @NonNull View vHomeworkLine,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clSegment = clSegment;
    this.el = el;
    this.rlTop = rlTop;
    this.rv = rv;
    this.stvStatus = stvStatus;
    this.switchButton = switchButton;
    this.titleBar = titleBar;
    this.tvAddHomework = tvAddHomework;
    this.tvClassName = tvClassName;
    this.tvClassTrainee = tvClassTrainee;
    this.tvCourseName = tvCourseName;
    this.tvDate = tvDate;
    this.tvHomework = tvHomework;
    this.tvOnlyMine = tvOnlyMine;
    this.vClassTrainee = vClassTrainee;
    this.vClassTraineeLine = vClassTraineeLine;
    this.vHomework = vHomework;
    this.vHomeworkLine = vHomeworkLine;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type narrows ViewBinding's View to RelativeLayout, so callers can use
    // layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static ActivityClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, using parent only for its layout params, then added to
    // parent if asked. That keeps root pointing at this layout rather than at parent.
    View root = inflater.inflate(R.layout.activity_class_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // Each step sets id before searching, so when a search returns null and breaks out, id names
    // exactly that view. The order matters: if both rv and tv_date are missing, rv is reported
    // because it is looked up first.
    missingId: {
      id = R.id.cl_segment;
      // findViewById infers its return type from the variable, so a view that has this id but
      // another class fails here with ClassCastException rather than null.
      ConstraintLayout clSegment = rootView.findViewById(id);
      if (clSegment == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stv_status;
      SuperTextView stvStatus = rootView.findViewById(id);
      if (stvStatus == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_homework;
      TextView tvAddHomework = rootView.findViewById(id);
      if (tvAddHomework == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_trainee;
      TextView tvClassTrainee = rootView.findViewById(id);
      if (tvClassTrainee == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_homework;
      TextView tvHomework = rootView.findViewById(id);
      if (tvHomework == null) {
        break missingId;
      }

      id = R.id.tv_only_mine;
      TextView tvOnlyMine = rootView.findViewById(id);
      if (tvOnlyMine == null) {
        break missingId;
      }

      id = R.id.v_class_trainee;
      View vClassTrainee = rootView.findViewById(id);
      if (vClassTrainee == null) {
        break missingId;
      }

      id = R.id.v_class_trainee_line;
      View vClassTraineeLine = rootView.findViewById(id);
      if (vClassTraineeLine == null) {
        break missingId;
      }

      id = R.id.v_homework;
      View vHomework = rootView.findViewById(id);
      if (vHomework == null) {
        break missingId;
      }

      id = R.id.v_homework_line;
      View vHomeworkLine = rootView.findViewById(id);
      if (vHomeworkLine == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Arguments go in the same order as the constructor parameters. Adding a view means adding a
      // field, a parameter, a lookup step and an argument here together.
      return new ActivityClassDetailBinding((RelativeLayout) rootView, clSegment, el, rlTop, rv,
          stvStatus, switchButton, titleBar, tvAddHomework, tvClassName, tvClassTrainee,
          tvCourseName, tvDate, tvHomework, tvOnlyMine, vClassTrainee, vClassTraineeLine,
          vHomework, vHomeworkLine, vLine);
    }
    // Only a break reaches here. A full set of views returns from inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
