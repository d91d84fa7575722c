/*
 * Connects the layout's views to DepositListActivity's fields and forwards clicks on the five date
 * controls (start and end icons and texts and the quick-range text) to the activity's onClick. The
 * constructor keeps references to those five clickable views so that unbind can detach their
 * listeners, and unbind also nulls every field it set. A second unbind throws because target is
 * already null.
 */
package com.tortelin.trainer.ui.trainee.deposit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public class DepositListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  private DepositListActivity target;

  private View ivStartTimeView;
  private View tvStartTimeView;
  private View ivEndTimeView;
  private View tvEndTimeView;
  private View tvSelectTimeView;

  @UiThread
  public DepositListActivity_ViewBinding(DepositListActivity target) {
    // Searches the activity's whole window decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositListActivity_ViewBinding(final DepositListActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The description text goes into the exception thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_start_time, "field 'ivStartTime' and method 'onClick'");
    target.ivStartTime = Utils.castView(view, R.id.iv_start_time, "field 'ivStartTime'", ImageView.class);
    ivStartTimeView = view;
    // Repeated rapid taps are debounced before reaching the activity's onClick, so one tap does
    // not open several date dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_end_time, "field 'ivEndTime' and method 'onClick'");
    target.ivEndTime = Utils.castView(view, R.id.iv_end_time, "field 'ivEndTime'", ImageView.class);
    ivEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onClick'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    tvSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views only get fields and no click listener; their clicks are handled in the
    // activity's own setup code.
    target.stvStatus = Utils.findRequiredViewAsType(source, R.id.stv_status, "field 'stvStatus'", SuperTextView.class);
    target.stvType = Utils.findRequiredViewAsType(source, R.id.stv_type, "field 'stvType'", SuperTextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositListActivity target = this.target;
    // Clearing target first makes any later call fail here, before the stored views, which are
    // already null by then, are used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivStartTime = null;
    target.tvStartTime = null;
    target.ivEndTime = null;
    target.tvEndTime = null;
    target.tvSelectTime = null;
    target.stvStatus = null;
    target.stvType = null;
    target.rvList = null;
    target.el = null;

    // Detaches the listeners so the views no longer hold the anonymous classes that capture the
    // activity.
    ivStartTimeView.setOnClickListener(null);
    ivStartTimeView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    ivEndTimeView.setOnClickListener(null);
    ivEndTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;
  }
}
