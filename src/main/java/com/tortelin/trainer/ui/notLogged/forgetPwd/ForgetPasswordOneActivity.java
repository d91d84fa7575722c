/*
 * Drives a two-route password reset for a phone number. In SMS mode it requests and checks a
 * text-message code, stores the returned auth token, then hands off to ForgetPasswordTwoActivity
 * and forwards its successful result. In reset-code mode it checks a typed code, keeps the
 * returned ticket and expiry in a ResetPasswordCodeSession, and swaps the verification panel for a
 * new-password panel with a live expiry countdown. Each network call takes a request id from the
 * session, and while one is pending every input is disabled and clicks are ignored. The country
 * code comes from the intent or saved preferences and is changed through an EventBus event from
 * the area-code picker.
 */
package com.tortelin.trainer.ui.notLogged.forgetPwd;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.event.ChooseAreaCodeEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.ui.addTrainee.AreaCodeActivity;
import com.tortelin.trainer.ui.notLogged.LoginActivity;
import com.tortelin.trainer.utils.KeyboardUtils;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.CodeCountTimer;
import com.tortelin.trainer.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordOneActivity extends BaseActivity {

  /**
   * Request code for the SMS route's follow-up screen; onActivityResult matches only this code.
   */
  private static final int REQUEST_SMS_PASSWORD = 2107;

  /**
   * Extra keys read in initData to prefill the form, and reused as keys in the result intent after
   * a successful reset-code submission.
   */
  public static final String EXTRA_PHONE = "resetPasswordPhone";
  public static final String EXTRA_COUNTRY_CODE = "resetPasswordCountryCode";


  //-----------------------------------Views--------------------------------------------------------

  @BindView(id = R.id.titleBar) private TitleBar titleBar;

  @BindView(click = true, id = R.id.ll_country_code) private View countryCodePanel;

  @BindView(id = R.id.tv_country_code) private TextView countryCodeText;

  @BindView(id = R.id.edt_phone) private EditText phoneInput;

  //-----------------------------------Verification area--------------------------------------------

  @BindView(id = R.id.ll_verification) private View verificationPanel;

  @BindView(click = true, id = R.id.tab_sms) private TextView smsTab;

  @BindView(click = true, id = R.id.tab_reset_code) private TextView resetCodeTab;

  @BindView(id = R.id.line_sms) private View smsLine;

  @BindView(id = R.id.line_reset_code) private View resetCodeLine;

  @BindView(id = R.id.tv_code_error) private TextView codeError;

  @BindView(id = R.id.edt_code) private EditText codeInput;

  @BindView(id = R.id.ll_reset_code_help) private View resetCodeHelp;

  @BindView(click = true, id = R.id.btn_code) private Button btnCode;

  @BindView(click = true, id = R.id.tv_switch_mode) private TextView switchMode;

  @BindView(click = true, id = R.id.tv_next) private TextView next;

  //-----------------------------------Password area------------------------------------------------

  @BindView(id = R.id.ll_set_password) private View passwordPanel;

  @BindView(id = R.id.tv_ticket_countdown) private TextView ticketCountdown;

  @BindView(id = R.id.edt_password) private EditText newPassword;

  @BindView(id = R.id.edt_repeat_password) private EditText confirmPassword;

  @BindView(click = true, id = R.id.btn_show_password) private ImageButton showPassword;

  @BindView(click = true, id = R.id.btn_show_confirm_password) private ImageButton showConfirmPassword;

  @BindView(id = R.id.tv_password_error) private TextView passwordError;

  @BindView(click = true, id = R.id.tv_confirm) private TextView confirm;

  //-----------------------------------Fields-------------------------------------------------------

  private CodeCountTimer countTimer;

  /**
   * Shared state for both routes: whether a request is in flight, and after a reset code is
   * accepted, the phone, country code, ticket and expiry bound to it.
   */
  private final ResetPasswordCodeSession session = new ResetPasswordCodeSession();
  /**
   * Posts the countdown runnable to the main thread once a second while the password panel is
   * shown; every exit path removes pending callbacks.
   */
  private final Handler countdownHandler = new Handler(Looper.getMainLooper());
  private final Runnable countdown = new Runnable() {
    @Override
    public void run() { updateCountdown(); }
  };

  /**
   * Used until initData replaces it with the intent extra or the saved login country code.
   */
  private String countryCode = "+86";
  /**
   * False means SMS mode, true means reset-code mode; changeMode is the only place that flips it.
   */
  private boolean resetCodeMode;
  /**
   * True from a successful SMS send until the CodeCountTimer finishes; it keeps the send button
   * disabled on its own, apart from the pending-request flag.
   */
  private boolean smsCountingDown;

  //------------------------------------------------------------------------------------------------

  @Override
  public void setRootView() { setContentView(R.layout.activity_forget_password_1); }

  @Override
  public void initData() {
    super.initData();
    // The intent extra wins only when present; otherwise the saved preference is used, and either
    // value is normalised before display.
    countryCode =
        LoginActivity.normalizeCountryCode(getIntent().getStringExtra(EXTRA_COUNTRY_CODE) != null
            ? getIntent().getStringExtra(EXTRA_COUNTRY_CODE)
            : PreferUtils.getLoginCountryCode(aty));
    countryCodeText.setText(countryCode);
    phoneInput.setText(getIntent().getStringExtra(EXTRA_PHONE));
  }

  @Override
  public void initWidget() {
    super.initWidget();
    Utils.setWhiteTheme(aty);
    titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
    titleBar.setWhiteTheme();
    titleBar.setLeftListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) { onBackPressedSupport(); }
    });
    EventBus.getDefault().register(this);

    // Editing the phone drops any typed code, since a code belongs to one number; clearing
    // codeInput also fires the code watcher below.
    watchText(phoneInput, new Runnable() {
      @Override
      public void run() {
        codeInput.setText("");
        codeError.setText("");
        updateControls();
      }
    });
    watchText(codeInput, new Runnable() {
      @Override
      public void run() {
        codeError.setText("");
        updateControls();
      }
    });
    watchText(newPassword, new Runnable() {
      @Override
      public void run() { passwordError.setText(""); }
    });
    watchText(confirmPassword, new Runnable() {
      @Override
      public void run() { passwordError.setText(""); }
    });

    // Mode is rendered before step, so the code field already has the right length filter and hint
    // before its panel becomes visible.
    renderMode();
    renderStep();
  }

  @Override
  public void widgetClick(View v) {
    super.widgetClick(v);
    // While a request is pending, every click handled here is ignored, including the password
    // show/hide toggles and the confirm button.
    if (session.isRequesting()) {
      return;
    }
    switch (v.getId()) {
      case R.id.ll_country_code:
        AreaCodeActivity.getNewInstance(aty, countryCode, -1L);
        break;
      case R.id.tab_sms:
        changeMode(false);
        break;
      case R.id.tab_reset_code:
        changeMode(true);
        break;
      case R.id.tv_switch_mode:
        changeMode(!resetCodeMode);
        break;
      case R.id.btn_code:
        // A toast is shown instead of a request when DateUtils.compareSecsDiff on the stored
        // last-send timestamp is under 60; the timestamp is saved only after a successful send, so
        // it also limits sends made from earlier visits.
        if (DateUtils.compareSecsDiff(PreferUtils.getSendSmsTs()) < 60L) {
          ViewInject.toast("\u53d1\u9001\u77ed\u4fe1\u9891\u7e41\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5");
        } else if (validatePhone()) {
          getCode();
        }
        break;
      case R.id.tv_next:
        if (!validatePhone()) {
          break;
        }
        // In reset-code mode an invalid code does nothing here because updateControls already
        // keeps the button disabled; SMS mode only rejects an empty code.
        if (resetCodeMode) {
          if (ResetPasswordCodeSession.isValidCode(codeInput.getText().toString())) {
            verifyResetCode();
          }
        } else if (StringUtils.isEmpty(codeInput.getText().toString())) {
          ViewInject.toast(getString(R.string.error_invalid_code));
        } else {
          verifySmsCode();
        }
        break;
      case R.id.btn_show_password:
        togglePassword(newPassword, showPassword);
        break;
      case R.id.btn_show_confirm_password:
        togglePassword(confirmPassword, showConfirmPassword);
        break;
      case R.id.tv_confirm:
        submitPassword();
        break;
      default:
        break;
    }
  }

  @Subscribe
  public void onEvent(ChooseAreaCodeEvent event) {
    // Ignored while a request is pending or once a ticket is held, because the ticket is bound to
    // the phone and country code given to session.verify.
    if (session.isRequesting() || session.isVerified()) {
      return;
    }
    String selectedCode = LoginActivity.normalizeCountryCode(event.getCode());
    // The typed code is cleared only when the selection actually changes the country code; the
    // selection is saved as the login country code either way.
    if (!countryCode.equals(selectedCode)) {
      codeInput.setText("");
    }
    countryCode = selectedCode;
    countryCodeText.setText(countryCode);
    PreferUtils.setLoginCountryCode(aty, countryCode);
    codeError.setText("");
    updateControls();
  }

  //-----------------------------------Lifecycle----------------------------------------------------

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a RESULT_OK from the SMS route's follow-up screen is forwarded, with its data
    // unchanged; any other result leaves this screen open.
    if (requestCode == REQUEST_SMS_PASSWORD && resultCode == RESULT_OK) {
      setResult(RESULT_OK, data);
      finish();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Recomputes from the wall clock, so time spent paused still counts against the ticket and an
    // expiry during the pause is caught at once.
    updateCountdown();
  }

  @Override
  protected void onPause() {
    countdownHandler.removeCallbacks(countdown);
    super.onPause();
  }

  @Override
  public void onBackPressedSupport() {
    // In the password step, back returns to code entry with no message instead of leaving the
    // screen.
    if (session.isVerified()) {
      returnToVerification("");
    } else {
      finish();
    }
  }

  @Override
  public void finish() {
    // Clearing the session here drops the ticket on every exit, including the finish after a
    // successful submission.
    session.clear();
    countdownHandler.removeCallbacks(countdown);
    super.finish();
  }

  @Override
  protected void onDestroy() {
    session.clear();
    countdownHandler.removeCallbacks(countdown);
    if (countTimer != null) {
      countTimer.cancel();
    }
    // Null checks guard against destruction before the views were bound; the typed password text
    // is wiped from the fields.
    if (newPassword != null) {
      newPassword.setText("");
    }
    if (confirmPassword != null) {
      confirmPassword.setText("");
    }
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  //-----------------------------------Mode and step------------------------------------------------

  private void changeMode(boolean adminCode) {
    // Returning early on the same mode keeps a tab tap on the active tab from clearing the typed
    // code and session.
    if (resetCodeMode == adminCode) {
      return;
    }
    // Switching modes drops any pending or verified session state and the typed code, since each
    // mode checks a different kind of code.
    session.clear();
    resetCodeMode = adminCode;
    codeInput.setText("");
    codeError.setText("");
    renderMode();
  }

  private void renderMode() {
    smsTab.setSelected(!resetCodeMode);
    resetCodeTab.setSelected(resetCodeMode);
    smsLine.setVisibility(resetCodeMode ? View.INVISIBLE : View.VISIBLE);
    resetCodeLine.setVisibility(resetCodeMode ? View.VISIBLE : View.INVISIBLE);
    btnCode.setVisibility(resetCodeMode ? View.GONE : View.VISIBLE);
    resetCodeHelp.setVisibility(resetCodeMode ? View.VISIBLE : View.GONE);
    // A reset code is capped at 8 characters and an SMS code at 6; setFilters replaces any earlier
    // filters rather than adding to them.
    codeInput.setFilters(new InputFilter[]{
        new InputFilter.LengthFilter(resetCodeMode ? 8 : 6)
    });
    codeInput.setHint(resetCodeMode ? R.string.reset_code_hint : R.string.reset_sms_hint);
    next.setText(resetCodeMode ? R.string.reset_code_verify : R.string.next);
    switchMode.setText(resetCodeMode ? R.string.reset_use_sms : R.string.reset_use_admin_code);
    updateControls();
  }

  private void renderStep() {
    boolean verified = session.isVerified();
    verificationPanel.setVisibility(verified ? View.GONE : View.VISIBLE);
    passwordPanel.setVisibility(verified ? View.VISIBLE : View.GONE);
    titleBar.setTitle(getString(verified ? R.string.reset_new_password_title
        : R.string.reset_forgot_title));
    KeyboardUtils.hideSoftInput(aty);
    updateControls();
  }

  /**
   * Pairs with finishRequest: each network call keeps the id returned here and passes it back in
   * every callback.
   */
  private int beginRequest() {
    int requestId = session.beginRequest();
    updateControls();
    return requestId;
  }

  private boolean finishRequest(int requestId) {
    // Returns false when the screen is going away or the session rejects the id, and each callback
    // then stops without touching the UI.
    if (isFinishing() || isDestroyed() || !session.finishRequest(requestId)) {
      return false;
    }
    updateControls();
    return true;
  }

  private void updateControls() {
    boolean enabled = !session.isRequesting();
    phoneInput.setEnabled(enabled);
    codeInput.setEnabled(enabled);
    countryCodePanel.setEnabled(enabled);
    smsTab.setEnabled(enabled);
    resetCodeTab.setEnabled(enabled);
    switchMode.setEnabled(enabled);
    // The send button needs both no pending request and no running SMS countdown.
    btnCode.setEnabled(enabled && !smsCountingDown);
    // Read as enabled && (!resetCodeMode || (valid phone && valid code)): in SMS mode Next is
    // enabled whenever no request is pending, and in reset-code mode it also needs a valid phone
    // for the current country code and a valid code.
    next.setEnabled(enabled && (!resetCodeMode
        || StringUtils.isPhone(countryCode, phoneInput.getText().toString().trim())
        && ResetPasswordCodeSession.isValidCode(codeInput.getText().toString())));
    newPassword.setEnabled(enabled);
    confirmPassword.setEnabled(enabled);
    showPassword.setEnabled(enabled);
    showConfirmPassword.setEnabled(enabled);
    confirm.setEnabled(enabled);
  }

  private void togglePassword(EditText input, ImageButton button) {
    // True when the field is currently masked, so this call unmasks it and marks the button
    // selected.
    boolean visible = input.getTransformationMethod() instanceof PasswordTransformationMethod;
    int selectionStart = input.getSelectionStart();
    input.setTransformationMethod(visible
        ? HideReturnsTransformationMethod.getInstance()
        : PasswordTransformationMethod.getInstance());
    // The cursor position is read before and restored after, because swapping the transformation
    // method can move it; Math.max turns a -1 start into 0.
    input.setSelection(Math.max(0, selectionStart));
    button.setSelected(visible);
    button.setContentDescription(getString(visible
        ? R.string.reset_hide_password : R.string.reset_show_password));
  }

  private void updateCountdown() {
    countdownHandler.removeCallbacks(countdown);
    // Runs only in the password step, so calls from onResume or after a failure do nothing during
    // code entry.
    if (!session.isVerified() || isFinishing()) {
      return;
    }
    long remaining = session.remainingMillis(System.currentTimeMillis());
    // At zero with a request still pending, the screen keeps showing 0:00 and rechecks each second
    // rather than leaving mid-request.
    if (remaining == 0L && !session.isRequesting()) {
      returnToVerification(getString(R.string.reset_ticket_expired));
      return;
    }
    // Rounds up to whole seconds, so 61500 ms gives (61500 + 999) / 1000 = 62 and displays 1
    // minute 2 seconds, and 1 ms still shows 0:01.
    long seconds = (remaining + 999L) / 1000L;
    ticketCountdown.setText(getString(R.string.reset_ticket_remaining, seconds / 60L, seconds % 60L));
    countdownHandler.postDelayed(countdown, 1000L);
  }

  /**
   * Drops the ticket and puts the password panel back to its initial state: empty fields, masked
   * text and unselected toggles. The message is shown in the code error line, and an empty string
   * leaves no message.
   */
  private void returnToVerification(String message) {
    session.clear();
    countdownHandler.removeCallbacks(countdown);
    codeInput.setText("");
    newPassword.setText("");
    confirmPassword.setText("");
    newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    confirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    showPassword.setSelected(false);
    showConfirmPassword.setSelected(false);
    showPassword.setContentDescription(getString(R.string.reset_show_password));
    showConfirmPassword.setContentDescription(getString(R.string.reset_show_password));
    passwordError.setText("");
    codeError.setText(message);
    renderStep();
  }

  //-----------------------------------Network requests---------------------------------------------

  private boolean validatePhone() {
    // The phone is trimmed and checked against the current country code; on failure the error goes
    // to the code error line, not to a toast.
    if (StringUtils.isPhone(countryCode, phoneInput.getText().toString().trim())) {
      return true;
    }
    codeError.setText(R.string.error_invalid_phone);
    return false;
  }

  private void getCode() {
    final int requestId = beginRequest();
    ServerApiManager.getInstance().getCodeForResetPassword(aty,
        phoneInput.getText().toString().trim(), countryCode, new HttpCallBack() {
          @Override
          public void onSuccess(String result) {
            if (!finishRequest(requestId)) {
              return;
            }
            // The send timestamp is stored only on success, so a failed request does not trigger
            // the 60 check in widgetClick.
            PreferUtils.setSendSmsTs(System.currentTimeMillis());
            ViewInject.toast(getString(R.string.be_careful_msg));
            smsCountingDown = true;
            if (countTimer != null) {
              countTimer.cancel();
            }
            // Any earlier timer is cancelled first so that two timers never drive the button; the
            // new one runs 60000 ms in 1000 ms steps, and its onFinish clears smsCountingDown.
            countTimer = new CodeCountTimer(btnCode, 60000, 1000) {
              @Override
              public void onFinish() {
                super.onFinish();
                smsCountingDown = false;
                updateControls();
              }
            };
            countTimer.start();
            updateControls();
          }

          @Override
          public void onFailure(int code, String message) {
            if (finishRequest(requestId)) {
              ViewInject.toast(message);
            }
          }

          @Override
          public void onFinish() { finishRequest(requestId); }
        });
  }

  private void verifySmsCode() {
    final int requestId = beginRequest();
    ServerApiManager.getInstance().verifySmsCode(aty, phoneInput.getText().toString().trim(),
        codeInput.getText().toString(), countryCode, new HttpCallBack() {
          @Override
          public void onSuccess(String result) {
            if (!finishRequest(requestId)) {
              return;
            }
            try {
              JSONObject data = new JSONObject(result);
              // optString stores an empty token when the key is missing instead of failing.
              PreferUtils.setToken(aty, data.optString("X-AUTH-TOKEN"));
              Intent intent = new Intent(aty, ForgetPasswordTwoActivity.class);
              // The country code goes under the literal key "countryCode", not EXTRA_COUNTRY_CODE,
              // while the phone uses EXTRA_PHONE.
              intent.putExtra("countryCode", countryCode);
              intent.putExtra(EXTRA_PHONE, phoneInput.getText().toString().trim());
              startActivityForResult(intent, REQUEST_SMS_PASSWORD);
              codeInput.setText("");
            } catch (JSONException e) {
              codeError.setText(R.string.reset_response_error);
            }
          }

          @Override
          public void onFailure(int code, String message) {
            if (finishRequest(requestId)) {
              ViewInject.toast(message);
            }
          }

          @Override
          public void onFinish() { finishRequest(requestId); }
        });
  }

  private void verifyResetCode() {
    // Phone and country code are captured before the call, so the ticket is recorded against the
    // values that were actually sent.
    final String phone = phoneInput.getText().toString().trim();
    final String verifyCountryCode = countryCode;
    final int requestId = beginRequest();
    ServerApiManager.getInstance().verifyResetPasswordCode(aty, phone, countryCode,
        codeInput.getText().toString(), new HttpCallBack() {
          @Override
          public void onSuccess(String result) {
            if (!finishRequest(requestId)) {
              return;
            }
            try {
              JSONObject data = new JSONObject(result);
              // Both keys are required: a missing ticket or expireTs throws JSONException and
              // shows the response-error message. A false return from verify is shown as an
              // expired ticket.
              boolean accepted = session.verify(phone, verifyCountryCode,
                  data.getString("ticket"), data.getLong("expireTs"), System.currentTimeMillis());
              if (!accepted) {
                returnToVerification(getString(R.string.reset_ticket_expired));
                return;
              }
              codeInput.setText("");
              renderStep();
              // Starts the one-second loop right away, since onResume will not run again to start
              // it.
              updateCountdown();
            } catch (JSONException e) {
              returnToVerification(getString(R.string.reset_response_error));
            }
          }

          @Override
          public void onFailure(int code, String message) {
            if (!finishRequest(requestId)) {
              return;
            }
            // The code is cleared only when the server message exactly matches the expired-code
            // string; every other message leaves it for editing.
            if (getString(R.string.reset_code_expired).equals(message)) {
              codeInput.setText("");
            }
            codeError.setText(message);
          }

          @Override
          public void onFinish() { finishRequest(requestId); }
        });
  }

  private void submitPassword() {
    // The ticket is checked before the password rules, so an expired ticket never shows a password
    // error.
    if (!session.isVerified() || session.remainingMillis(System.currentTimeMillis()) == 0L) {
      returnToVerification(getString(R.string.reset_ticket_expired));
      return;
    }
    String password = newPassword.getText().toString();
    if (!ResetPasswordCodeSession.isValidPassword(password)) {
      passwordError.setText(R.string.reset_password_rule);
      return;
    }
    if (!password.equals(confirmPassword.getText().toString())) {
      passwordError.setText(R.string.reset_password_mismatch);
      return;
    }

    final int requestId = beginRequest();
    ServerApiManager.getInstance().submitResetPasswordByCode(aty, session.getPhone(),
        session.getTicket(), password, new HttpCallBack() {
          @Override
          public void onSuccess(String result) {
            if (!finishRequest(requestId)) {
              return;
            }
            // The result is built before finish(), because finish clears the session that holds
            // the phone and country code.
            Intent intent = new Intent();
            intent.putExtra(EXTRA_PHONE, session.getPhone());
            intent.putExtra(EXTRA_COUNTRY_CODE, session.getCountryCode());
            setResult(RESULT_OK, intent);
            // The stored token is emptied and AppContext.clearOss is called before finishing.
            PreferUtils.setToken(aty, "");
            AppContext.clearOss();
            ViewInject.toast(getString(R.string.reset_password_done));
            finish();
          }

          @Override
          public void onFailure(int code, String message) {
            if (!finishRequest(requestId)) {
              return;
            }
            // Only these two exact messages send the user back to code entry; any other failure
            // keeps the ticket and the typed passwords.
            if (getString(R.string.reset_ticket_expired).equals(message)
                || getString(R.string.reset_account_disabled).equals(message)) {
              returnToVerification(message);
            } else {
              passwordError.setText(message);
              // Restarts the countdown loop now that no request is pending, so a ticket that ran
              // out during the call leads back to code entry.
              updateCountdown();
            }
          }

          @Override
          public void onFinish() { finishRequest(requestId); }
        });
  }

  /**
   * Only afterTextChanged is used, so programmatic setText calls fire the callback just as typing
   * does.
   */
  private void watchText(EditText input, final Runnable changed) {
    input.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable s) { changed.run(); }
    });
  }
}
