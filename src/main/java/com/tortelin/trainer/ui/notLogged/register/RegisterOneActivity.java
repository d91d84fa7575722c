/*
 * Runs the first registration screen: it collects the phone, country code, SMS code, password and
 * an optional invite code. "Get code" sends an SMS request, and a 60-second countdown on the
 * button starts only after the server accepts it. A successful register saves the returned token
 * and trainer JSON and starts the storage client. It then opens RegisterTwoActivity and closes
 * this screen. The country code comes from preferences and changes through a ChooseAreaCodeEvent
 * on EventBus, which is saved back. The subscription is made in initData and removed in onDestroy.
 */
package com.tortelin.trainer.ui.notLogged.register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.base.Url;
import com.tortelin.trainer.event.ChooseAreaCodeEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.ui.WebViewActivity;
import com.tortelin.trainer.ui.addTrainee.AreaCodeActivity;
import com.tortelin.trainer.ui.notLogged.LoginActivity;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.widget.CodeCountTimer;
import com.tortelin.trainer.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterOneActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titleBar;
    @BindView(id = R.id.edt_phone)
    private EditText edt_phone;
    @BindView(id = R.id.edt_code)
    private EditText edt_code;
    @BindView(id = R.id.edt_password)
    private EditText edt_password;
    @BindView(id = R.id.btn_code, click = true)
    private Button btn_code;
    @BindView(id = R.id.btn_register, click = true)
    private Button btn_register;
    @BindView(id = R.id.edt_invite_code)
    private EditText edt_invite_code;
    @BindView(id = R.id.tv_protocol, click = true)
    private TextView tv_protocol;
    @BindView(id = R.id.ll_country_code, click = true)
    private LinearLayout llCountryCode;
    @BindView(id = R.id.tv_country_code)
    private TextView tvCountryCode;

    private CodeCountTimer countTimer;
    /**
     * Overwritten in initData by the saved value after normalizeCountryCode.
     */
    private String countryCode = "+86";

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_register_1);
    }

    @Override
    public void initData() {
        super.initData();
        // Drives btn_code for 60000 ms with a tick every 1000 ms; onDestroy cancels it.
        countTimer = new CodeCountTimer(btn_code, 60 * 1000L, 1000L);
        countryCode = LoginActivity.normalizeCountryCode(PreferUtils.getLoginCountryCode(aty));
        tvCountryCode.setText(countryCode);
        // Registered here and unregistered in onDestroy, so area-code picks reach onEvent only
        // while the screen lives.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setTitle(getTitle().toString());
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getCode() {
        // The phone is trimmed to match the check in widgetClick; the selected country code is
        // sent with it.
        ServerApiManager.getInstance().getCodeForRegister(aty, edt_phone.getText().toString().trim(), countryCode, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                ViewInject.toast(getString(R.string.be_careful_msg));
                // The countdown starts only on success, so after a failure the button can be
                // pressed again at once.
                countTimer.start();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }
        });
    }

    private void register() {
        // The phone is trimmed, while the code, password and invite code are sent exactly as
        // typed; the invite code may be empty.
        ServerApiManager.getInstance().register(aty, edt_phone.getText().toString().trim(), edt_code.getText().toString(), edt_password.getText().toString(), edt_invite_code.getText().toString(), countryCode, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    JSONObject jsonObj = new JSONObject(data);
                    // optString gives an empty string when a key is missing, so a reply without
                    // the token stores "" rather than throwing.
                    PreferUtils.setToken(aty, jsonObj.optString("X-AUTH-TOKEN"));
                    PreferUtils.setUserInfo(aty, jsonObj.optString("trainer"));
                    // The profile step uploads the photo: the storage client starts with the new session.
                    UserInfoManager.getInstance().setLoginInfoEmpty();
                    AppContext.initOssIfNeeded(UserInfoManager.getInstance().getLoginInfo().getOssAKConfig(), UserInfoManager.getInstance().getCenterId());
                    showActivity(aty, RegisterTwoActivity.class);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_code:
                // The phone is checked against the selected country code before any SMS request is
                // sent.
                if (!StringUtils.isPhone(countryCode, edt_phone.getText().toString().trim())) {
                    ViewInject.toastError(getString(R.string.error_invalid_phone));
                } else {
                    getCode();
                }
                break;
            case R.id.ll_country_code:
                AreaCodeActivity.getNewInstance(aty, countryCode, -1L);
                break;
            case R.id.btn_register:
                // Checks run in order, phone, then code, then password, and the first failure
                // shows its message and stops. Only a minimum password length of 6 is enforced
                // here.
                if (!StringUtils.isPhone(countryCode, edt_phone.getText().toString().trim())) {
                    ViewInject.toastError(getString(R.string.error_invalid_phone));
                } else if (StringUtils.isEmpty(edt_code.getText().toString())) {
                    ViewInject.toastError(getString(R.string.error_invalid_phone));
                } else if (edt_password.getText().toString().length() < 6) {
                    ViewInject.toastError(getString(R.string.error_invalid_password));
                } else {
                    register();
                }
                break;
            case R.id.tv_protocol:
                Bundle bundle = new Bundle();
                // Opens the agreement page in the in-app web view with a localized title.
                bundle.putString(WebViewActivity.TITLE, getString(R.string.register_protocol_3));
                bundle.putString(WebViewActivity.URL, Url.getAgreementUrl());
                showActivity(aty, WebViewActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscribe
    public void onEvent(ChooseAreaCodeEvent event) {
        // Normalizes the picked code, shows it, and saves it so the next open of this screen
        // starts with it.
        countryCode = LoginActivity.normalizeCountryCode(event.getCode());
        tvCountryCode.setText(countryCode);
        PreferUtils.setLoginCountryCode(aty, countryCode);
    }

    @Override
    protected void onDestroy() {
        // Null check covers a destroy before initData created the timer.
        if (countTimer != null) {
            countTimer.cancel();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
