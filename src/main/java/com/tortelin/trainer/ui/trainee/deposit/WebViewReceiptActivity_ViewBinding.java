/*
 * Binds the receipt activity's title bar, progress bar and web view from its view tree, and sends
 * clicks on the rl_code view to the activity's onClick through a debouncing listener. unbind
 * releases those references and can run only once per binding.
 */
package com.tortelin.trainer.ui.trainee.deposit;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public class WebViewReceiptActivity_ViewBinding implements Unbinder {
  private WebViewReceiptActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View rlCodeView;

  @UiThread
  public WebViewReceiptActivity_ViewBinding(WebViewReceiptActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewReceiptActivity_ViewBinding(final WebViewReceiptActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    View view;
    // findRequiredView throws if the id is absent; the string names the binding in that error.
    view = Utils.findRequiredView(source, R.id.rl_code, "method 'onClick'");
    rlCodeView = view;
    // The debouncing listener ignores further clicks that arrive right after one is handled, so
    // onClick is not triggered twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewReceiptActivity target = this.target;
    // A second unbind on the same binding fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.progressbar = null;
    target.webView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    rlCodeView.setOnClickListener(null);
    rlCodeView = null;
  }
}
