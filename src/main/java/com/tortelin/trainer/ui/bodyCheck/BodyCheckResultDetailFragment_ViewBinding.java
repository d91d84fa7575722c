/*
 * Connects BodyCheckResultDetailFragment's three RecyclerView fields to views in the inflated
 * layout, and clears them again. The constructor looks up each id and throws if a view is missing
 * or has another type. unbind sets the fields to null and drops the target.
 */
package com.tortelin.trainer.ui.bodyCheck;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;

public class BodyCheckResultDetailFragment_ViewBinding implements Unbinder {
  private BodyCheckResultDetailFragment target;

  @UiThread
  public BodyCheckResultDetailFragment_ViewBinding(BodyCheckResultDetailFragment target,
      View source) {
    this.target = target;

    target.rvBodyMeasurement = Utils.findRequiredViewAsType(source, R.id.rv_body_measurement, "field 'rvBodyMeasurement'", RecyclerView.class);
    target.rvBody = Utils.findRequiredViewAsType(source, R.id.rv_body, "field 'rvBody'", RecyclerView.class);
    target.rvBaseInfo = Utils.findRequiredViewAsType(source, R.id.rv_base_info, "field 'rvBaseInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyCheckResultDetailFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBodyMeasurement = null;
    target.rvBody = null;
    target.rvBaseInfo = null;
  }
}
