/*
 * Connects BaseQuestionActivity's annotated fields to views found under a root view and routes
 * confirm clicks to its onViewClicked. The one-argument constructor uses the activity's window
 * decor view as that root. Each lookup is required, so a missing id or a wrong view type fails
 * during binding. unbind nulls the fields, removes the click listener, and can be called only
 * once.
 */
package com.tortelin.trainer.ui.questionnaire;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.ScrollableNestedScrollView;
import com.tortelin.trainer.widget.SignatureView;
import com.tortelin.trainer.widget.TitleBar;

public class BaseQuestionActivity_ViewBinding implements Unbinder {
  private BaseQuestionActivity target;

  /**
   * Kept so that unbind can remove the click listener from the confirm view.
   */
  private View tvConfirmView;

  @UiThread
  public BaseQuestionActivity_ViewBinding(BaseQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseQuestionActivity_ViewBinding(final BaseQuestionActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mSignatureView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mSignatureView'", SignatureView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", ScrollableNestedScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvSignHint = Utils.findRequiredViewAsType(source, R.id.tv_sign_hint, "field 'tvSignHint'", TextView.class);
    target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseQuestionActivity target = this.target;
    // A second unbind throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvList = null;
    target.mSignatureView = null;
    target.nsv = null;
    target.tvConfirm = null;
    target.tvSignHint = null;
    target.el = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
