/*
 * Looks up every view of the substitute-approval detail screen by id and stores each one in a
 * field of ApprovalSubstituteDetailActivity, casting it to the declared widget type. Nine
 * clickable views (recall, comment, add-comment, agree, transfer and reject controls) get
 * debouncing click listeners, and each listener forwards to target.onViewClicked with the tapped
 * view. The activity tells those views apart by id. Each listener view is also kept in a private
 * field so that unbind can detach it later. The binding is good for one unbind: after it, the
 * activity's view fields are null and a second call throws.
 */
package com.tortelin.trainer.ui.approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public class ApprovalSubstituteDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is non-null from construction until unbind, and unbind uses null as its
   * "already cleared" marker.
   */
  private ApprovalSubstituteDetailActivity target;

  /**
   * Each *Click field keeps the exact view that received a listener, because unbind clears the
   * activity's own field before it removes listeners and so can no longer reach the view through
   * target.
   */
  private View ivRecallClick;

  private View tvRecallClick;

  private View ivCommentClick;

  private View tvAddCommentClick;

  private View tvAgreeClick;

  private View tvTransferClick;

  private View tvRejectClick;

  private View llRecallClick;

  private View llAddCommentClick;

  /**
   * Uses the window's decor view as the search root, so every id below must be in the activity's
   * inflated content before this runs.
   */
  @UiThread
  public ApprovalSubstituteDetailActivity_ViewBinding(ApprovalSubstituteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalSubstituteDetailActivity_ViewBinding(ApprovalSubstituteDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the target field, remembered in
    // its *Click field, and then given a listener.
    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvSubstituteType = Utils.findRequiredViewAsType(source, R.id.tv_substitute_type, "field 'tvSubstituteType'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvCurrentTrainer = Utils.findRequiredViewAsType(source, R.id.tv_current_trainer, "field 'tvCurrentTrainer'", TextView.class);
    target.tvNewTrainer = Utils.findRequiredViewAsType(source, R.id.tv_new_trainer, "field 'tvNewTrainer'", TextView.class);
    target.rvTrainee = Utils.findRequiredViewAsType(source, R.id.rv_trainee, "field 'rvTrainee'", RecyclerView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The description names both the field and the click method, so a missing view is reported as
    // breaking both bindings.
    view = Utils.findRequiredView(source, R.id.iv_recall, "field 'ivRecall' and method 'onViewClicked'");
    target.ivRecall = Utils.castView(view, R.id.iv_recall, "field 'ivRecall'", ImageView.class);
    ivRecallClick = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // settled, which keeps a double tap from running an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed through unchanged because all nine listeners share one handler that
        // switches on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recall, "field 'tvRecall' and method 'onViewClicked'");
    target.tvRecall = Utils.castView(view, R.id.tv_recall, "field 'tvRecall'", TextView.class);
    tvRecallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onViewClicked'");
    target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    ivCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_comment, "field 'tvAddComment' and method 'onViewClicked'");
    target.tvAddComment = Utils.castView(view, R.id.tv_add_comment, "field 'tvAddComment'", TextView.class);
    tvAddCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer' and method 'onViewClicked'");
    target.tvTransfer = Utils.castView(view, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    tvTransferClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
    target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
    tvRejectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recall, "field 'llRecall' and method 'onViewClicked'");
    target.llRecall = Utils.castView(view, R.id.ll_recall, "field 'llRecall'", LinearLayout.class);
    llRecallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_comment, "field 'llAddComment' and method 'onViewClicked'");
    target.llAddComment = Utils.castView(view, R.id.ll_add_comment, "field 'llAddComment'", LinearLayout.class);
    llAddCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners; the activity only reads or changes them,
    // for example their visibility.
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalSubstituteDetailActivity target = this.target;
    // A second unbind fails loudly instead of silently dereferencing views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other step, so even if a later line throws, the binding
    // already counts as unbound.
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree; any use of these fields
    // in the activity after unbind sees null.
    target.titleBar = null;
    target.tvCourseName = null;
    target.tvSubstituteType = null;
    target.tvStartTime = null;
    target.tvCurrentTrainer = null;
    target.tvNewTrainer = null;
    target.rvTrainee = null;
    target.ivStatus = null;
    target.rv = null;
    target.ivRecall = null;
    target.tvRecall = null;
    target.ivComment = null;
    target.tvAddComment = null;
    target.tvAgree = null;
    target.tvTransfer = null;
    target.tvReject = null;
    target.llRecall = null;
    target.llAddComment = null;
    target.llOperate = null;
    target.clBottom = null;
    target.el = null;

    // Each anonymous listener captured target, so removing it stops the views from keeping the
    // activity reachable.
    ivRecallClick.setOnClickListener(null);
    ivRecallClick = null;
    tvRecallClick.setOnClickListener(null);
    tvRecallClick = null;
    ivCommentClick.setOnClickListener(null);
    ivCommentClick = null;
    tvAddCommentClick.setOnClickListener(null);
    tvAddCommentClick = null;
    tvAgreeClick.setOnClickListener(null);
    tvAgreeClick = null;
    tvTransferClick.setOnClickListener(null);
    tvTransferClick = null;
    tvRejectClick.setOnClickListener(null);
    tvRejectClick = null;
    llRecallClick.setOnClickListener(null);
    llRecallClick = null;
    llAddCommentClick.setOnClickListener(null);
    llAddCommentClick = null;
  }
}
