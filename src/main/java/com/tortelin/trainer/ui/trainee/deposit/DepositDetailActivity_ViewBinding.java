/*
 * Connects DepositDetailActivity's view fields to views looked up by id, and sends clicks on the
 * receipt and agreement views to onViewClicked. The constructor does every lookup up front. A
 * required lookup throws, with a message naming the field, if the id is absent or the view has the
 * wrong type. unbind reverses this: it nulls every field and detaches the two click listeners, and
 * it can succeed only once.
 */
package com.tortelin.trainer.ui.trainee.deposit;

import android.view.View;
import android.widget.LinearLayout;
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

public class DepositDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the binding as already cleared.
   */
  private DepositDetailActivity target;

  /**
   * The receipt view is kept here so unbind can remove its click listener.
   */
  private View view2131298266;

  private View view2131297847;

  @UiThread
  public DepositDetailActivity_ViewBinding(DepositDetailActivity target) {
    // Searches from the window's decor view, so any id in the content layout can be found;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositDetailActivity_ViewBinding(final DepositDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ImageTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCurrentStatus = Utils.findRequiredViewAsType(source, R.id.tv_current_status, "field 'tvCurrentStatus'", TextView.class);
    target.tvDepositType = Utils.findRequiredViewAsType(source, R.id.tv_deposit_type, "field 'tvDepositType'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvEffectiveDays = Utils.findRequiredViewAsType(source, R.id.tv_effective_days, "field 'tvEffectiveDays'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.tvEffectiveEndDate = Utils.findRequiredViewAsType(source, R.id.tv_effective_end_date, "field 'tvEffectiveEndDate'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tvPayDate'", TextView.class);
    target.tvEmptyPhoto = Utils.findRequiredViewAsType(source, R.id.tv_empty_photo, "field 'tvEmptyPhoto'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'tvSeller'", TextView.class);
    // Finding the view and casting it are separate steps, so the same View can be stored in the
    // field and also saved for the listener. The description names both the field and the method,
    // which appear in the error message if lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_receipt, "field 'tvReceipt' and method 'onViewClicked'");
    target.tvReceipt = Utils.castView(view, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
    view2131298266 = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement view is wired the same way as the receipt view and goes to the same handler,
    // which tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131297847 = view;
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
    DepositDetailActivity target = this.target;
    // A second unbind call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference first, so the binding no longer points at the activity even while the
    // fields are being nulled.
    this.target = null;

    target.titleBar = null;
    target.rivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAmount = null;
    target.tvCurrentStatus = null;
    target.tvDepositType = null;
    target.tvOrderNo = null;
    target.tvEffectiveDays = null;
    target.tvPayMethod = null;
    target.tvEffectiveEndDate = null;
    target.tvComment = null;
    target.tvPayDate = null;
    target.tvEmptyPhoto = null;
    target.rv = null;
    target.llTotal = null;
    target.tvTotalAmount = null;
    target.tvSeller = null;
    target.tvReceipt = null;
    target.tvAgreement = null;

    // The anonymous listeners capture target, so they are detached to stop the views from keeping
    // the activity reachable.
    view2131298266.setOnClickListener(null);
    view2131298266 = null;
    view2131297847.setOnClickListener(null);
    view2131297847 = null;
  }
}
