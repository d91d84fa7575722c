/*
 * Binds the views of the substitute-approval submit screen into ApprovalSubstituteSubmitActivity
 * by id, casting each one to its field's type. Three views (the approver avatar, the
 * delete-approver icon and the submit button) get debouncing listeners that call
 * target.onViewClicked. Those three views are also kept in fields so that unbind can detach them.
 * After a single unbind, every bound field in the activity is null, and a repeat call throws.
 */
package com.tortelin.trainer.ui.approval;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

public class ApprovalSubstituteSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which treats null as already cleared.
   */
  private ApprovalSubstituteSubmitActivity target;

  /**
   * Each of these holds the view given a listener, so unbind can still reach it after the
   * activity's field is nulled.
   */
  private View rivApprovalClick;

  private View ivDeleteApprovalClick;

  private View tvSubmitClick;

  /**
   * Searches from the decor view, so the layout must already be set on the window.
   */
  @UiThread
  public ApprovalSubstituteSubmitActivity_ViewBinding(ApprovalSubstituteSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalSubstituteSubmitActivity_ViewBinding(ApprovalSubstituteSubmitActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched type throws here, and the quoted field name appears in the
    // message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvSubstituteType = Utils.findRequiredViewAsType(source, R.id.tv_substitute_type, "field 'tvSubstituteType'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvCurrentTrainer = Utils.findRequiredViewAsType(source, R.id.tv_current_trainer, "field 'tvCurrentTrainer'", TextView.class);
    target.tvNewTrainer = Utils.findRequiredViewAsType(source, R.id.tv_new_trainer, "field 'tvNewTrainer'", TextView.class);
    target.rvTrainee = Utils.findRequiredViewAsType(source, R.id.rv_trainee, "field 'rvTrainee'", RecyclerView.class);
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'edtReason'", EditText.class);
    // The description names the field and onViewClicked, since this one view feeds both.
    view = Utils.findRequiredView(source, R.id.riv_approval, "field 'rivApproval' and method 'onViewClicked'");
    target.rivApproval = Utils.castView(view, R.id.riv_approval, "field 'rivApproval'", ImageTextView.class);
    rivApprovalClick = view;
    // Repeat taps in quick succession are ignored, so the submit button cannot send two requests
    // from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound between the two clickable views but with no listener; the activity only sets its text.
    target.tvApprovalName = Utils.findRequiredViewAsType(source, R.id.tv_approval_name, "field 'tvApprovalName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_approval, "field 'ivDeleteApproval' and method 'onViewClicked'");
    target.ivDeleteApproval = Utils.castView(view, R.id.iv_delete_approval, "field 'ivDeleteApproval'", ImageView.class);
    ivDeleteApprovalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClick = view;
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
    ApprovalSubstituteSubmitActivity target = this.target;
    // A second unbind fails instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCourseName = null;
    target.tvSubstituteType = null;
    target.tvStartTime = null;
    target.tvCurrentTrainer = null;
    target.tvNewTrainer = null;
    target.rvTrainee = null;
    target.edtReason = null;
    target.rivApproval = null;
    target.tvApprovalName = null;
    target.ivDeleteApproval = null;
    target.tvSubmit = null;

    // The listeners captured target, so detaching them releases the activity from the views.
    rivApprovalClick.setOnClickListener(null);
    rivApprovalClick = null;
    ivDeleteApprovalClick.setOnClickListener(null);
    ivDeleteApprovalClick = null;
    tvSubmitClick.setOnClickListener(null);
    tvSubmitClick = null;
  }
}
