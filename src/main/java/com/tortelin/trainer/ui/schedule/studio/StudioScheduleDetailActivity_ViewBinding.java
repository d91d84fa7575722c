/*
 * Connects the fields of StudioScheduleDetailActivity to views in its layout and wires click
 * handling. The constructor finds every view by id, casting each to its field type and throwing an
 * exception that names the field if the view is missing or of another type. Seven views get a
 * DebouncingOnClickListener that forwards the clicked view to the activity's single onViewClicked
 * method; the binding keeps its own reference to each of those views so unbind can detach the
 * listeners after nulling the activity's fields.
 */
package com.tortelin.trainer.ui.schedule.studio;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.CourseTabView;
import com.tortelin.trainer.widget.EmptyLayout;

public class StudioScheduleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private StudioScheduleDetailActivity target;

  /**
   * Private references to the clickable views, kept only so unbind can remove their listeners even
   * after the activity's fields are cleared.
   */
  private View ivAddTraineeView;
  private View r1TeachingPlanView;
  private View ivSelectAllView;
  private View llConfirmView;
  private View tvTrainerSignView;
  private View llQrCodeView;
  private View llCourseRecordView;

  @UiThread
  public StudioScheduleDetailActivity_ViewBinding(StudioScheduleDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudioScheduleDetailActivity_ViewBinding(StudioScheduleDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: found untyped first so it can carry the listener, then cast
    // into the field.
    View view;
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTraineeNum = Utils.findRequiredViewAsType(source, R.id.tv_trainee_num, "field 'tvTraineeNum'", TextView.class);
    // The description string names both the field and the click method, and appears in the
    // exception if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_add_trainee, "field 'ivAddTrainee' and method 'onViewClicked'");
    target.ivAddTrainee = Utils.castView(view, R.id.iv_add_trainee, "field 'ivAddTrainee'", ImageView.class);
    ivAddTraineeView = view;
    // Butter Knife's debouncing listener ignores further taps until the main thread re-enables it,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the one handler can tell which of the seven sources fired.
        target.onViewClicked(p0);
      }
    });
    target.rvTrainee = Utils.findRequiredViewAsType(source, R.id.rv_trainee, "field 'rvTrainee'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The cast targets the AndroidX appcompat Toolbar, so the field must be declared with that
    // type or the lookup fails.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.stvStatus = Utils.findRequiredViewAsType(source, R.id.stv_status, "field 'stvStatus'", SuperTextView.class);
    target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.rlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    target.rlRoom = Utils.findRequiredViewAsType(source, R.id.rl_room, "field 'rlRoom'", RelativeLayout.class);
    // Same find, cast and listener pattern as for the add-trainee icon.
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
    target.tvOriginTrainerName = Utils.findRequiredViewAsType(source, R.id.tv_origin_trainer_name, "field 'tvOriginTrainerName'", TextView.class);
    target.rlOriginTrainerName = Utils.findRequiredViewAsType(source, R.id.rl_origin_trainer_name, "field 'rlOriginTrainerName'", RelativeLayout.class);
    // Only bound here; this class attaches no text listener to the search field.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // The select-all icon, confirm row, trainer sign label and QR row below all follow the same
    // pattern and share the same handler.
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onViewClicked'");
    target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    ivSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
    target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    llConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivQrCodeWhite = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_white, "field 'ivQrCodeWhite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_trainer_sign, "field 'tvTrainerSign' and method 'onViewClicked'");
    target.tvTrainerSign = Utils.castView(view, R.id.tv_trainer_sign, "field 'tvTrainerSign'", TextView.class);
    tvTrainerSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTrainer = Utils.findRequiredViewAsType(source, R.id.tv_trainer, "field 'tvTrainer'", TextView.class);
    target.rlTrainer = Utils.findRequiredViewAsType(source, R.id.rl_trainer, "field 'rlTrainer'", RelativeLayout.class);
    target.rlRemindTime = Utils.findRequiredViewAsType(source, R.id.rl_remind_time, "field 'rlRemindTime'", RelativeLayout.class);
    target.tvWxShow = Utils.findRequiredViewAsType(source, R.id.tv_wx_show, "field 'tvWxShow'", TextView.class);
    target.rlWxShow = Utils.findRequiredViewAsType(source, R.id.rl_wx_show, "field 'rlWxShow'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "field 'llQrCode' and method 'onViewClicked'");
    target.llQrCode = Utils.castView(view, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    llQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is mCourseTabView while the id is ctv, so the lookup goes by id, not by field
    // name.
    target.mCourseTabView = Utils.findRequiredViewAsType(source, R.id.ctv, "field 'mCourseTabView'", CourseTabView.class);
    // The course record row has no field; it is looked up only to attach the click handler, so its
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_course_record, "method 'onViewClicked'");
    llCourseRecordView = view;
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
    StudioScheduleDetailActivity target = this.target;
    // Throws on a second call, since target is cleared right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, the clickable ones included, so the activity no longer references
    // views after unbinding.
    target.tvCourse = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvRemindTime = null;
    target.tvComment = null;
    target.tvTraineeNum = null;
    target.ivAddTrainee = null;
    target.rvTrainee = null;
    target.tvConfirm = null;
    target.tvTitle = null;
    target.toolBar = null;
    target.stvStatus = null;
    target.el = null;
    target.tvClass = null;
    target.tvRoom = null;
    target.rlClass = null;
    target.rlRoom = null;
    target.r1TeachingPlan = null;
    target.tvTeachingPlan = null;
    target.ivTeachingPlanArrow = null;
    target.tvOriginTrainerName = null;
    target.rlOriginTrainerName = null;
    target.edtSearch = null;
    target.ivSelectAll = null;
    target.rlSearch = null;
    target.llConfirm = null;
    target.ivQrCodeWhite = null;
    target.tvTrainerSign = null;
    target.tvTrainer = null;
    target.rlTrainer = null;
    target.rlRemindTime = null;
    target.tvWxShow = null;
    target.rlWxShow = null;
    target.llQrCode = null;
    target.mCourseTabView = null;

    // Listeners are removed through the binding's own references because the matching activity
    // fields were already nulled above; the course record row has no field and can only be reached
    // this way.
    ivAddTraineeView.setOnClickListener(null);
    ivAddTraineeView = null;
    r1TeachingPlanView.setOnClickListener(null);
    r1TeachingPlanView = null;
    ivSelectAllView.setOnClickListener(null);
    ivSelectAllView = null;
    llConfirmView.setOnClickListener(null);
    llConfirmView = null;
    tvTrainerSignView.setOnClickListener(null);
    tvTrainerSignView = null;
    llQrCodeView.setOnClickListener(null);
    llQrCodeView = null;
    llCourseRecordView.setOnClickListener(null);
    // After this the binding holds no views, so it no longer keeps the layout reachable.
    llCourseRecordView = null;
  }
}
