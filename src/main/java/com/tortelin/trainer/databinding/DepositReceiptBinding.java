/*
 * Binds the deposit_receipt layout, a RelativeLayout that holds a progress bar, the rl_code
 * container, a title bar and a WebView. It follows the same inflate-then-bind path as the other
 * deposit bindings, and bind throws an exception naming the first id it cannot find.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class DepositReceiptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final WebView webView;

  private DepositReceiptBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout rlCode, @NonNull TitleBar titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.rlCode = rlCode;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. Passing attachToParent as
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.deposit_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rl_code;
      RelativeLayout rlCode = rootView.findViewById(id);
      if (rlCode == null) {
        break missingId;
      }

      // The lookup uses R.id.titleBar, unlike the R.id.title_bar used in the detail and list
      // bindings, so this layout must declare exactly this id, and likewise webView below.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed; a root of a
      // different class throws ClassCastException here.
      return new DepositReceiptBinding((RelativeLayout) rootView, progressbar, rlCode, titleBar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
