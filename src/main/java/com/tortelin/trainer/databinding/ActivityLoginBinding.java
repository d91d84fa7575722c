/*
 * Wraps an inflated login layout, keeping a typed reference to its LinearLayout root and to
 * thirteen child views found by ID. Callers either inflate the layout through one of the two
 * inflate overloads or pass an existing view to bind; both paths end in bind. bind resolves every
 * view and only then calls the private constructor. A built binding therefore never holds a null
 * view, and a layout lacking any of the thirteen IDs fails at bind time with a
 * NullPointerException naming that ID, not later at first use.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is private, so callers reach it only
   * through that interface method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final LinearLayout llAreaCode;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout phoneLoginForm;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private so that only bind can build an instance, after it has null-checked each argument; the
   * arguments follow the order in which bind looks the views up.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull LinearLayout llAreaCode, @NonNull LinearLayout llLogo, @NonNull EditText password,
      @NonNull EditText phone, @NonNull LinearLayout phoneLoginForm, @NonNull TextView tvAgreement,
      @NonNull TextView tvAppName, @NonNull TextView tvAreaCode, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvLogin, @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.llAreaCode = llAreaCode;
    this.llLogo = llLogo;
    this.password = password;
    this.phone = phone;
    this.phoneLoginForm = phoneLoginForm;
    this.tvAgreement = tvAgreement;
    this.tvAppName = tvAppName;
    this.tvAreaCode = tvAreaCode;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin = tvLogin;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent, if given, only supplies layout parameters for the root;
    // attaching happens separately below, and only when asked.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: any break skips the return at its end and falls through to the throw below,
    // with id still holding the ID of the view just found missing.
    missingId: {
      id = R.id.cb_agreement;
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.ll_area_code;
      LinearLayout llAreaCode = rootView.findViewById(id);
      if (llAreaCode == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = rootView.findViewById(id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_login_form;
      LinearLayout phoneLoginForm = rootView.findViewById(id);
      if (phoneLoginForm == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = rootView.findViewById(id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = rootView.findViewById(id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here even after every child was found.
      return new ActivityLoginBinding((LinearLayout) rootView, cbAgreement, llAreaCode, llLogo,
          password, phone, phoneLoginForm, tvAgreement, tvAppName, tvAreaCode, tvForgetPwd,
          tvLogin, tvPrivacyAgreement, tvRegister);
    }
    // getResourceName gives the full "package:id/entry" name: if tv_login is absent, id was set to
    // R.id.tv_login just before the break, so the message ends in "id/tv_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
