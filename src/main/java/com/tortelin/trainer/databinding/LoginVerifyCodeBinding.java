/*
 * Gives typed access to the login_verify_code layout: a LinearLayout root with a Button, an
 * EditText, an ImageView and two TextViews. Either inflate path funnels into bind, which resolves
 * the five ids in turn and builds the instance only when all are found. The fields point at the
 * views in the inflated tree, so listeners or text set through them act on the live layout.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class LoginVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, and bind is the sole way in, so each field is already checked non-null by the time it
   * is stored.
   */
  private LoginVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCode,
      @NonNull EditText edtCode, @NonNull ImageView ivBack, @NonNull TextView tvConfirm,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.edtCode = edtCode;
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params of the parent's
    // type, while leaving the add to the check below.
    View root = inflater.inflate(R.layout.login_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginVerifyCodeBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_code;
      // A view under btn_code that is not a Button fails the implicit cast with
      // ClassCastException.
      Button btnCode = rootView.findViewById(id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new LoginVerifyCodeBinding((LinearLayout) rootView, btnCode, edtCode, ivBack,
          tvConfirm, tvPhone);
    }
    // Only the first missing id is reported: with btn_code and tv_phone both absent, the message
    // names btn_code and the later ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
