/*
 * Binds the deposit detail screen's views into its activity's fields using ButterKnife, and clears
 * them again on unbind. The constructor looks up each view by id under one root view and casts it
 * to the field's type. It also attaches a click handler to the submit view that forwards to the
 * activity's onViewClicked. unbind nulls the same fields, detaches that handler and may run only
 * once per binding.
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
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;

public class DealWithDepositDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, and that null is how a second
   * unbind is detected.
   */
  private DealWithDepositDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached to the submit view.
   */
  private View tvSubmitView;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's layout can be
   * found.
   */
  @UiThread
  public DealWithDepositDetailActivity_ViewBinding(DealWithDepositDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception naming the field if the id is absent or has
   * another type, so the layout must contain every id listed here.
   */
  @UiThread
  public DealWithDepositDetailActivity_ViewBinding(final DealWithDepositDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.edtDepositAmount = Utils.findRequiredViewAsType(source, R.id.edt_deposit_amount, "field 'edtDepositAmount'", EditText.class);
    target.tvDepositType = Utils.findRequiredViewAsType(source, R.id.tv_deposit_type, "field 'tvDepositType'", TextView.class);
    target.rlDepositAgreement = Utils.findRequiredViewAsType(source, R.id.rl_deposit_agreement, "field 'rlDepositAgreement'", RelativeLayout.class);
    target.edtDays = Utils.findRequiredViewAsType(source, R.id.edt_days, "field 'edtDays'", EditText.class);
    target.rvAgreementImg = Utils.findRequiredViewAsType(source, R.id.rv_agreement_img, "field 'rvAgreementImg'", RecyclerView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    // The submit view is found once and then used twice: cast into the field, and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops rapid repeat taps, so one tap triggers one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDepositAmountRed = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount_red, "field 'tvDepositAmountRed'", TextView.class);
    target.tvDepositTypeRed = Utils.findRequiredViewAsType(source, R.id.tv_deposit_type_red, "field 'tvDepositTypeRed'", TextView.class);
    target.tvDepositDaysRed = Utils.findRequiredViewAsType(source, R.id.tv_deposit_days_red, "field 'tvDepositDaysRed'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlDepositAmount = Utils.findRequiredViewAsType(source, R.id.rl_deposit_amount, "field 'rlDepositAmount'", RelativeLayout.class);
    target.rlDepositType = Utils.findRequiredViewAsType(source, R.id.rl_deposit_type, "field 'rlDepositType'", RelativeLayout.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  /**
   * Throws IllegalStateException on a second call. Nulling the fields releases the views, so the
   * activity no longer holds them after its layout is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    DealWithDepositDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtDepositAmount = null;
    target.tvDepositType = null;
    target.rlDepositAgreement = null;
    target.edtDays = null;
    target.rvAgreementImg = null;
    target.edtComment = null;
    target.tvSubmit = null;
    target.tvDepositAmountRed = null;
    target.tvDepositTypeRed = null;
    target.tvDepositDaysRed = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.rlDepositAmount = null;
    target.rlDepositType = null;
    target.tvAgreement = null;
    target.tvComment = null;
    target.refreshLayout = null;

    // The listener must be removed here, because it captures the activity and would otherwise keep
    // it reachable from the view.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
