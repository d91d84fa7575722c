/*
 * Completes a two-factor sign-in: it receives the phone from LoginActivity, requests an SMS code
 * at most once per 60 seconds using a timestamp kept in preferences, and sends the entered code
 * for verification. On success it stores the same token, user JSON, phone and center id that a
 * normal login stores, picks the main or second registration screen, and closes both itself and
 * LoginActivity. The countdown timer and view binding live with the activity and are released in
 * onDestroy, and each network success callback returns early once the binding is gone.
 */
package com.tortelin.trainer.ui.notLogged;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tortelin.trainer.R;
import com.tortelin.trainer.databinding.LoginVerifyCodeBinding;
import com.tortelin.trainer.domain.LoginInfo;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.http.LoginProtectRequest;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.ui.IndexActivity;
import com.tortelin.trainer.ui.notLogged.register.RegisterTwoActivity;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.CodeCountTimer;

public class LoginVerifyActivity extends BaseActivity {
    LoginVerifyCodeBinding binding;
    String phone;
    /**
     * Counts down 60 seconds in one-second ticks on the code button, and is started only after a
     * code request succeeds.
     */
    private CodeCountTimer countTimer;

    @Override
    protected void onDestroy() {
        // Cancelled before teardown so a running countdown stops updating the button. The binding
        // is then nulled, which the success callbacks check.
        if (countTimer != null) {
            countTimer.cancel();
        }
        super.onDestroy();
        binding = null;
    }

    @Override
    public void setRootView() {
        binding = LoginVerifyCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * The caller must be a BaseActivity, since the cast is unchecked. The phone travels in the
     * bundle under the key that initData reads.
     */
    public static void getNewInstance(Activity activity, String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        ((BaseActivity) activity).showActivity(activity, LoginVerifyActivity.class, bundle);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);

        binding.btnCode.setOnClickListener(this::widgetClick);
        binding.tvConfirm.setOnClickListener(this::widgetClick);
        binding.ivBack.setOnClickListener(this::widgetClick);
    }

    @Override
    public void initData() {
        super.initData();
        // The timer is created before any request can start it.
        countTimer = new CodeCountTimer(binding.btnCode, 60000L, 1000L);

        phone = getIntent().getStringExtra("phone");

        binding.tvPhone.setText("验证码发送至" + getPhone(phone));

        // The send timestamp is stored globally, not per phone, so reopening this screen within 60
        // seconds of any send shows the masked number without requesting a new code.
        if (DateUtils.compareSecsDiff(PreferUtils.getSendSmsTs()) > 60) {
            getCode();
        } else {
            binding.tvPhone.setText("验证码发送至" + getPhone(phone));
        }
    }

    private void getCode() {
        // The timestamp is saved before the request, so a failed send still starts the 60-second
        // wait.
        PreferUtils.setSendSmsTs(System.currentTimeMillis());

        ServerApiManager.getInstance().getCodeForResetPassword(aty, phone, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (binding == null) {
                    return;
                }
                binding.tvPhone.setText("验证码已发送至" + getPhone(phone));
                countTimer.start();
            }
        });
    }

    // Masks the phone number, keeping the first three and last two digits
    private String getPhone(String phone) {
        // For example, 12345678901 becomes 123******01.
        return phone.substring(0, 3) + "******" + phone.substring(phone.length() - 2);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_code:
                // Mirrors the check in initData: a tap within 60 seconds of the last send only
                // shows a rate-limit toast.
                if (DateUtils.compareSecsDiff(PreferUtils.getSendSmsTs()) < 60) {
                    ViewInject.toast("发送短信频繁，请稍候再试");
                    return;
                }

                getCode();
                break;

            case R.id.tv_confirm:
                if (StringUtils.isEmpty(binding.edtCode.getText().toString())) {
                    ViewInject.toast(getString(R.string.error_invalid_code));
                    return;
                }

                verifySmsCode();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void verifySmsCode() {
        // The code is trimmed before sending; widgetClick has already rejected an empty field.
        LoginProtectRequest.getInstance().secondAuthLogin(aty, phone, binding.edtCode.getText().toString().trim(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (binding == null) {
                    return;
                }
                LoginInfo info = JsonUtils.object(t, LoginInfo.class);
                PreferUtils.setToken(aty, info.getToken());
                PreferUtils.setUserInfo(aty, t);
                PreferUtils.setPhone(aty, phone);
                PreferUtils.setCenterId(aty, info.getAccount().getOtherInfoInCenter().getCenterId());

                UserInfoManager.getInstance().setLoginInfoEmpty();
                if (info.getLastLoginTime() != null) {
                    showActivity(aty, IndexActivity.class);
                } else {
                    showActivity(aty, RegisterTwoActivity.class);
                }

                dialogDismiss();
                // LoginActivity stays on the stack while this screen runs, so it is closed here
                // explicitly before this screen finishes.
                KJActivityStack.create().finishActivity(LoginActivity.class);
                finish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }
        });
    }
}
