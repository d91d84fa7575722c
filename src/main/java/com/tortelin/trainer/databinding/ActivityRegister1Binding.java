/*
 * Binds the activity_register_1 layout: inflate builds the tree from that resource, and bind
 * resolves eleven required descendants by id beneath a RelativeLayout root, among them two
 * buttons, four text inputs and two text views. The views are checked one by one in field order,
 * and the private constructor runs only when all have been found. The resulting fields are final,
 * so the binding always refers to the tree given to bind. The first id missing from that tree ends
 * binding with an exception naming it.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityRegister1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtInviteCode;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final LinearLayout llCountryCode;

  @NonNull
  public final LinearLayout phoneLoginForm;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Private, so every instance comes from bind with all eleven views already found.
   */
  private ActivityRegister1Binding(@NonNull RelativeLayout rootView, @NonNull Button btnCode,
      @NonNull Button btnRegister, @NonNull EditText edtCode, @NonNull EditText edtInviteCode,
      @NonNull EditText edtPassword, @NonNull EditText edtPhone,
      @NonNull LinearLayout llCountryCode, @NonNull LinearLayout phoneLoginForm,
      @NonNull TitleBar titleBar, @NonNull TextView tvCountryCode, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnRegister = btnRegister;
    this.edtCode = edtCode;
    this.edtInviteCode = edtInviteCode;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.llCountryCode = llCountryCode;
    this.phoneLoginForm = phoneLoginForm;
    this.titleBar = titleBar;
    this.tvCountryCode = tvCountryCode;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegister1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and its XML layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegister1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root rather than the parent,
    // which bind needs. The manual addView then requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_register_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegister1Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so its resource name can be reported.
    int id;
    // For example, if btn_code, btn_register and edt_code are found but edt_invite_code is not, id
    // is R.id.edt_invite_code at the break, the message names that id, and the remaining seven
    // views are never searched.
    missingId: {
      id = R.id.btn_code;
      Button btnCode = rootView.findViewById(id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_invite_code;
      EditText edtInviteCode = rootView.findViewById(id);
      if (edtInviteCode == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.ll_country_code;
      LinearLayout llCountryCode = rootView.findViewById(id);
      if (llCountryCode == null) {
        break missingId;
      }

      id = R.id.phone_login_form;
      LinearLayout phoneLoginForm = rootView.findViewById(id);
      if (phoneLoginForm == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; otherwise this cast throws ClassCastException
      // rather than the missing-view NullPointerException.
      return new ActivityRegister1Binding((RelativeLayout) rootView, btnCode, btnRegister, edtCode,
          edtInviteCode, edtPassword, edtPhone, llCountryCode, phoneLoginForm, titleBar,
          tvCountryCode, tvProtocol);
    }
    // getResourceName returns the qualified package:id/name form, so the message shows the XML id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
