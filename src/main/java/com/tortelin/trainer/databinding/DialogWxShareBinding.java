/*
 * Binds dialog_wx_share. inflate creates the tree from that layout, and bind collects six children
 * by ID (a Button, two ImageViews, a LinearLayout and two RelativeLayouts) before wrapping them
 * with the LinearLayout root. Lookups run in a fixed order and stop at the first one that is null,
 * reporting its resource name. No holder is built unless all six exist.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class DialogWxShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivWxSession;

  @NonNull
  public final ImageView ivWxTimeline;

  /**
   * llDownload has the same LinearLayout type as the root but is looked up by its own ID and
   * stored separately.
   */
  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final RelativeLayout rlSession;

  @NonNull
  public final RelativeLayout rlTimeline;

  private DialogWxShareBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView ivWxSession, @NonNull ImageView ivWxTimeline,
      @NonNull LinearLayout llDownload, @NonNull RelativeLayout rlSession,
      @NonNull RelativeLayout rlTimeline) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivWxSession = ivWxSession;
    this.ivWxTimeline = ivWxTimeline;
    this.llDownload = llDownload;
    this.rlSession = rlSession;
    this.rlTimeline = rlTimeline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag is, so bind always receives the inflated root
    // itself. With true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_wx_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each null lookup breaks out of this block and skips the constructor, leaving id naming the
    // view that failed. For example, if the button, both images and ll_download are found but
    // rl_session is missing, id is R.id.rl_session.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_wx_session;
      ImageView ivWxSession = (ImageView) rootView.findViewById(id);
      if (ivWxSession == null) {
        break missingId;
      }

      id = R.id.iv_wx_timeline;
      ImageView ivWxTimeline = (ImageView) rootView.findViewById(id);
      if (ivWxTimeline == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = (LinearLayout) rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.rl_session;
      RelativeLayout rlSession = (RelativeLayout) rootView.findViewById(id);
      if (rlSession == null) {
        break missingId;
      }

      id = R.id.rl_timeline;
      RelativeLayout rlTimeline = (RelativeLayout) rootView.findViewById(id);
      if (rlTimeline == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown rather than the missing-view exception.
      return new DialogWxShareBinding((LinearLayout) rootView, btnCancel, ivWxSession, ivWxTimeline,
          llDownload, rlSession, rlTimeline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
