/*
 * Connects the fragment's annotated fields to views found by id in the inflated layout, and sends
 * clicks on the add row and the compare button to onViewClicked. The constructor fills the fields
 * and attaches the listeners. unbind reverses this: it nulls each field, detaches both listeners
 * and clears the target, so a second unbind throws IllegalStateException.
 */
package com.tortelin.trainer.ui.bodyCheck;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.github.mikephil.charting.charts.LineChart;

public class BodyCheckListFragment_ViewBinding implements Unbinder {
  private BodyCheckListFragment target;

  /**
   * Kept so unbind can detach the click listeners after the target's own fields have been nulled.
   */
  private View rlAddView;
  private View tvCompareView;

  @UiThread
  public BodyCheckListFragment_ViewBinding(final BodyCheckListFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // Each required lookup throws if the id is missing from the layout. The description string
    // names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    rlAddView = view;
    // The debouncing listener is meant to filter rapid repeated taps before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SwipeRefreshLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.tv_compare, "field 'tvCompare' and method 'onViewClicked'");
    target.tvCompare = Utils.castView(view, R.id.tv_compare, "field 'tvCompare'", TextView.class);
    tvCompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.stvCompare = Utils.findRequiredViewAsType(source, R.id.stv_compare, "field 'stvCompare'", TextView.class);
    target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyCheckListFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are nulled, the fragment's tvDate null checks cause late network callbacks to
    // return early.
    target.titleBar = null;
    target.rlAdd = null;
    target.rvList = null;
    target.srfList = null;
    target.tvDate = null;
    target.lineChart = null;
    target.tvCompare = null;
    target.stvCompare = null;
    target.el = null;

    // Detaching the listeners stops the views from holding references back to the fragment.
    rlAddView.setOnClickListener(null);
    rlAddView = null;
    tvCompareView.setOnClickListener(null);
    tvCompareView = null;
  }
}
