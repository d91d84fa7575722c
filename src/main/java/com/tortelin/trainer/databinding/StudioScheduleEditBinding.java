/*
 * Gives typed access to the views of the studio_schedule_edit layout. Both inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks up 32 views by id beneath
 * the root and hands them, with the root cast to RelativeLayout, to the private constructor. The
 * constructor stores each reference in a final public field, so the set of views never changes
 * after construction. bind either returns a binding with every view present or throws, so code
 * holding an instance can use any field without a null check.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * <p>
 * 工作室课程信息编辑
 */
public final class StudioScheduleEditBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same object bind received and cast; every public field refers to
   * this view or to one found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivClassArrow;

  @NonNull
  public final ImageView ivCourseArrow;

  @NonNull
  public final ImageView ivRemindArrow;

  @NonNull
  public final ImageView ivTeachingPlanArrow;

  @NonNull
  public final ImageView ivTrainerArrow;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RelativeLayout r1TeachingPlan;

  @NonNull
  public final RelativeLayout rlClass;

  @NonNull
  public final RelativeLayout rlCourse;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlRemindTime;

  @NonNull
  public final RelativeLayout rlRoom;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlTrainee;

  @NonNull
  public final RelativeLayout rlTrainer;

  @NonNull
  public final RelativeLayout rlWxShow;

  @NonNull
  public final RecyclerView rvTrainee;

  @NonNull
  public final SwitchButton sbWxShow;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddTrainee;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRemindTime;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvTeachingPlan;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTraineeNum;

  @NonNull
  public final TextView tvTrainerName;

  /**
   * Private, so instances come only from bind, which has already rejected every null view; the
   * constructor stores the 33 references without checking them again.
   */
  private StudioScheduleEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtComment,
      @NonNull EmptyLayout el, @NonNull ImageView ivClassArrow, @NonNull ImageView ivCourseArrow,
      @NonNull ImageView ivRemindArrow, @NonNull ImageView ivTeachingPlanArrow,
      @NonNull ImageView ivTrainerArrow, @NonNull LinearLayout llComment,
      @NonNull RelativeLayout r1TeachingPlan, @NonNull RelativeLayout rlClass,
      @NonNull RelativeLayout rlCourse, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlRemindTime, @NonNull RelativeLayout rlRoom,
      @NonNull RelativeLayout rlTime, @NonNull RelativeLayout rlTrainee,
      @NonNull RelativeLayout rlTrainer, @NonNull RelativeLayout rlWxShow,
      @NonNull RecyclerView rvTrainee, @NonNull SwitchButton sbWxShow, @NonNull TitleBar titleBar,
      @NonNull TextView tvAddTrainee, @NonNull TextView tvClass, @NonNull TextView tvConfirm,
      @NonNull TextView tvCourse, @NonNull TextView tvDate, @NonNull TextView tvRemindTime,
      @NonNull TextView tvRoom, @NonNull TextView tvTeachingPlan, @NonNull TextView tvTime,
      @NonNull TextView tvTraineeNum, @NonNull TextView tvTrainerName) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.el = el;
    this.ivClassArrow = ivClassArrow;
    this.ivCourseArrow = ivCourseArrow;
    this.ivRemindArrow = ivRemindArrow;
    this.ivTeachingPlanArrow = ivTeachingPlanArrow;
    this.ivTrainerArrow = ivTrainerArrow;
    this.llComment = llComment;
    this.r1TeachingPlan = r1TeachingPlan;
    this.rlClass = rlClass;
    this.rlCourse = rlCourse;
    this.rlDate = rlDate;
    this.rlRemindTime = rlRemindTime;
    this.rlRoom = rlRoom;
    this.rlTime = rlTime;
    this.rlTrainee = rlTrainee;
    this.rlTrainer = rlTrainer;
    this.rlWxShow = rlWxShow;
    this.rvTrainee = rvTrainee;
    this.sbWxShow = sbWxShow;
    this.titleBar = titleBar;
    this.tvAddTrainee = tvAddTrainee;
    this.tvClass = tvClass;
    this.tvConfirm = tvConfirm;
    this.tvCourse = tvCourse;
    this.tvDate = tvDate;
    this.tvRemindTime = tvRemindTime;
    this.tvRoom = tvRoom;
    this.tvTeachingPlan = tvTeachingPlan;
    this.tvTime = tvTime;
    this.tvTraineeNum = tvTraineeNum;
    this.tvTrainerName = tvTrainerName;
  }

  /**
   * Returns the view bind was given, never a parent: after inflate(inflater, parent, true) it is
   * the child just added to parent, not parent itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioScheduleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater builds no layout params for the root and drops its
    // layout_ width and height attributes; whoever later adds the root to a container supplies
    // those params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioScheduleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because inflate with
    // true would return parent rather than the new root, and bind needs the layout's own root.
    // Passing parent still gives the root layout params of that parent's type.
    View root = inflater.inflate(R.layout.studio_schedule_edit, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it; with
    // false it may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioScheduleEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block works as a forward jump: every break missingId skips the return and lands
    // on the error code below, with id still set to the lookup that failed.
    missingId: {
      id = R.id.edt_comment;
      // findViewById searches rootView and its descendants, and its generic result is cast to
      // EditText on assignment, so a view with this id but another class throws ClassCastException
      // here instead of reaching the null check.
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_class_arrow;
      ImageView ivClassArrow = rootView.findViewById(id);
      if (ivClassArrow == null) {
        break missingId;
      }

      id = R.id.iv_course_arrow;
      ImageView ivCourseArrow = rootView.findViewById(id);
      if (ivCourseArrow == null) {
        break missingId;
      }

      id = R.id.iv_remind_arrow;
      ImageView ivRemindArrow = rootView.findViewById(id);
      if (ivRemindArrow == null) {
        break missingId;
      }

      id = R.id.iv_teaching_plan_arrow;
      ImageView ivTeachingPlanArrow = rootView.findViewById(id);
      if (ivTeachingPlanArrow == null) {
        break missingId;
      }

      id = R.id.iv_trainer_arrow;
      ImageView ivTrainerArrow = rootView.findViewById(id);
      if (ivTrainerArrow == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.r1_teaching_plan;
      RelativeLayout r1TeachingPlan = rootView.findViewById(id);
      if (r1TeachingPlan == null) {
        break missingId;
      }

      id = R.id.rl_class;
      RelativeLayout rlClass = rootView.findViewById(id);
      if (rlClass == null) {
        break missingId;
      }

      id = R.id.rl_course;
      RelativeLayout rlCourse = rootView.findViewById(id);
      if (rlCourse == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_remind_time;
      RelativeLayout rlRemindTime = rootView.findViewById(id);
      if (rlRemindTime == null) {
        break missingId;
      }

      id = R.id.rl_room;
      RelativeLayout rlRoom = rootView.findViewById(id);
      if (rlRoom == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_trainee;
      RelativeLayout rlTrainee = rootView.findViewById(id);
      if (rlTrainee == null) {
        break missingId;
      }

      id = R.id.rl_trainer;
      RelativeLayout rlTrainer = rootView.findViewById(id);
      if (rlTrainer == null) {
        break missingId;
      }

      id = R.id.rl_wx_show;
      RelativeLayout rlWxShow = rootView.findViewById(id);
      if (rlWxShow == null) {
        break missingId;
      }

      id = R.id.rv_trainee;
      RecyclerView rvTrainee = rootView.findViewById(id);
      if (rvTrainee == null) {
        break missingId;
      }

      id = R.id.sb_wx_show;
      // If the layout held more than one view with id sb_wx_show, only the first one found by the
      // search is bound here.
      SwitchButton sbWxShow = rootView.findViewById(id);
      if (sbWxShow == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_trainee;
      TextView tvAddTrainee = rootView.findViewById(id);
      if (tvAddTrainee == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and that order decides the reported id: if tv_class and
      // tv_time were both absent, this break fires first and the exception names tv_class.
      id = R.id.tv_class;
      TextView tvClass = rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_remind_time;
      TextView tvRemindTime = rootView.findViewById(id);
      if (tvRemindTime == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tv_teaching_plan;
      TextView tvTeachingPlan = rootView.findViewById(id);
      if (tvTeachingPlan == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trainee_num;
      TextView tvTraineeNum = rootView.findViewById(id);
      if (tvTraineeNum == null) {
        break missingId;
      }

      // Last of the 32 checks; getting past it means every required view was found.
      id = R.id.tv_trainer_name;
      TextView tvTrainerName = rootView.findViewById(id);
      if (tvTrainerName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; a view of another type passed to
      // bind throws ClassCastException here, after all lookups have already succeeded.
      return new StudioScheduleEditBinding((RelativeLayout) rootView, edtComment, el, ivClassArrow,
          ivCourseArrow, ivRemindArrow, ivTeachingPlanArrow, ivTrainerArrow, llComment,
          r1TeachingPlan, rlClass, rlCourse, rlDate, rlRemindTime, rlRoom, rlTime, rlTrainee,
          rlTrainer, rlWxShow, rvTrainee, sbWxShow, titleBar, tvAddTrainee, tvClass, tvConfirm,
          tvCourse, tvDate, tvRemindTime, tvRoom, tvTeachingPlan, tvTime, tvTraineeNum,
          tvTrainerName);
    }
    // Reached only through a break. The name has the form package:type/entry, for example
    // com.tortelin.trainer:id/tv_date when the date text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise of bind and both inflate overloads: none of them returns
    // null or a binding with a field left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
