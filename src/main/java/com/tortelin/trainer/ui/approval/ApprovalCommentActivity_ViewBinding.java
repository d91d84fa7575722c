package com.tortelin.trainer.ui.approval;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

/**
 * Binds seven fields of ApprovalCommentActivity and routes the confirm and change-approver clicks
 * to onViewClicked.
 */
public class ApprovalCommentActivity_ViewBinding implements Unbinder {
  private ApprovalCommentActivity target;

  private View tvConfirmView;

  private View tvChangeApprovalerView;

  @UiThread
  public ApprovalCommentActivity_ViewBinding(ApprovalCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalCommentActivity_ViewBinding(final ApprovalCommentActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'ivHead'", ImageTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.clApprovaler = Utils.findRequiredViewAsType(source, R.id.cl_approvaler, "field 'clApprovaler'", ConstraintLayout.class);
    // The change-approver view has a click handler but no field, yet it is still required, so a
    // layout without it throws.
    view = Utils.findRequiredView(source, R.id.tv_change_approvaler, "method 'onViewClicked'");
    tvChangeApprovalerView = view;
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
    ApprovalCommentActivity target = this.target;
    // Calling unbind() a second time throws instead of acting on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvHint = null;
    target.edt = null;
    target.tvConfirm = null;
    target.ivHead = null;
    target.tvName = null;
    target.clApprovaler = null;

    // Both listeners capture the target, so they are removed to let the activity be released.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvChangeApprovalerView.setOnClickListener(null);
    tvChangeApprovalerView = null;
  }
}
