/*
 * Wires fifteen clickable views of the SaleCourseActivity layout to the activity's single
 * onViewClicked handler, on top of whatever BaseSaleCourseActivity_ViewBinding binds. The
 * constructor first lets the parent bind. It then looks up each id in turn, keeps the view in a
 * field and attaches a debouncing listener that forwards the clicked view to the activity. unbind
 * reverses these steps: it clears the target, detaches each listener, drops each view reference,
 * and only then lets the parent unbind. None of these views is stored in an activity field; the
 * activity receives them only through the click callback.
 */
package com.tortelin.trainer.ui.trainee.saleCourse;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;

public class SaleCourseActivity_ViewBinding extends BaseSaleCourseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private SaleCourseActivity target;

  /**
   * These views are held only so that unbind can remove their listeners later.
   */
  private View rlRightsView;
  private View rlLevelDiscountView;
  private View tvSubmitView;
  private View tvContinueView;
  private View rlShoppingCartView;
  private View rlSaleTypeView;
  private View rlCourseView;
  private View tvAddAssistantView;
  private View rlCouponView;
  private View rlActivateModeView;
  private View rlActivateStartDateView;
  private View rlActivateEndDateView;
  private View rlEffectiveDaysView;
  private View rlActivateDaysView;
  private View rlRatioView;

  @UiThread
  public SaleCourseActivity_ViewBinding(SaleCourseActivity target) {
    // Searches ids in the window's decor view, which covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleCourseActivity_ViewBinding(final SaleCourseActivity target, View source) {
    // The parent binding runs before this class binds its own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is absent from the layout, so every id
    // listed here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.rl_rights, "method 'onViewClicked'");
    rlRightsView = view;
    // The debouncing listener suppresses repeated taps that arrive before the first one has been
    // handled, which guards buttons such as submit against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen views call the same method, which has to tell them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_level_discount, "method 'onViewClicked'");
    rlLevelDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onViewClicked'");
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shopping_cart, "method 'onViewClicked'");
    rlShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sale_type, "method 'onViewClicked'");
    rlSaleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course, "method 'onViewClicked'");
    rlCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_assistant, "method 'onViewClicked'");
    tvAddAssistantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onViewClicked'");
    rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activate_mode, "method 'onViewClicked'");
    rlActivateModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activate_start_date, "method 'onViewClicked'");
    rlActivateStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activate_end_date, "method 'onViewClicked'");
    rlActivateEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_effective_days, "method 'onViewClicked'");
    rlEffectiveDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activate_days, "method 'onViewClicked'");
    rlActivateDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ratio, "method 'onViewClicked'");
    rlRatioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleCourseActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep the activity reachable.
    rlRightsView.setOnClickListener(null);
    rlRightsView = null;
    rlLevelDiscountView.setOnClickListener(null);
    rlLevelDiscountView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    rlShoppingCartView.setOnClickListener(null);
    rlShoppingCartView = null;
    rlSaleTypeView.setOnClickListener(null);
    rlSaleTypeView = null;
    rlCourseView.setOnClickListener(null);
    rlCourseView = null;
    tvAddAssistantView.setOnClickListener(null);
    tvAddAssistantView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    rlActivateModeView.setOnClickListener(null);
    rlActivateModeView = null;
    rlActivateStartDateView.setOnClickListener(null);
    rlActivateStartDateView = null;
    rlActivateEndDateView.setOnClickListener(null);
    rlActivateEndDateView = null;
    rlEffectiveDaysView.setOnClickListener(null);
    rlEffectiveDaysView = null;
    rlActivateDaysView.setOnClickListener(null);
    rlActivateDaysView = null;
    rlRatioView.setOnClickListener(null);
    rlRatioView = null;

    // The parent's unbind runs last, after this class has cleared its own views.
    super.unbind();
  }
}
