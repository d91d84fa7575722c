/*
 * Binds a screen whose LinearLayout root holds a TitleBar, an ImageView, an ImageTextView, a
 * RelativeLayout and three nested LinearLayouts. inflate builds the layout and passes its root to
 * bind, which looks up the seven children in order. bind then returns a binding holding them, or
 * throws, naming the first id it could not find. The fields are final, and getRoot returns the
 * same root that bind received.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityQrCodeActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final LinearLayout llSaveQrCode;

  @NonNull
  public final LinearLayout llWxShare;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final RelativeLayout rlQrCode;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private and called only from bind after all seven lookups have succeeded, so none of the
   * references is null.
   */
  private ActivityQrCodeActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llQrCode, @NonNull LinearLayout llSaveQrCode,
      @NonNull LinearLayout llWxShare, @NonNull ImageTextView rivHead,
      @NonNull RelativeLayout rlQrCode, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.llQrCode = llQrCode;
    this.llSaveQrCode = llSaveQrCode;
    this.llWxShare = llWxShare;
    this.rivHead = rivHead;
    this.rlQrCode = rlQrCode;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, matching the cast in bind, so callers need no cast of their own.
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeActionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when given, only shapes the root's layout params,
    // and addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qr_code_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break lands after this block with id holding the id that failed, bypassing the return so
    // the throw can name it. The order matters for the message: if ll_wx_share and titleBar are
    // both missing, only ll_wx_share is reported.
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_qr_code;
      LinearLayout llQrCode = rootView.findViewById(id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.ll_save_qr_code;
      LinearLayout llSaveQrCode = rootView.findViewById(id);
      if (llSaveQrCode == null) {
        break missingId;
      }

      id = R.id.ll_wx_share;
      LinearLayout llWxShare = rootView.findViewById(id);
      if (llWxShare == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rl_qr_code;
      RelativeLayout rlQrCode = rootView.findViewById(id);
      if (rlQrCode == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException even when every child was found.
      return new ActivityQrCodeActionBinding((LinearLayout) rootView, ivQrCode, llQrCode,
          llSaveQrCode, llWxShare, rivHead, rlQrCode, titleBar);
    }
    // getResourceName turns the numeric id into its package:type/name form, and throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
