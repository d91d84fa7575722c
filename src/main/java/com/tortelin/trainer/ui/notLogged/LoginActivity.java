/*
 * Runs the phone-and-password sign-in screen: initData fills the phone and area code from
 * preferences and shared app state, widgetClick checks the agreement box, phone format, a
 * forced-account match and password length before login sends the request, and a successful
 * response is stored in preferences before moving to the main or second registration screen. The
 * area code comes from three places (saved preferences, a ChooseAreaCodeEvent from EventBus and
 * the password-reset result), and each passes through normalizeCountryCode first. A two-factor
 * failure hands the phone on to LoginVerifyActivity. The EventBus registration made in initData is
 * released in onDestroy.
 */
package com.tortelin.trainer.ui.notLogged;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.base.Url;
import com.tortelin.trainer.domain.LoginInfo;
import com.tortelin.trainer.event.ChooseAreaCodeEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.IndexActivity;
import com.tortelin.trainer.ui.PdfWebViewActivity;
import com.tortelin.trainer.ui.WebViewActivity;
import com.tortelin.trainer.ui.addTrainee.AreaCodeActivity;
import com.tortelin.trainer.ui.notLogged.forgetPwd.ForgetPasswordOneActivity;
import com.tortelin.trainer.ui.notLogged.register.RegisterOneActivity;
import com.tortelin.trainer.ui.notLogged.register.RegisterTwoActivity;
import com.tortelin.trainer.utils.KeyboardUtils;
import com.tortelin.trainer.utils.PhoneUtils;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {
    /**
     * Login is refused while this is unchecked, and its state is written to preferences on every
     * change.
     */
    @BindView(id = R.id.cb_agreement)
    private CheckBox cb_agreement;
    // UI references.
    @BindView(id = R.id.password)
    private EditText mPasswordView;
    @BindView(id = R.id.phone)
    private EditText mPhoneView;
    @BindView(id = R.id.tv_area_code)
    private TextView tvAreaCode;
    /**
     * Fields bound with click = true are routed to widgetClick by their view id.
     */
    @BindView(id = R.id.ll_area_code, click = true)
    private View llAreaCode;
    @BindView(id = R.id.tv_agreement, click = true)
    private TextView tv_agreement;
    @BindView(id = R.id.tv_privacy_agreement, click = true)
    private TextView tv_privacy_agreement;
    @BindView(id = R.id.tv_forget_pwd, click = true)
    private TextView tv_forget_pwd;
    @BindView(id = R.id.tv_register, click = true)
    private TextView tv_register;
    @BindView(id = R.id.tv_app_name, click = true)
    private TextView tv_app_name;
    @BindView(id = R.id.tv_login, click = true)
    private TextView tv_login;

    public ClientConfiguration conf;
    public OSSCredentialProvider credentialProvider;

    /**
     * Request code that ties the password-reset screen's result back to onActivityResult.
     */
    private static final int REQUEST_RESET_PASSWORD = 2106;

    /**
     * Sends the credentials through ServerApiManager with a progress dialog shown. The callbacks
     * run later, so the phone is captured as final for use in them. The caller has already
     * validated the phone and password.
     */
    private void login(final String phone, String pwd, String countryCode) {
        KeyboardUtils.hideSoftInput(aty);

        showProgressDialog();
        ServerApiManager.getInstance().login(aty, phone, pwd, countryCode, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                // Parses the response once and stores both the token and the full JSON, so later
                // screens can read the user from preferences. The center id is read through the
                // account's center info.
                LoginInfo info = JsonUtils.object(t, LoginInfo.class);
                PreferUtils.setToken(aty, info.getToken());
                PreferUtils.setUserInfo(aty, t);
                PreferUtils.setPhone(aty, phone);
                PreferUtils.setCenterId(aty, info.getAccount().getOtherInfoInCenter().getCenterId());

                // Resets UserInfoManager's cached login info only after the new values are stored.
                UserInfoManager.getInstance().setLoginInfoEmpty();
                // A null last login time marks a first sign-in, which goes to the second
                // registration step instead of the main screen.
                if (info.getLastLoginTime() != null) {
                    showActivity(aty, IndexActivity.class);
                } else {
                    showActivity(aty, RegisterTwoActivity.class);
                }

                dialogDismiss();
                // Finishing removes the login screen so going back does not return to it.
                finish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
                // A failure whose message contains the two-factor verification text is not shown
                // as an error. Instead the phone is passed to LoginVerifyActivity, which completes
                // the sign-in with an SMS code.
                if (strMsg.contains("双因子验证")) {
                    LoginVerifyActivity.getNewInstance(aty, phone);
                } else {
                    ViewInject.toast(strMsg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });

    }



    /**
     * Accepts only a plus sign followed by one or more digits across the whole string, and falls
     * back to +86 otherwise. For example, +852 is kept, while 852, a lone + and null all become
     * +86.
     */
    public static String normalizeCountryCode(String raw) {
        if (raw == null || raw.length() == 0 || !raw.matches("\\+\\d+")) {
            return "+86";
        }
        return raw;
    }

    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);
        // Registered here and unregistered in onDestroy, so onEvent receives area-code choices
        // while the screen lives.
        EventBus.getDefault().register(this);
        tvAreaCode.setText(normalizeCountryCode(PreferUtils.getLoginCountryCode(aty)));
        mPhoneView.setText(PreferUtils.getPhone(aty));

        // Clears AppContext.isLogout 500 ms after setup rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppContext.isLogout = false;
            }
        }, 500);

        // A non-empty AppContext.coachPadTrainerPhone overrides the saved phone, and the login
        // click later refuses any other number.
        if (!TextUtils.isEmpty(AppContext.coachPadTrainerPhone)) {
            mPhoneView.setText(AppContext.coachPadTrainerPhone);
        }

        // The saved state is applied before the listener is attached, so restoring it does not
        // write back to preferences.
        cb_agreement.setChecked(PreferUtils.getAcceptAgreementLogin(aty));        //是否勾选同意协议
        cb_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferUtils.setAcceptAgreementLogin(aty, isChecked);
            }
        });

        // This is a separate one-time flag from the checkbox: the policy dialog keeps appearing on
        // each setup until its callback reports acceptance.
        if (!PreferUtils.getAcceptAgreement(aty)) {
            //需要弹出窗口提示政策
            UIHelper.create().getAgreementDialog(aty, new CallBack() {
                @Override
                public void finish(String string) {
                    super.finish(string);
                    PreferUtils.setAcceptAgreement(aty, true);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reset that returns data is applied. The reset phone and code replace
        // the fields, the old password is cleared, and both values are saved so the next launch
        // starts with them.
        if (requestCode == REQUEST_RESET_PASSWORD && resultCode == RESULT_OK && data != null) {
            String resetPhone = data.getStringExtra(ForgetPasswordOneActivity.EXTRA_PHONE);
            String resetCountryCode = normalizeCountryCode(data.getStringExtra(ForgetPasswordOneActivity.EXTRA_COUNTRY_CODE));
            mPhoneView.setText(resetPhone);
            tvAreaCode.setText(resetCountryCode);
            mPasswordView.setText("");
            PreferUtils.setPhone(aty, resetPhone);
            PreferUtils.setLoginCountryCode(aty, resetCountryCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Normalizes the chosen code before showing and saving it, so a malformed code from the picker
     * becomes +86.
     */
    @Subscribe
    public void onEvent(ChooseAreaCodeEvent event) {
        String countryCode = normalizeCountryCode(event.getCode());
        tvAreaCode.setText(countryCode);
        PreferUtils.setLoginCountryCode(aty, countryCode);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.ll_area_code:
                // The chosen code comes back as a ChooseAreaCodeEvent to onEvent, not through an
                // activity result.
                AreaCodeActivity.getNewInstance(aty, tvAreaCode.getText().toString(), -1L);
                break;

            case R.id.tv_agreement:
                PdfWebViewActivity.getNewInstance(aty, "用户协议", "https://files.example/AppUpdate/service-terms.pdf");
                break;
            case R.id.tv_privacy_agreement:
                WebViewActivity.startActivity(aty, "隐私协议", Url.getAgreementUrl());
                break;
            case R.id.tv_forget_pwd:
                // Pre-fills the reset screen with the trimmed phone and normalized code, and
                // starts it for a result so onActivityResult can copy back what was reset.
                Intent intent = new Intent(aty, ForgetPasswordOneActivity.class);
                intent.putExtra(ForgetPasswordOneActivity.EXTRA_PHONE, mPhoneView.getText().toString().trim());
                intent.putExtra(ForgetPasswordOneActivity.EXTRA_COUNTRY_CODE, normalizeCountryCode(tvAreaCode.getText().toString()));
                startActivityForResult(intent, REQUEST_RESET_PASSWORD);
                break;
            case R.id.tv_register:
                showActivity(aty, RegisterOneActivity.class);
                break;

            case R.id.tv_app_name:
                // In debug builds only, tapping the app name lets the server base URL be switched
                // at runtime and saved in preferences.
                if (Utils.isApkInDebug(aty)) {
                    // Debug builds only: "label url" entries for switching the server
                    final String[] urls = {"产品 https://www.product-server.example", "dev1 http://10.0.0.5", "dev2 http://10.0.0.32",
                            "dev3 http://10.0.0.84", "dev4 http://10.0.0.12", "dev5 http://10.0.0.116",
                            "dev6 http://10.0.0.216", "dev6 http://10.0.0.66", "dev7 http://10.0.0.69", "自定义 1"};
                    UIHelper.create().getItemDialog(urls, "当前服务器：" + Url.BASE_URL, aty, new CallBack() {
                        @Override
                        public void finish(int index) {
                            super.finish(index);
                            String s = urls[index];
                            // Each entry is a label and a value separated by one space, so strs[1]
                            // is the URL. The value 1 on the last entry selects a free-form
                            // address instead.
                            String[] strs = s.split(" ");
                            String url = strs[1];

                            if (url.equals("1")) {
                                // A custom address is kept only when it is non-empty; it then
                                // replaces BASE_URL whole and is persisted.
                                UIHelper.create().getInputDialog(aty, "http://10.0.0.", "服务器地址和端口", "", false, new CallBack() {
                                    @Override
                                    public void finish(String string) {
                                        super.finish(string);
                                        if (!TextUtils.isEmpty(string)) {
                                            Url.BASE_URL = string;
                                            PreferUtils.setUrl(AppContext.mCtx, Url.BASE_URL);
                                        }
                                    }
                                });
                            } else {
                                // BASE_URL changes at once. An entered port is appended as
                                // host:port, an empty port leaves the plain URL, and the result is
                                // saved either way.
                                Url.BASE_URL = url;
                                UIHelper.create().getInputDialog(aty, "", "输入端口", "", new CallBack() {
                                    @Override
                                    public void finish(String string) {
                                        super.finish(string);
                                        if (!TextUtils.isEmpty(string)) {
                                            Url.BASE_URL = Url.BASE_URL + ":" + string;
                                        }
                                        PreferUtils.setUrl(AppContext.mCtx, Url.BASE_URL);
                                    }
                                });
                            }
                        }
                    });

                }
                break;

            case R.id.tv_login:
                // The checks run in order and each stops at its first failure: agreement box,
                // phone format for the area code, forced-account match, then a password of at
                // least six characters.
                if (cb_agreement.isChecked()) {
                    final String phone = mPhoneView.getText().toString().trim();
                    String countryCode = normalizeCountryCode(tvAreaCode.getText().toString());
                    String errorMsg = PhoneUtils.getPhoneValidationMessage(countryCode, phone);
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ViewInject.toastError(errorMsg);
                        return;
                    }
                    // When a required phone is set and differs from the entry, login is blocked.
                    // The dialog's integer-result callback finishes this screen, while its
                    // string-result callback does nothing more.
                    if (!TextUtils.isEmpty(AppContext.coachPadTrainerPhone) && !AppContext.coachPadTrainerPhone.equals(phone)) {
                        UIHelper.create().getHintDialog(KJActivityStack.create().topActivity(), "检测到您登录的账号不一致，请登录账号：" + AppContext.coachPadTrainerPhone,
                                "确认", "返回教练派", new CallBack() {
                                    @Override
                                    public void finish(String string) {
                                        super.finish(string);
                                    }

                                    @Override
                                    public void finish(int code) {
                                        super.finish(code);
                                        aty.finish();
                                    }
                                });

                        return;
                    }
                    // Length is checked on the untrimmed text, and the untrimmed password is what
                    // gets sent.
                    if (StringUtils.isEmpty(mPasswordView.getText().toString()) || mPasswordView.getText().toString().length() < 6) {
                        ViewInject.toastError(getString(R.string.error_invalid_password));
                        return;
                    }

                    login(phone, mPasswordView.getText().toString(), countryCode);
                } else {
                    ViewInject.toast("还未勾选用户协议和隐私协议");
                }
                break;

        }
    }
}
