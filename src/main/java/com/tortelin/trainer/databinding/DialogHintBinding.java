/*
 * Inflates or wraps the dialog_hint layout and exposes typed references to its LinearLayout root,
 * two Buttons, a MaterialRippleLayout, two TextViews and two plain Views. Callers get an instance
 * only through inflate or bind. inflate builds the view tree and then delegates to bind. bind
 * finds all seven views by id and either returns a binding holding them or throws. Every method is
 * static and keeps no state, so each call produces a new set of references.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tortelin.trainer.R;

public final class DialogHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final MaterialRippleLayout mrlCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private DialogHintBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull MaterialRippleLayout mrlCancel,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.mrlCancel = mrlCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false lets the parent supply layout params while this method decides
    // whether to attach. With attachToParent true, a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If btn_cancel and view2 were both
    // absent, only btn_cancel would be named in the exception.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.mrl_cancel;
      MaterialRippleLayout mrlCancel = (MaterialRippleLayout) rootView.findViewById(id);
      if (mrlCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 and view2 are kept as plain View, so no cast is needed and any widget type under
      // these ids is accepted.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all seven lookups succeed. A layout whose root is
      // another type therefore throws ClassCastException here rather than the missing-view
      // exception.
      return new DialogHintBinding((LinearLayout) rootView, btnCancel, btnConfirm, mrlCancel,
          tvContent, tvTitle, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
