/*
 * Binds R.layout.activity_forget_password_1, whose root is a LinearLayout, to twenty-three typed
 * view fields. Their types are Button, ImageButton, EditText, plain View, LinearLayout,
 * BLLinearLayout, BLTextView, TitleBar and TextView. inflate creates the view tree and passes its
 * root to bind, which looks up every required view by id in a fixed order and throws on the first
 * absent one. An instance exists only after all lookups succeed, so every field is non-null and
 * refers to a view under the root returned by getRoot.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ActivityForgetPassword1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final ImageButton btnShowConfirmPassword;

  @NonNull
  public final ImageButton btnShowPassword;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtRepeatPassword;

  /**
   * lineResetCode and lineSms are typed as plain View, so any view class under their ids passes
   * the lookup. Only View members are reachable through these fields without a cast.
   */
  @NonNull
  public final View lineResetCode;

  @NonNull
  public final View lineSms;

  /**
   * The BLLinearLayout and BLTextView fields keep those library types, so members those classes
   * add beyond LinearLayout and TextView are reachable without a cast.
   */
  @NonNull
  public final BLLinearLayout llCountryCode;

  @NonNull
  public final BLLinearLayout llResetCodeHelp;

  /**
   * llSetPassword and llVerification are held as LinearLayout. The binding shows or hides neither,
   * so any switch between them is left to the code that uses it.
   */
  @NonNull
  public final LinearLayout llSetPassword;

  @NonNull
  public final LinearLayout llVerification;

  @NonNull
  public final BLTextView tabResetCode;

  @NonNull
  public final BLTextView tabSms;

  /**
   * Unlike the filter binding's field of the same name, this one is found under R.id.titleBar
   * rather than R.id.title_bar. Renaming the id in either layout needs the matching lookup
   * changed.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCodeError;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvPasswordError;

  @NonNull
  public final TextView tvSwitchMode;

  @NonNull
  public final TextView tvTicketCountdown;

  /**
   * The single call in bind must pass arguments in exactly this order. Swapping two arguments of
   * the same type, such as two EditTexts, would still compile but bind the wrong views.
   */
  private ActivityForgetPassword1Binding(@NonNull LinearLayout rootView, @NonNull Button btnCode,
      @NonNull ImageButton btnShowConfirmPassword, @NonNull ImageButton btnShowPassword,
      @NonNull EditText edtCode, @NonNull EditText edtPassword, @NonNull EditText edtPhone,
      @NonNull EditText edtRepeatPassword, @NonNull View lineResetCode, @NonNull View lineSms,
      @NonNull BLLinearLayout llCountryCode, @NonNull BLLinearLayout llResetCodeHelp,
      @NonNull LinearLayout llSetPassword, @NonNull LinearLayout llVerification,
      @NonNull BLTextView tabResetCode, @NonNull BLTextView tabSms, @NonNull TitleBar titleBar,
      @NonNull TextView tvCodeError, @NonNull BLTextView tvConfirm, @NonNull TextView tvCountryCode,
      @NonNull BLTextView tvNext, @NonNull TextView tvPasswordError,
      @NonNull TextView tvSwitchMode, @NonNull TextView tvTicketCountdown) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnShowConfirmPassword = btnShowConfirmPassword;
    this.btnShowPassword = btnShowPassword;
    this.edtCode = edtCode;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.edtRepeatPassword = edtRepeatPassword;
    this.lineResetCode = lineResetCode;
    this.lineSms = lineSms;
    this.llCountryCode = llCountryCode;
    this.llResetCodeHelp = llResetCodeHelp;
    this.llSetPassword = llSetPassword;
    this.llVerification = llVerification;
    this.tabResetCode = tabResetCode;
    this.tabSms = tabSms;
    this.titleBar = titleBar;
    this.tvCodeError = tvCodeError;
    this.tvConfirm = tvConfirm;
    this.tvCountryCode = tvCountryCode;
    this.tvNext = tvNext;
    this.tvPasswordError = tvPasswordError;
    this.tvSwitchMode = tvSwitchMode;
    this.tvTicketCountdown = tvTicketCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassword1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated unattached and with no container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassword1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the parent only supplies layout params. The
    // addView below does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_forget_password_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassword1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run from btn_code to tv_ticket_countdown, and each stops the block at the first
    // null, so when several views are missing only the earliest one is reported.
    missingId: {
      id = R.id.btn_code;
      // A view found under an id but of a class other than the local variable's type fails here
      // with ClassCastException, not with the missing-view message.
      Button btnCode = rootView.findViewById(id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btn_show_confirm_password;
      ImageButton btnShowConfirmPassword = rootView.findViewById(id);
      if (btnShowConfirmPassword == null) {
        break missingId;
      }

      id = R.id.btn_show_password;
      ImageButton btnShowPassword = rootView.findViewById(id);
      if (btnShowPassword == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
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

      id = R.id.edt_repeat_password;
      EditText edtRepeatPassword = rootView.findViewById(id);
      if (edtRepeatPassword == null) {
        break missingId;
      }

      id = R.id.line_reset_code;
      // Any view class under this id is accepted, since the target type is plain View; only
      // absence makes this lookup fail.
      View lineResetCode = rootView.findViewById(id);
      if (lineResetCode == null) {
        break missingId;
      }

      id = R.id.line_sms;
      View lineSms = rootView.findViewById(id);
      if (lineSms == null) {
        break missingId;
      }

      id = R.id.ll_country_code;
      BLLinearLayout llCountryCode = rootView.findViewById(id);
      if (llCountryCode == null) {
        break missingId;
      }

      id = R.id.ll_reset_code_help;
      BLLinearLayout llResetCodeHelp = rootView.findViewById(id);
      if (llResetCodeHelp == null) {
        break missingId;
      }

      id = R.id.ll_set_password;
      LinearLayout llSetPassword = rootView.findViewById(id);
      if (llSetPassword == null) {
        break missingId;
      }

      id = R.id.ll_verification;
      LinearLayout llVerification = rootView.findViewById(id);
      if (llVerification == null) {
        break missingId;
      }

      id = R.id.tab_reset_code;
      BLTextView tabResetCode = rootView.findViewById(id);
      if (tabResetCode == null) {
        break missingId;
      }

      id = R.id.tab_sms;
      BLTextView tabSms = rootView.findViewById(id);
      if (tabSms == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_code_error;
      TextView tvCodeError = rootView.findViewById(id);
      if (tvCodeError == null) {
        break missingId;
      }

      // Example: if tv_confirm is absent, the seventeen earlier lookups succeed and id holds
      // R.id.tv_confirm at the break. The five later views are never searched.
      id = R.id.tv_confirm;
      BLTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BLTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_password_error;
      TextView tvPasswordError = rootView.findViewById(id);
      if (tvPasswordError == null) {
        break missingId;
      }

      id = R.id.tv_switch_mode;
      TextView tvSwitchMode = rootView.findViewById(id);
      if (tvSwitchMode == null) {
        break missingId;
      }

      id = R.id.tv_ticket_countdown;
      TextView tvTicketCountdown = rootView.findViewById(id);
      if (tvTicketCountdown == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, matching getRoot's return type; a layout whose top element
      // is another class throws ClassCastException here.
      return new ActivityForgetPassword1Binding((LinearLayout) rootView, btnCode, btnShowConfirmPassword, btnShowPassword, edtCode, edtPassword, edtPhone, edtRepeatPassword, lineResetCode, lineSms, llCountryCode, llResetCodeHelp, llSetPassword, llVerification, tabResetCode, tabSms, titleBar, tvCodeError, tvConfirm, tvCountryCode, tvNext, tvPasswordError, tvSwitchMode, tvTicketCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
