/*
 * Binds the views of the activity_webview_agreement_dialog layout to typed final fields: a bottom
 * LinearLayout, a ProgressBar, two TextViews and a WebView. inflate builds the layout and passes
 * the root to bind. bind looks up each view by id and only then calls the private constructor. If
 * any view is missing, bind throws NullPointerException naming the first id it could not find.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityWebviewAgreementDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, after all five lookups returned views, so none of the fields is null.
   */
  private ActivityWebviewAgreementDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull ProgressBar progressbar, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.progressbar = progressbar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is returned unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here, so the returned view is always the layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_webview_agreement_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewAgreementDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, skipping construction; id still holds the failed
    // id.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // webView is checked last; if ll_bottom is also absent, only ll_bottom is named in the
      // exception.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityWebviewAgreementDialogBinding((RelativeLayout) rootView, llBottom,
          progressbar, tvCancel, tvConfirm, webView);
    }
    // Turns the stored id into a name of the form package:id/progressbar, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
