/*
 * Connects DiscountPackageDetailActivity to its layout in ButterKnife style. The constructor finds
 * each required view by id under the source view, casts it to the field's type and assigns it to
 * the activity. The confirm and share views also get debouncing click listeners that forward to
 * onBindClick. unbind clears every field and removes those listeners; it can run only once.
 */
package com.tortelin.trainer.ui.discount;

import android.view.View;
import android.webkit.WebView;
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

public class DiscountPackageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the bindings have already been cleared.
   */
  private DiscountPackageDetailActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners.
   */
  private View tvConfirmView;
  private View llShareView;

  @UiThread
  public DiscountPackageDetailActivity_ViewBinding(DiscountPackageDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountPackageDetailActivity_ViewBinding(final DiscountPackageDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing. The description names both the field and the method, which
    // makes the error message clear.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onBindClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener drops rapid repeated clicks and passes the clicked view on, so
    // onBindClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    // Finds the view and casts it in one step, and fails with the field name if it is missing or
    // the wrong type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onBindClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_time_hint, "field 'tvTimeHint'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvObjectHint = Utils.findRequiredViewAsType(source, R.id.tv_object_hint, "field 'tvObjectHint'", TextView.class);
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tvObject'", TextView.class);
    target.tvGoodsHint = Utils.findRequiredViewAsType(source, R.id.tv_goods_hint, "field 'tvGoodsHint'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountPackageDetailActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected with the layout.
    target.tvConfirm = null;
    target.iv = null;
    target.llShare = null;
    target.tvName = null;
    target.tvAmount = null;
    target.tvTimeHint = null;
    target.tvTime = null;
    target.tvObjectHint = null;
    target.tvObject = null;
    target.tvGoodsHint = null;
    target.rvGoods = null;
    target.tvIntroduce = null;
    target.webView = null;
    target.titleBar = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
