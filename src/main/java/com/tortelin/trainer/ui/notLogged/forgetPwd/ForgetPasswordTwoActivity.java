/*
 * Lets the user pick a new password after a reset, in one of two modes read from the launch
 * bundle: with the account phone shown, or after an SMS check. A confirm click checks the two
 * fields locally and then calls the reset API. Each call takes a new value of requestId, and
 * finishRequest lets only the latest live call change the screen. The submitting flag locks the
 * inputs while a call is in flight. On success, the phone-shown mode logs the user out. The SMS
 * mode returns RESULT_OK with the phone and country code. finish and onDestroy bump requestId so
 * late callbacks are ignored, and they wipe both fields.
 */
package com.tortelin.trainer.ui.notLogged.forgetPwd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.ui.notLogged.LoginActivity;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;

public class ForgetPasswordTwoActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titleBar;
    @BindView(id = R.id.tv_phone)
    private TextView phoneText;
    @BindView(id = R.id.v_line)
    private View phoneLine;
    @BindView(id = R.id.tv_password_description)
    private TextView passwordDescription;
    @BindView(id = R.id.edt_password)
    private EditText passwordInput;
    @BindView(id = R.id.btn_show_password, click = true)
    private ImageButton showPassword;
    @BindView(id = R.id.edt_repeat_password)
    private EditText repeatPasswordInput;
    @BindView(id = R.id.btn_show_confirm_password, click = true)
    private ImageButton showRepeatPassword;
    @BindView(id = R.id.tv_password_error)
    private TextView passwordError;
    @BindView(id = R.id.tv_confirm, click = true)
    private TextView confirm;

    /**
     * Sequence number of the latest reset call; finish and onDestroy also bump it so a pending
     * callback no longer matches.
     */
    private int requestId;
    /**
     * True while a reset call is in flight; setSubmitting keeps the enabled state of the inputs in
     * step with it.
     */
    private boolean submitting;
    /**
     * Chooses the mode; false when the bundle lacks the flag, which gives the SMS flow.
     */
    private boolean showPhone;
    /**
     * Token stored at open in SMS mode, compared again in finish before it is cleared.
     */
    private String smsToken;
    private String countryCode = "+86";

    /**
     * Defaults the country code to "+86".
     */
    public static void getNewInstance(Activity activity, boolean showPhone) {
        getNewInstance(activity, showPhone, "+86");
    }

    /**
     * The caller must be a BaseActivity, or the cast below throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, boolean isShowPhone, String countryCode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowPhone", isShowPhone);
        bundle.putString("countryCode", countryCode);
        ((BaseActivity) activity).showActivity(activity, ForgetPasswordTwoActivity.class, bundle);
    }

    /**
     * Returns true for only one callback: the first to arrive for the current request while the
     * screen is alive. It clears submitting, so later callbacks of that call find submitting false
     * and return false. For example, onSuccess unlocks the form and onFinish then does nothing. A
     * request started before finish bumped requestId also returns false.
     */
    private boolean finishRequest(int requestId) {
        if (isFinishing() || isDestroyed() || !submitting || requestId != this.requestId) {
            return false;
        }
        setSubmitting(false);
        return true;
    }

    private void resetPassword() {
        // The id is captured in a final local so each callback compares against the value it was
        // started with, not the field as it changes later.
        final int requestId = ++this.requestId;
        setSubmitting(true);
        ServerApiManager.getInstance().resetPassword(aty, passwordInput.getText().toString(),
                countryCode, new HttpCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        if (!finishRequest(requestId)) return;
                        ViewInject.toast(getString(R.string.reset_password_done));
                        if (showPhone) {
                            Utils.logout();
                        } else {
                            Intent intent = new Intent();
                            // Passes the phone received from the previous step back, so the caller
                            // can refill its login form.
                            intent.putExtra(ForgetPasswordOneActivity.EXTRA_PHONE, getIntent().getStringExtra(ForgetPasswordOneActivity.EXTRA_PHONE));
                            intent.putExtra(ForgetPasswordOneActivity.EXTRA_COUNTRY_CODE, countryCode);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        if (finishRequest(requestId)) {
                            passwordError.setText(strMsg);
                        }
                    }

                    // Unlocks the form if neither onSuccess nor onFailure already did.
                    @Override
                    public void onFinish() {
                        finishRequest(requestId);
                    }
                });
    }

    /**
     * Null checks allow the call even when the views were never bound.
     */
    private void clearPasswords() {
        if (passwordInput != null) passwordInput.setText("");
        if (repeatPasswordInput != null) repeatPasswordInput.setText("");
    }

    private void setSubmitting(boolean submitting) {
        this.submitting = submitting;
        confirm.setEnabled(!submitting);
        passwordInput.setEnabled(!submitting);
        repeatPasswordInput.setEnabled(!submitting);
        showPassword.setEnabled(!submitting);
        showRepeatPassword.setEnabled(!submitting);
    }

    private void togglePassword(EditText editText, ImageButton button) {
        // True when the text is currently masked, so this call reveals it and marks the button
        // selected.
        boolean visible = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        int cursor = editText.getSelectionStart();
        editText.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Restores the caret after the transformation changes. getSelectionStart returns -1 with
        // no selection, so it is clamped to 0.
        editText.setSelection(Math.max(0, cursor));
        button.setSelected(visible);
        button.setContentDescription(getString(visible ? R.string.reset_hide_password : R.string.reset_show_password));
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_forget_password_2);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            showPhone = bundle.getBoolean("isShowPhone");
            // The country code passes through LoginActivity.normalizeCountryCode before use.
            countryCode = LoginActivity.normalizeCountryCode(bundle.getString("countryCode"));
        }

        if (showPhone) {
            phoneText.setVisibility(View.VISIBLE);
            phoneLine.setVisibility(View.VISIBLE);
            // Needs a logged-in trainer in UserInfoManager; the SMS mode never reads it.
            phoneText.setText(UserInfoManager.getInstance().getTrainer().getPhone());
            passwordDescription.setText(R.string.reset_logged_in_description);
        } else {
            smsToken = PreferUtils.getToken(aty);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setTitle(getString(R.string.reset_new_password_title));
        titleBar.setWhiteTheme();
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to either field clears the last error shown.
                passwordError.setText("");
            }
        };
        passwordInput.addTextChangedListener(watcher);
        repeatPasswordInput.addTextChangedListener(watcher);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Ignores all clicks, including the eye toggles, while a reset is running.
        if (submitting) return;
        switch (v.getId()) {
            case R.id.btn_show_password:
                togglePassword(passwordInput, showPassword);
                break;
            case R.id.btn_show_confirm_password:
                togglePassword(repeatPasswordInput, showRepeatPassword);
                break;

            case R.id.tv_confirm:
                //完成

                if (!ResetPasswordCodeSession.isValidPassword(passwordInput.getText().toString())) {
                    passwordError.setText(R.string.reset_password_rule);
                    return;
                }
                if (!passwordInput.getText().toString().equals(repeatPasswordInput.getText().toString())) {
                    passwordError.setText(R.string.reset_password_mismatch);
                    return;
                }

                resetPassword();
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        finish();
    }

    @Override
    public void finish() {
        // Makes any pending reset callback fail its id check once the screen is leaving.
        requestId++;
        // Only in SMS mode, and only if the stored token still equals the one read at open. A
        // token saved by some other flow in between is left alone.
        if (!showPhone && smsToken != null && smsToken.equals(PreferUtils.getToken(aty))) {
            PreferUtils.setToken(aty, "");
            AppContext.clearOss();
        }
        clearPasswords();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Repeats the invalidation and wiping for a destroy that does not pass through finish.
        requestId++;
        clearPasswords();
        super.onDestroy();
    }
}
