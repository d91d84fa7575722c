/*
 * Binds the first add-trainee layout: a LinearLayout root with a next button, a phone entry field
 * and a title bar. inflate inflates the layout and passes the root to bind. bind resolves the
 * three children in order and either builds the binding or throws, naming the first missing id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityAddTrainee1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Called only from bind, once all three views have been found.
   */
  private ActivityAddTrainee1Binding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText edtPhone, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtPhone = edtPhone;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTrainee1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTrainee1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root. The parent, if any, only supplies
    // layout params and is attached separately.
    View root = inflater.inflate(R.layout.activity_add_trainee_1, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTrainee1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If btn_next is missing, the loop breaks immediately and the later ids are never looked up.
      // With btn_next present but edt_phone absent, edt_phone is reported.
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityAddTrainee1Binding((LinearLayout) rootView, btnNext, edtPhone, titleBar);
    }
    // id identifies the failed lookup, and getResourceName gives its full name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
