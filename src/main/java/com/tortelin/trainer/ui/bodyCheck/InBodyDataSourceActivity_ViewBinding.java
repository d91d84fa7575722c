/*
 * Binds InBodyDataSourceActivity's content text, its EmptyLayout and its back button, and unbind()
 * releases all three. The back view is kept in its own field so that unbind can detach the click
 * listener that the constructor attached.
 */
package com.tortelin.trainer.ui.bodyCheck;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;

public class InBodyDataSourceActivity_ViewBinding implements Unbinder {
  private InBodyDataSourceActivity target;

  /**
   * Holds the back-button view. unbind needs this reference to remove the listener, because the
   * activity has no field for that view.
   */
  private View view7f0901fb;

  @UiThread
  public InBodyDataSourceActivity_ViewBinding(InBodyDataSourceActivity target) {
    // An activity binds against its window's decor view, which contains the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InBodyDataSourceActivity_ViewBinding(final InBodyDataSourceActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.el = Utils.findRequiredViewAsType(source, R.id.el, "field 'el'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901fb = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InBodyDataSourceActivity target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.el = null;

    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
  }
}
