/*
 * Connects the schedule-edit activity's view fields to views in its layout and sends clicks from
 * ten views to the activity's single onViewClicked(View) handler. The constructor looks up each
 * required view under the source root, casts it to the field's type and assigns it to the target.
 * Every clickable view is also kept in a private field, so unbind can detach its listener later.
 * unbind may run once: it clears the target reference, nulls every view field on the activity,
 * then removes each listener. A second call throws IllegalStateException. Because all ten
 * listeners call the same method, the activity must tell click sources apart by the View argument.
 */
package com.tortelin.trainer.ui.schedule.studio;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.kyleduo.switchbutton.SwitchButton;

public class StudioScheduleEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private StudioScheduleEditActivity target;

  /**
   * Each private *View field keeps a clicked view only so unbind can remove its listener; the
   * course, date and time rows are kept here even though the activity has no field for them.
   */
  private View rlRemindTimeView;

  private View tvAddTraineeView;

  private View tvConfirmView;

  private View rlClassView;

  private View rlRoomView;

  private View r1TeachingPlanView;

  private View rlTrainerView;

  private View rlCourseView;

  private View rlDateView;

  private View rlTimeView;

  @UiThread
  public StudioScheduleEditActivity_ViewBinding(StudioScheduleEditActivity target) {
    // The window's decor view is the search root, so every id looked up below must exist somewhere
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudioScheduleEditActivity_ViewBinding(final StudioScheduleEditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in the
    // message, when the id is not found or the view is of a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
    // Looked up as a plain View first, so one instance can fill the field and also take the
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rl_remind_time, "field 'rlRemindTime' and method 'onViewClicked'");
    target.rlRemindTime = Utils.castView(view, R.id.rl_remind_time, "field 'rlRemindTime'", RelativeLayout.class);
    rlRemindTimeView = view;
    // DebouncingOnClickListener ignores further clicks on any debouncing listener until the main
    // thread runs the re-enable it posted, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped and is passed on unchanged for the handler to switch on.
        target.onViewClicked(p0);
      }
    });
    target.tvTraineeNum = Utils.findRequiredViewAsType(source, R.id.tv_trainee_num, "field 'tvTraineeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_trainee, "field 'tvAddTrainee' and method 'onViewClicked'");
    target.tvAddTrainee = Utils.castView(view, R.id.tv_add_trainee, "field 'tvAddTrainee'", TextView.class);
    tvAddTraineeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTrainee = Utils.findRequiredViewAsType(source, R.id.rv_trainee, "field 'rvTrainee'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    target.ivCourseArrow = Utils.findRequiredViewAsType(source, R.id.iv_course_arrow, "field 'ivCourseArrow'", ImageView.class);
    target.ivRemindArrow = Utils.findRequiredViewAsType(source, R.id.iv_remind_arrow, "field 'ivRemindArrow'", ImageView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_class, "field 'rlClass' and method 'onViewClicked'");
    target.rlClass = Utils.castView(view, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    rlClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_room, "field 'rlRoom' and method 'onViewClicked'");
    target.rlRoom = Utils.castView(view, R.id.rl_room, "field 'rlRoom'", RelativeLayout.class);
    rlRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivClassArrow = Utils.findRequiredViewAsType(source, R.id.iv_class_arrow, "field 'ivClassArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.r1_teaching_plan, "field 'r1TeachingPlan' and method 'onViewClicked'");
    target.r1TeachingPlan = Utils.castView(view, R.id.r1_teaching_plan, "field 'r1TeachingPlan'", RelativeLayout.class);
    r1TeachingPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeachingPlan = Utils.findRequiredViewAsType(source, R.id.tv_teaching_plan, "field 'tvTeachingPlan'", TextView.class);
    target.ivTeachingPlanArrow = Utils.findRequiredViewAsType(source, R.id.iv_teaching_plan_arrow, "field 'ivTeachingPlanArrow'", ImageView.class);
    target.tvTrainerName = Utils.findRequiredViewAsType(source, R.id.tv_trainer_name, "field 'tvTrainerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_trainer, "field 'rlTrainer' and method 'onViewClicked'");
    target.rlTrainer = Utils.castView(view, R.id.rl_trainer, "field 'rlTrainer'", RelativeLayout.class);
    rlTrainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch and the rows below get no listener; the activity reads or changes them through
    // its fields only.
    target.sbWxShow = Utils.findRequiredViewAsType(source, R.id.sb_wx_show, "field 'sbWxShow'", SwitchButton.class);
    target.rlWxShow = Utils.findRequiredViewAsType(source, R.id.rl_wx_show, "field 'rlWxShow'", RelativeLayout.class);
    target.ivTrainerArrow = Utils.findRequiredViewAsType(source, R.id.iv_trainer_arrow, "field 'ivTrainerArrow'", ImageView.class);
    target.rlTrainee = Utils.findRequiredViewAsType(source, R.id.rl_trainee, "field 'rlTrainee'", RelativeLayout.class);
    // The course, date and time rows have no field on the activity, so the description names only
    // the handler and no cast is done.
    view = Utils.findRequiredView(source, R.id.rl_course, "method 'onViewClicked'");
    rlCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date, "method 'onViewClicked'");
    rlDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudioScheduleEditActivity target = this.target;
    // Checking and clearing target first makes a second call fail at once, before any view or
    // listener is touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null instead of a view from the old
    // layout.
    target.titleBar = null;
    target.tvCourse = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvRemindTime = null;
    target.rlRemindTime = null;
    target.tvTraineeNum = null;
    target.tvAddTrainee = null;
    target.rvTrainee = null;
    target.tvConfirm = null;
    target.el = null;
    target.edtComment = null;
    target.ivCourseArrow = null;
    target.ivRemindArrow = null;
    target.tvClass = null;
    target.rlClass = null;
    target.tvRoom = null;
    target.rlRoom = null;
    target.ivClassArrow = null;
    target.r1TeachingPlan = null;
    target.tvTeachingPlan = null;
    target.ivTeachingPlanArrow = null;
    target.tvTrainerName = null;
    target.rlTrainer = null;
    target.sbWxShow = null;
    target.rlWxShow = null;
    target.ivTrainerArrow = null;
    target.rlTrainee = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // the activity through target.
    rlRemindTimeView.setOnClickListener(null);
    rlRemindTimeView = null;
    tvAddTraineeView.setOnClickListener(null);
    tvAddTraineeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    rlClassView.setOnClickListener(null);
    rlClassView = null;
    rlRoomView.setOnClickListener(null);
    rlRoomView = null;
    r1TeachingPlanView.setOnClickListener(null);
    r1TeachingPlanView = null;
    rlTrainerView.setOnClickListener(null);
    rlTrainerView = null;
    rlCourseView.setOnClickListener(null);
    rlCourseView = null;
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
  }
}
