/*
 * Looks up the order detail screen's views in a given root view, stores each one in a field of
 * OrderDetailActivity, and sends taps on the pay button to the activity's onBindClick. The
 * constructor must run after the activity's layout is in place, because every lookup is required
 * and fails if the id is absent or the view has the wrong type. unbind reverses this work: it
 * nulls each injected field and detaches the pay button's listener. After that the binding can no
 * longer be used, so unbind may be called only once.
 */
package com.tortelin.trainer.ui.discount;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private OrderDetailActivity target;

  /**
   * The pay button is kept here as well as in the activity field, so unbind can still remove its
   * listener after tvPay has been nulled.
   */
  private View tvPayView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each string names the field for the error raised when the id is missing or the view is not
    // of the given class.
    target.tvNeedPayTime = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_time, "field 'tvNeedPayTime'", TextView.class);
    target.rlNeedPay = Utils.findRequiredViewAsType(source, R.id.rl_need_pay, "field 'rlNeedPay'", RelativeLayout.class);
    target.tvDiscountPackageName = Utils.findRequiredViewAsType(source, R.id.tv_discount_package_name, "field 'tvDiscountPackageName'", TextView.class);
    target.rlDiscountPackageName = Utils.findRequiredViewAsType(source, R.id.rl_discount_package_name, "field 'rlDiscountPackageName'", RelativeLayout.class);
    target.tvTraineeName = Utils.findRequiredViewAsType(source, R.id.tv_trainee_name, "field 'tvTraineeName'", TextView.class);
    target.itv = Utils.findRequiredViewAsType(source, R.id.itv, "field 'itv'", ImageTextView.class);
    target.tvDiscountPackageAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_package_amount, "field 'tvDiscountPackageAmount'", TextView.class);
    target.rlDiscountPackageAmount = Utils.findRequiredViewAsType(source, R.id.rl_discount_package_amount, "field 'rlDiscountPackageAmount'", RelativeLayout.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.ivPayMethod = Utils.findRequiredViewAsType(source, R.id.iv_pay_method, "field 'ivPayMethod'", ImageView.class);
    target.rlPayMethod = Utils.findRequiredViewAsType(source, R.id.rl_pay_method, "field 'rlPayMethod'", RelativeLayout.class);
    // Plain View fields need no cast, so findRequiredView is used here without a type check.
    target.vLine2 = Utils.findRequiredView(source, R.id.v_line_2, "field 'vLine2'");
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.rlOrderNo = Utils.findRequiredViewAsType(source, R.id.rl_order_no, "field 'rlOrderNo'", RelativeLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.rlCreateTime = Utils.findRequiredViewAsType(source, R.id.rl_create_time, "field 'rlCreateTime'", RelativeLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.rlPayTime = Utils.findRequiredViewAsType(source, R.id.rl_pay_time, "field 'rlPayTime'", RelativeLayout.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    // The view is found once as a plain View and then cast; that same instance is stored in the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onBindClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // The debouncing listener drops taps that arrive before the previous tap's handling has been
    // reset, so quick repeated taps reach onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Throws on a repeat call, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so once unbinding starts the binding no longer refers to any
    // activity.
    this.target = null;

    target.tvNeedPayTime = null;
    target.rlNeedPay = null;
    target.tvDiscountPackageName = null;
    target.rlDiscountPackageName = null;
    target.tvTraineeName = null;
    target.itv = null;
    target.tvDiscountPackageAmount = null;
    target.rlDiscountPackageAmount = null;
    target.tvPayMethod = null;
    target.ivPayMethod = null;
    target.rlPayMethod = null;
    target.vLine2 = null;
    target.tvOrderNo = null;
    target.rlOrderNo = null;
    target.tvCreateTime = null;
    target.rlCreateTime = null;
    target.tvPayTime = null;
    target.rlPayTime = null;
    target.tvPayAmount = null;
    target.tvPay = null;
    target.rlBottom = null;
    target.titleBar = null;
    target.vLine1 = null;

    // Removes the listener, which holds the activity through the captured target, before the view
    // reference is dropped.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
