/*
 * Binds the views of PreCardListActivity's layout onto its fields and sends clicks on the
 * select-all icon, the select-all text and the submit button to the activity's single
 * onViewClicked handler. The two-argument constructor does every lookup, and each lookup fails if
 * the id is missing or the view has a different type. The three clickable views are also kept in
 * this object so that unbind can detach their listeners. unbind clears every field and listener
 * and may run only once.
 */
package com.tortelin.trainer.ui.trainee.applyMemberShipCard;

import android.view.View;
import android.widget.ImageView;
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
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

public class PreCardListActivity_ViewBinding implements Unbinder {
  private PreCardListActivity target;

  private View ivSelectAllView;

  private View tvSelectAllView;

  private View tvSubmitView;

  @UiThread
  public PreCardListActivity_ViewBinding(PreCardListActivity target) {
    // Searches the whole window hierarchy through the decor view, so it only works after the
    // activity has set its content view; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreCardListActivity_ViewBinding(final PreCardListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ImageTextView.class);
    target.tvTrainee = Utils.findRequiredViewAsType(source, R.id.tv_trainee, "field 'tvTrainee'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SwipeRefreshLayout.class);
    target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
    View view;
    // The description names both the field and the method, so a failed lookup reports every
    // binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onViewClicked'");
    target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    // Kept separately because unbind clears target.ivSelectAll before it removes this view's
    // listener.
    ivSelectAllView = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreCardListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rivHead = null;
    target.tvTrainee = null;
    target.rv = null;
    target.srfList = null;
    target.el = null;
    target.ivSelectAll = null;
    target.tvSelectAll = null;
    target.tvSubmit = null;
    target.tvTotal = null;

    // Removing the listeners drops the anonymous classes that reference target, so the views no
    // longer keep the activity reachable.
    ivSelectAllView.setOnClickListener(null);
    ivSelectAllView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
