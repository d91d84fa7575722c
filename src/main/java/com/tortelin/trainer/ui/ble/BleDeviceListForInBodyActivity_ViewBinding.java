/*
 * Binds the views of a Bluetooth device list screen to fields of the given activity and sends
 * clicks on seven views to the activity's single onViewClicked handler. The constructor finds each
 * view by id under the source view, casts and stores those the activity keeps as fields, and
 * attaches debouncing click listeners. The views that get a listener are also held here so unbind
 * can detach them. unbind may run once only; afterwards the activity's bound view fields are null.
 */
package com.tortelin.trainer.ui.ble;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;

public class BleDeviceListForInBodyActivity_ViewBinding implements Unbinder {
  private BleDeviceListForInBodyActivity target;

  /**
   * Each of these seven references holds a view that was given a click listener, kept only so
   * unbind can remove that listener.
   */
  private View tvHintView;

  private View tvConfirmView;

  private View tvDisconnectView;

  private View tvResearchView;

  private View ivBackView;

  private View tvRestartBleView;

  private View tvSetGpsView;

  @UiThread
  public BleDeviceListForInBodyActivity_ViewBinding(BleDeviceListForInBodyActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout; the
    // content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleDeviceListForInBodyActivity_ViewBinding(final BleDeviceListForInBodyActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView checks that the view exists, then castView checks its type; the description
    // string names both the field and the method so an error message shows which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onViewClicked'");
    target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
    tvHintView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same method with the clicked view, so the activity must
        // tell the cases apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clEmptyDevice = Utils.findRequiredViewAsType(source, R.id.cl_empty_device, "field 'clEmptyDevice'", ConstraintLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.ivInbodyDevice = Utils.findRequiredViewAsType(source, R.id.iv_inbody_device, "field 'ivInbodyDevice'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.clInbodyDevice = Utils.findRequiredViewAsType(source, R.id.cl_inbody_device, "field 'clInbodyDevice'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_disconnect, "field 'tvDisconnect' and method 'onViewClicked'");
    target.tvDisconnect = Utils.castView(view, R.id.tv_disconnect, "field 'tvDisconnect'", TextView.class);
    tvDisconnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view and the three after it are looked up only to attach a listener; the activity has
    // no field for them, so unbind clears nothing on the target for them.
    view = Utils.findRequiredView(source, R.id.tv_research, "method 'onViewClicked'");
    tvResearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restart_ble, "method 'onViewClicked'");
    tvRestartBleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_gps, "method 'onViewClicked'");
    tvSetGpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BleDeviceListForInBodyActivity target = this.target;
    // A second call throws instead of passing silently, because the target reference was cleared
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be freed even if the activity object stays
    // alive.
    target.tvTitle = null;
    target.tvHint = null;
    target.rvList = null;
    target.tvConfirm = null;
    target.clEmptyDevice = null;
    target.ivStatus = null;
    target.ivInbodyDevice = null;
    target.ivCheck = null;
    target.tvDevice = null;
    target.clInbodyDevice = null;
    target.tvDisconnect = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity
    // before the view reference itself is cleared.
    tvHintView.setOnClickListener(null);
    tvHintView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvDisconnectView.setOnClickListener(null);
    tvDisconnectView = null;
    tvResearchView.setOnClickListener(null);
    tvResearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRestartBleView.setOnClickListener(null);
    tvRestartBleView = null;
    tvSetGpsView.setOnClickListener(null);
    tvSetGpsView = null;
  }
}
