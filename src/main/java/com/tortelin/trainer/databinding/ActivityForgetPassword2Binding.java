/*
 * Holds typed references to the views of the activity_forget_password_2 layout: a LinearLayout
 * root with two password fields and their show buttons, error and description texts, a phone
 * label, a confirm button, a title bar and a divider. Callers go through one of the inflate
 * overloads or call bind on a tree that is already inflated. Both paths end in bind, which looks
 * up each view by ID once and passes the results to the private constructor, so every public field
 * is set before any caller sees the object.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;
import com.noober.background.view.BLTextView;

public final class ActivityForgetPassword2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose declared return type is LinearLayout
   * rather than the plain View of the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnShowConfirmPassword;

  @NonNull
  public final ImageButton btnShowPassword;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtRepeatPassword;

  @NonNull
  public final LinearLayout llSetPassword;

  @NonNull
  public final ScrollView passwordScroll;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvPasswordDescription;

  @NonNull
  public final TextView tvPasswordError;

  @NonNull
  public final TextView tvPhone;

  /**
   * Declared as a plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of the twelve child views is null.
   */
  private ActivityForgetPassword2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnShowConfirmPassword, @NonNull ImageButton btnShowPassword,
      @NonNull EditText edtPassword, @NonNull EditText edtRepeatPassword,
      @NonNull LinearLayout llSetPassword, @NonNull ScrollView passwordScroll,
      @NonNull TitleBar titleBar, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvPasswordDescription, @NonNull TextView tvPasswordError,
      @NonNull TextView tvPhone, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnShowConfirmPassword = btnShowConfirmPassword;
    this.btnShowPassword = btnShowPassword;
    this.edtPassword = edtPassword;
    this.edtRepeatPassword = edtRepeatPassword;
    this.llSetPassword = llSetPassword;
    this.passwordScroll = passwordScroll;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvPasswordDescription = tvPasswordDescription;
    this.tvPasswordError = tvPasswordError;
    this.tvPhone = tvPhone;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attach is
    // always false. Attaching is done below, so bind receives the inflated root itself and not the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_forget_password_2, parent, false);
    // When this is true the parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassword2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. When a view is absent, the break leaves id
    // naming that view, and the code after the block reports it.
    missingId: {
      id = R.id.btn_show_confirm_password;
      // findViewById searches rootView and all of its descendants. The match is assigned to the
      // declared type, so a view with this ID but an incompatible class fails with
      // ClassCastException before the null check.
      ImageButton btnShowConfirmPassword = rootView.findViewById(id);
      if (btnShowConfirmPassword == null) {
        break missingId;
      }

      id = R.id.btn_show_password;
      ImageButton btnShowPassword = rootView.findViewById(id);
      if (btnShowPassword == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_repeat_password;
      EditText edtRepeatPassword = rootView.findViewById(id);
      if (edtRepeatPassword == null) {
        break missingId;
      }

      id = R.id.ll_set_password;
      LinearLayout llSetPassword = rootView.findViewById(id);
      if (llSetPassword == null) {
        break missingId;
      }

      id = R.id.password_scroll;
      ScrollView passwordScroll = rootView.findViewById(id);
      if (passwordScroll == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_password_description;
      TextView tvPasswordDescription = rootView.findViewById(id);
      if (tvPasswordDescription == null) {
        break missingId;
      }

      id = R.id.tv_password_error;
      TextView tvPasswordError = rootView.findViewById(id);
      if (tvPasswordError == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityForgetPassword2Binding((LinearLayout) rootView, btnShowConfirmPassword,
          btnShowPassword, edtPassword, edtRepeatPassword, llSetPassword, passwordScroll, titleBar,
          tvConfirm, tvPasswordDescription, tvPasswordError, tvPhone, vLine);
    }
    // Example: if tv_phone is absent, the ten lookups before it succeed and id is left as
    // R.id.tv_phone. getResourceName turns that into the full name ending in id/tv_phone, and the
    // message reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
