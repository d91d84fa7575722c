package com.tortelin.trainer.ui.trainee.deposit;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public class DepositTemplateEditActivity_ViewBinding implements Unbinder {
  private DepositTemplateEditActivity target;

  private View tvSubmitView;
  private View rlDepositTypeView;

  @UiThread
  public DepositTemplateEditActivity_ViewBinding(DepositTemplateEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositTemplateEditActivity_ViewBinding(final DepositTemplateEditActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvDepositType = Utils.findRequiredViewAsType(source, R.id.tv_deposit_type, "field 'tvDepositType'", TextView.class);
    target.edtDepositAmount = Utils.findRequiredViewAsType(source, R.id.edt_deposit_amount, "field 'edtDepositAmount'", EditText.class);
    target.edtDays = Utils.findRequiredViewAsType(source, R.id.edt_days, "field 'edtDays'", EditText.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_deposit_type, "field 'rlDepositType' and method 'onClick'");
    target.rlDepositType = Utils.castView(view, R.id.rl_deposit_type, "field 'rlDepositType'", RelativeLayout.class);
    rlDepositTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.rlDepositAgreement = Utils.findRequiredViewAsType(source, R.id.rl_deposit_agreement, "field 'rlDepositAgreement'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositTemplateEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtName = null;
    target.tvDepositType = null;
    target.edtDepositAmount = null;
    target.edtDays = null;
    target.rlComment = null;
    target.tvSubmit = null;
    target.rlDepositType = null;
    target.rlName = null;
    target.rlDepositAgreement = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlDepositTypeView.setOnClickListener(null);
    rlDepositTypeView = null;
  }
}
