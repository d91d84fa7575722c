/*
 * Binds the submit activity's views and click handlers and later releases them. The constructor
 * looks up every view by id in the source view and stores it in the activity's fields, with a type
 * check where a typed field is required. Eight clickable views get a debouncing listener that
 * forwards to the activity's single onBindClick(View), which tells them apart by id. The wrapper
 * keeps its own reference to each clickable view so unbind() can detach those listeners after
 * clearing the activity's fields. unbind() may run only once per binding.
 */
package com.tortelin.trainer.ui.discount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class DiscountPackageSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind() sets it to null, and that is how a second unbind is
   * detected.
   */
  private DiscountPackageSubmitActivity target;

  /**
   * Each of these holds a view that got a click listener, kept only so unbind() can remove that
   * listener.
   */
  private View tvSubmitView;
  private View vTraineeView;
  private View vOpenCardMethodView;
  private View vActivateDateView;
  private View tvScanCodeView;
  private View tvTraineeSignView;
  private View tvPayView;
  private View tvPerksCardPayView;

  /**
   * Binds against the activity's whole window by using its decor view as the root for every id
   * lookup.
   */
  @UiThread
  public DiscountPackageSubmitActivity_ViewBinding(DiscountPackageSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses a "required" helper, so a missing id or wrong view class throws at bind
   * time. The description string names the field or method in that exception's message.
   */
  @UiThread
  public DiscountPackageSubmitActivity_ViewBinding(final DiscountPackageSubmitActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the class check in one step, for fields that have
    // no click handler.
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    View view;
    // Clickable views are first fetched as plain View, so the same object can be cast for the
    // field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onBindClick'");
    // castView checks the fetched view against TextView and throws if it is another class.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // ButterKnife's debouncing listener ignores a click that comes before an earlier click has
    // been handled, so a quick double tap reaches onBindClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onBindClick can switch on its id; all eight
        // listeners call this same method.
        target.onBindClick(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSaveAmount = Utils.findRequiredViewAsType(source, R.id.tv_save_amount, "field 'tvSaveAmount'", TextView.class);
    target.tvAmountHint = Utils.findRequiredViewAsType(source, R.id.tv_amount_hint, "field 'tvAmountHint'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_trainee, "field 'vTrainee' and method 'onBindClick'");
    // Stored as a plain View, with no cast, because the activity field is declared only as View.
    target.vTrainee = view;
    vTraineeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Divider view, bound with no listener, so it has no tracking field here.
    target.vTraineeLine = Utils.findRequiredView(source, R.id.v_trainee_line, "field 'vTraineeLine'");
    view = Utils.findRequiredView(source, R.id.v_open_card_method, "field 'vOpenCardMethod' and method 'onBindClick'");
    target.vOpenCardMethod = view;
    vOpenCardMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvOpenCardMethodHint = Utils.findRequiredViewAsType(source, R.id.tv_open_card_method_hint, "field 'tvOpenCardMethodHint'", TextView.class);
    target.tvOpenCardMethod = Utils.findRequiredViewAsType(source, R.id.tv_open_card_method, "field 'tvOpenCardMethod'", TextView.class);
    target.ivOpenCardMethodArrow = Utils.findRequiredViewAsType(source, R.id.iv_open_card_method_arrow, "field 'ivOpenCardMethodArrow'", ImageView.class);
    target.vOpenCardMethodLine = Utils.findRequiredView(source, R.id.v_open_card_method_line, "field 'vOpenCardMethodLine'");
    view = Utils.findRequiredView(source, R.id.v_activate_date, "field 'vActivateDate' and method 'onBindClick'");
    target.vActivateDate = view;
    vActivateDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvActivateDateHint = Utils.findRequiredViewAsType(source, R.id.tv_activate_date_hint, "field 'tvActivateDateHint'", TextView.class);
    target.tvActivateDate = Utils.findRequiredViewAsType(source, R.id.tv_activate_date, "field 'tvActivateDate'", TextView.class);
    target.ivActivateDateArrow = Utils.findRequiredViewAsType(source, R.id.iv_activate_date_arrow, "field 'ivActivateDateArrow'", ImageView.class);
    target.tvTraineeName = Utils.findRequiredViewAsType(source, R.id.tv_trainee_name, "field 'tvTraineeName'", TextView.class);
    target.vSeller = Utils.findRequiredView(source, R.id.v_seller, "field 'vSeller'");
    target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_scan_code, "field 'tvScanCode' and method 'onBindClick'");
    target.tvScanCode = Utils.castView(view, R.id.tv_scan_code, "field 'tvScanCode'", TextView.class);
    tvScanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trainee_sign, "field 'tvTraineeSign' and method 'onBindClick'");
    target.tvTraineeSign = Utils.castView(view, R.id.tv_trainee_sign, "field 'tvTraineeSign'", TextView.class);
    tvTraineeSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onBindClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    // Last clickable binding; tvPerksCardPayView is one of the eight fields unbind() relies on to
    // be non-null.
    view = Utils.findRequiredView(source, R.id.tv_perks_card_pay, "field 'tvPerksCardPay' and method 'onBindClick'");
    target.tvPerksCardPay = Utils.castView(view, R.id.tv_perks_card_pay, "field 'tvPerksCardPay'", TextView.class);
    tvPerksCardPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields first, then removes the listeners from the eight tracked
   * views and drops those references.
   */
  @Override
  @CallSuper
  public void unbind() {
    DiscountPackageSubmitActivity target = this.target;
    // A second call finds target null and throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer points at the activity, even while the
    // rest of the method runs.
    this.target = null;

    target.tvPayAmount = null;
    target.tvSubmit = null;
    target.iv = null;
    target.tvName = null;
    target.tvSaveAmount = null;
    target.tvAmountHint = null;
    target.tvAmount = null;
    target.vTrainee = null;
    target.vTraineeLine = null;
    target.vOpenCardMethod = null;
    target.tvOpenCardMethodHint = null;
    target.tvOpenCardMethod = null;
    target.ivOpenCardMethodArrow = null;
    target.vOpenCardMethodLine = null;
    target.vActivateDate = null;
    target.tvActivateDateHint = null;
    target.tvActivateDate = null;
    target.ivActivateDateArrow = null;
    target.tvTraineeName = null;
    target.vSeller = null;
    target.tvSellerName = null;
    target.rvGoods = null;
    target.titleBar = null;
    target.llOperate = null;
    target.tvScanCode = null;
    target.tvTraineeSign = null;
    target.tvPay = null;
    target.llGoods = null;
    target.tvPerksCardPay = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it through them.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    vTraineeView.setOnClickListener(null);
    vTraineeView = null;
    vOpenCardMethodView.setOnClickListener(null);
    vOpenCardMethodView = null;
    vActivateDateView.setOnClickListener(null);
    vActivateDateView = null;
    tvScanCodeView.setOnClickListener(null);
    tvScanCodeView = null;
    tvTraineeSignView.setOnClickListener(null);
    tvTraineeSignView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvPerksCardPayView.setOnClickListener(null);
    tvPerksCardPayView = null;
  }
}
