/*
 * Binds the dialog_protocol layout, whose RelativeLayout root holds a delete ImageView, three
 * TextViews and a WebView. The no-parent inflate delegates to the three-argument one, which
 * inflates and then calls bind. bind checks the five children one by one and stops at the first
 * missing one. Callers reach the views through the public final fields and the root through
 * getRoot.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class DialogProtocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvProtocolContent;

  @NonNull
  public final TextView tvProtocolPublishDate;

  @NonNull
  public final TextView tvProtocolVersion;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances only come from bind, and each field is assigned exactly once here.
   */
  private DialogProtocolBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvProtocolContent, @NonNull TextView tvProtocolPublishDate,
      @NonNull TextView tvProtocolVersion, @NonNull WebView webview) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvProtocolContent = tvProtocolContent;
    this.tvProtocolPublishDate = tvProtocolPublishDate;
    this.tvProtocolVersion = tvProtocolVersion;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent present but attachToParent false, the root gets parent-derived layout params
    // yet stays detached.
    View root = inflater.inflate(R.layout.dialog_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order iv_delete, tv_protocol_content, tv_protocol_publish_date,
    // tv_protocol_version, webview. If both the publish date and the webview are absent, only
    // tv_protocol_publish_date is reported.
    missingId: {
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        id = R.id.iv_delete;
        break missingId;
      }
      TextView tvProtocolContent = rootView.findViewById(R.id.tv_protocol_content);
      if (tvProtocolContent == null) {
        id = R.id.tv_protocol_content;
        break missingId;
      }
      TextView tvProtocolPublishDate = rootView.findViewById(R.id.tv_protocol_publish_date);
      if (tvProtocolPublishDate == null) {
        id = R.id.tv_protocol_publish_date;
        break missingId;
      }
      TextView tvProtocolVersion = rootView.findViewById(R.id.tv_protocol_version);
      if (tvProtocolVersion == null) {
        id = R.id.tv_protocol_version;
        break missingId;
      }
      WebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        id = R.id.webview;
        break missingId;
      }
      return new DialogProtocolBinding((RelativeLayout) rootView, ivDelete, tvProtocolContent,
          tvProtocolPublishDate, tvProtocolVersion, webview);
    }
    // Converts the int id to its resource name for a readable message, for example one ending in
    // id/webview when only the WebView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
