/*
 * Inflates or wraps the dialog_input_4 layout and exposes seven child views of its LinearLayout
 * root: an EditText, an ImageView, a RelativeLayout, three TextViews and a plain View. inflate
 * builds the view tree and delegates to bind, so both paths share one lookup routine. bind
 * resolves the seven ids in turn and stops at the first one that is absent. It returns a binding
 * only when every view is present. The references stay fixed for the life of the binding object.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class DialogInput4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlArrow;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view12;

  /**
   * The constructor is private, so instances come only from bind after every lookup has returned
   * non-null. This is what backs the NonNull annotations on the fields.
   */
  private DialogInput4Binding(@NonNull LinearLayout rootView, @NonNull EditText edtComment,
      @NonNull ImageView ivArrow, @NonNull RelativeLayout rlArrow, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull View view12) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.ivArrow = ivArrow;
    this.rlArrow = rlArrow;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInput4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInput4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the layout_ attributes on the root become layout
    // params for that parent. With attachToParent true, a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_input_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInput4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_comment;
      EditText edtComment = (EditText) rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_arrow;
      // rlArrow and ivArrow are found separately by id. bind does not check how they nest, only
      // that each one exists somewhere under the root.
      RelativeLayout rlArrow = (RelativeLayout) rootView.findViewById(id);
      if (rlArrow == null) {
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

      id = R.id.view12;
      View view12 = rootView.findViewById(id);
      if (view12 == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout passes every lookup above and then fails here
      // with ClassCastException.
      return new DialogInput4Binding((LinearLayout) rootView, edtComment, ivArrow, rlArrow,
          tvCancel, tvConfirm, tvTitle, view12);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example com.tortelin.trainer:id/view12.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
