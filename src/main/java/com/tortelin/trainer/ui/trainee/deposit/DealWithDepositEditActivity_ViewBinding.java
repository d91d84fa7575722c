/*
 * Binds the deposit edit screen's views into its activity's fields using ButterKnife, and undoes
 * that on unbind. The constructor finds each view by id under a root view and casts it to the
 * field's type. It sends clicks on the type row and the submit view to the activity's single
 * onClick method, which switches on the view id. unbind nulls the fields and detaches both
 * listeners, and may run only once per binding.
 */
package com.tortelin.trainer.ui.trainee.deposit;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public class DealWithDepositEditActivity_ViewBinding implements Unbinder {
  private DealWithDepositEditActivity target;

  /**
   * Both views are kept only so unbind can remove the listeners attached to them.
   */
  private View rlDepositTypeView;

  private View tvSubmitView;

  @UiThread
  public DealWithDepositEditActivity_ViewBinding(DealWithDepositEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from the layout, or of the wrong type, fails here with an exception naming the
   * field.
   */
  @UiThread
  public DealWithDepositEditActivity_ViewBinding(final DealWithDepositEditActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.edtDepositAmount = Utils.findRequiredViewAsType(source, R.id.edt_deposit_amount, "field 'edtDepositAmount'", EditText.class);
    target.tvDepositType = Utils.findRequiredViewAsType(source, R.id.tv_deposit_type, "field 'tvDepositType'", TextView.class);
    // The type row is found once, cast into its field and given a debounced listener, so a rapid
    // double tap opens one dialog.
    view = Utils.findRequiredView(source, R.id.rl_deposit_type, "field 'rlDepositType' and method 'onClick'");
    target.rlDepositType = Utils.castView(view, R.id.rl_deposit_type, "field 'rlDepositType'", RelativeLayout.class);
    rlDepositTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtDays = Utils.findRequiredViewAsType(source, R.id.edt_days, "field 'edtDays'", EditText.class);
    target.rvAgreementImg = Utils.findRequiredViewAsType(source, R.id.rv_agreement_img, "field 'rvAgreementImg'", RecyclerView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    // The submit click goes to the same onClick as the type row, and the view id tells the two
    // apart.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the target was already set to null.
   * Removing the listeners stops the views from keeping the activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    DealWithDepositEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtDepositAmount = null;
    target.tvDepositType = null;
    target.rlDepositType = null;
    target.edtDays = null;
    target.rvAgreementImg = null;
    target.edtComment = null;
    target.tvSubmit = null;

    rlDepositTypeView.setOnClickListener(null);
    rlDepositTypeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
