/*
 * Inflates or wraps the dialog_input_3 layout and exposes its LinearLayout root, an EditText and
 * three TextViews as final fields. inflate creates the tree and calls bind. bind looks the views
 * up in the order edt_content, tv_cancel, tv_confirm, tv_title. It either returns a binding or
 * throws for the first view it did not find. The field set matches DialogInput2Binding, but the
 * class reads a different layout resource.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class DialogInput3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogInput3Binding(@NonNull LinearLayout rootView, @NonNull EditText edtContent,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInput3Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and does not attach. The layout_ attributes on the root
    // element are therefore not turned into layout params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInput3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInput3Binding bind(@NonNull View rootView) {
    // findViewById also checks the root view itself, not only its descendants. An id set on the
    // root element would therefore satisfy a lookup.
    int id;
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = (EditText) rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of another type passes all four lookups and throws ClassCastException here.
      return new DialogInput3Binding((LinearLayout) rootView, edtContent, tvCancel, tvConfirm,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives a full name such as com.tortelin.trainer:id/tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
