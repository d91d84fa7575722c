/*
 * Looks up the result-summary fragment's views inside a given root view, stores them in the
 * fragment's fields, and sends clicks on seven of them to the fragment's single onViewClicked
 * handler through ButterKnife's debouncing listener. The constructor must run on the UI thread
 * once the layout exists. unbind reverses every assignment and detaches every listener. After that
 * the binding is spent, and a second unbind throws. The seven clickable views are also held in
 * this object's own fields so unbind can reach them, including the four row containers that have
 * no field on the fragment.
 */
package com.tortelin.trainer.ui.bodyCheck;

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

public class BodyCheckResultSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private BodyCheckResultSummaryFragment target;

  /**
   * Each ClickView field holds a view whose listener this binding installed, so unbind can detach
   * it later.
   */
  private View ivInbodyClickView;

  private View tvAllDataClickView;

  private View tvBodyDescClickView;

  private View rlWeightClickView;

  private View rlBodyFatRateClickView;

  private View rlBmiClickView;

  private View rlWhrClickView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws at once, and the
   * quoted description names the field or method in the message. A layout that drops any of these
   * ids therefore fails here rather than later with a null.
   */
  @UiThread
  public BodyCheckResultSummaryFragment_ViewBinding(final BodyCheckResultSummaryFragment target,
      View source) {
    this.target = target;

    // view is reused for each clickable lookup, so the same found instance is both cast into the
    // field and given the listener.
    View view;
    target.rvBodyCompositionPhoto = Utils.findRequiredViewAsType(source, R.id.rv_body_composition_photo, "field 'rvBodyCompositionPhoto'", RecyclerView.class);
    target.llInbody = Utils.findRequiredViewAsType(source, R.id.ll_inbody, "field 'llInbody'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_inbody, "field 'ivInbody' and method 'onViewClicked'");
    target.ivInbody = Utils.castView(view, R.id.iv_inbody, "field 'ivInbody'", ImageView.class);
    ivInbodyClickView = view;
    // The listener captures the final target, so the view keeps the fragment reachable until
    // unbind removes it. Clicks on every view reach the same handler, which must tell them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_data, "field 'tvAllData' and method 'onViewClicked'");
    target.tvAllData = Utils.castView(view, R.id.tv_all_data, "field 'tvAllData'", TextView.class);
    tvAllDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBodyFat = Utils.findRequiredViewAsType(source, R.id.iv_body_fat, "field 'ivBodyFat'", ImageView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvWeightDesc = Utils.findRequiredViewAsType(source, R.id.tv_weight_desc, "field 'tvWeightDesc'", TextView.class);
    target.tvBodyFatRate = Utils.findRequiredViewAsType(source, R.id.tv_body_fat_rate, "field 'tvBodyFatRate'", TextView.class);
    target.tvBodyFatRateDesc = Utils.findRequiredViewAsType(source, R.id.tv_body_fat_rate_desc, "field 'tvBodyFatRateDesc'", TextView.class);
    target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
    target.tvBmiDesc = Utils.findRequiredViewAsType(source, R.id.tv_bmi_desc, "field 'tvBmiDesc'", TextView.class);
    target.tvWhr = Utils.findRequiredViewAsType(source, R.id.tv_whr, "field 'tvWhr'", TextView.class);
    target.tvWhrDesc = Utils.findRequiredViewAsType(source, R.id.tv_whr_desc, "field 'tvWhrDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_body_desc, "field 'tvBodyDesc' and method 'onViewClicked'");
    target.tvBodyDesc = Utils.castView(view, R.id.tv_body_desc, "field 'tvBodyDesc'", TextView.class);
    tvBodyDescClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBase = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'rvBase'", RecyclerView.class);
    target.rvStandard = Utils.findRequiredViewAsType(source, R.id.rv_standard, "field 'rvStandard'", RecyclerView.class);
    target.tvBodyCheckType = Utils.findRequiredViewAsType(source, R.id.tv_body_check_type, "field 'tvBodyCheckType'", TextView.class);
    target.tvBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_base_info, "field 'tvBaseInfo'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    // Row containers are looked up only for their click; no fragment field receives them, so this
    // binding's field is the only reference kept here.
    view = Utils.findRequiredView(source, R.id.rl_weight, "method 'onViewClicked'");
    rlWeightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_body_fat_rate, "method 'onViewClicked'");
    rlBodyFatRateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bmi, "method 'onViewClicked'");
    rlBmiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_whr, "method 'onViewClicked'");
    rlWhrClickView = view;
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
    BodyCheckResultSummaryFragment target = this.target;
    // Guards against a second unbind; the target reference is dropped before clearing, so the
    // check fails on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the fragment no longer holds these views, and any later access to them
    // through the fragment sees null.
    target.rvBodyCompositionPhoto = null;
    target.llInbody = null;
    target.ivInbody = null;
    target.tvAllData = null;
    target.ivBodyFat = null;
    target.tvWeight = null;
    target.tvWeightDesc = null;
    target.tvBodyFatRate = null;
    target.tvBodyFatRateDesc = null;
    target.tvBmi = null;
    target.tvBmiDesc = null;
    target.tvWhr = null;
    target.tvWhrDesc = null;
    target.tvBodyDesc = null;
    target.rvBase = null;
    target.rvStandard = null;
    target.tvBodyCheckType = null;
    target.tvBaseInfo = null;
    target.tvStandard = null;

    // Listeners are removed before the references are dropped, because each listener holds the
    // fragment.
    ivInbodyClickView.setOnClickListener(null);
    ivInbodyClickView = null;
    tvAllDataClickView.setOnClickListener(null);
    tvAllDataClickView = null;
    tvBodyDescClickView.setOnClickListener(null);
    tvBodyDescClickView = null;
    rlWeightClickView.setOnClickListener(null);
    rlWeightClickView = null;
    rlBodyFatRateClickView.setOnClickListener(null);
    rlBodyFatRateClickView = null;
    rlBmiClickView.setOnClickListener(null);
    rlBmiClickView = null;
    rlWhrClickView.setOnClickListener(null);
    rlWhrClickView = null;
  }
}
