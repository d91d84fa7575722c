/*
 * Gives typed access to the dialog_rights_activate_confirm layout: a LinearLayout root with four
 * TextViews for activate, cancel, content and title. inflate builds the tree, optionally attaches
 * it, then defers to bind. bind finds the four children in that order and builds the binding only
 * if all are present. A missing child yields a NullPointerException naming the first absent id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class DialogRightsActivateConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActivate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and always passes four non-null views.
   */
  private DialogRightsActivateConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActivate, @NonNull TextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvActivate = tvActivate;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRightsActivateConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRightsActivateConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes the layout params. attachToParent true
    // then adds the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rights_activate_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRightsActivateConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If tv_cancel and tv_title are both missing, the first failing check is tv_cancel, so that id
    // is reported.
    missingId: {
      TextView tvActivate = rootView.findViewById(R.id.tv_activate);
      if (tvActivate == null) {
        id = R.id.tv_activate;
        break missingId;
      }
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        id = R.id.tv_cancel;
        break missingId;
      }
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      return new DialogRightsActivateConfirmBinding((LinearLayout) rootView, tvActivate, tvCancel,
          tvContent, tvTitle);
    }
    // getResourceName yields a "package:id/name" string, for example one ending in id/tv_cancel in
    // that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
