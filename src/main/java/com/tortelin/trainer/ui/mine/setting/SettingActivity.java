/*
 * Runs a trainer's settings screen: rows that open profile, schedule settings and about screens, a
 * version check, leaving the current center, logout, and a login-protection switch kept in step
 * with the server. The switch position alone decides the status text, icon and tinted background
 * drawn by setLoginProtectStatus. initWidget loads the saved state through getSecondAuthStatus,
 * and user toggles go back through setSecondAuthStatus, which restores the old position if the
 * request fails. dispatchTouchEvent counts rapid touches anywhere on the screen and, in debug
 * builds, opens a dialog that rewrites the static base address held in Url. Quitting a center ends
 * in the same logout as the logout row.
 */
package com.tortelin.trainer.ui.mine.setting;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.base.Url;
import com.tortelin.trainer.domain.AppUpgradeInfo;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.SystemTool;
import com.tortelin.trainer.http.LoginProtectRequest;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.UpgradeActivity;
import com.tortelin.trainer.ui.mine.PersonInfoActivity;
import com.tortelin.trainer.ui.schedule.ScheduleSettingActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.noober.background.drawable.DrawableCreator;

public class SettingActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.rl_user_info, click = true)
    private RelativeLayout rl_user_info;
    @BindView(id = R.id.rl_schedule_setting, click = true)
    private RelativeLayout rl_schedule_setting;
    @BindView(id = R.id.rl_about, click = true)
    private RelativeLayout rl_about;
    @BindView(id = R.id.rl_check_version, click = true)
    private RelativeLayout rl_check_version;
    @BindView(id = R.id.rl_quit_center, click = true)
    private RelativeLayout rl_quit_center;
    @BindView(id = R.id.tv_logout, click = true)
    private TextView tv_logout;
    @BindView(id = R.id.tv_close_account, click = true)
    private TextView tv_close_account;
    @BindView(id = R.id.tv_version)
    private TextView tv_version;

    @BindView(id = R.id.switch_login_protect)
    private Switch switchLoginProtect;
    @BindView(id = R.id.tv_login_protect_status)
    private TextView tvLoginProtectStatus;
    @BindView(id = R.id.iv_login_protect_status)
    private ImageView ivLoginProtectStatus;
    @BindView(id = R.id.ll_login_protect_status)
    private LinearLayout llLoginProtectStatus;

    /**
     * Time in ms of the previous ACTION_DOWN. It starts at 0, so the first touch is always more
     * than 500 ms later and resets count.
     */
    private long exitTime = 0;
    /**
     * Number of quick touches in the current run, each within 500 ms of the one before.
     */
    private int count = 0;

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titlebar.setWhiteTheme();
        tv_version.setText(String.format(getString(R.string.current_version), SystemTool.getAppVersionName(aty)));
        // The schedule row stays only when the trainer's account has in-app reservation setup
        // enabled.
        if (!UserInfoManager.getInstance().getTrainer().getEnableAppSetupReservation()) {
            rl_schedule_setting.setVisibility(View.GONE);
        }
        // The close-account row is made visible only when the trainer's phone matches one of these
        // two fixed numbers; for every other account this code leaves it as the layout sets it.
        if (UserInfoManager.getInstance().getTrainer().getPhone().equals("13800000001") || UserInfoManager.getInstance().getTrainer().getPhone().equals("13800000002")) {
            tv_close_account.setVisibility(View.VISIBLE);
        }
        // Paints the status from the switch's current position before the server reply arrives;
        // getSecondAuthStatus paints it again once the reply comes in.
        setLoginProtectStatus();
        switchLoginProtect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This listener also fires for setChecked calls made in code, namely the server
                // load and the failure revert. Those happen while the switch is not pressed and
                // return here, so only a user toggle sends a request and a loaded value is never
                // written back.
                if (!buttonView.isPressed()) {
                    return;
                }
                // Sends the new position; on failure a toast is shown and the switch returns to
                // its previous position.
                setSecondAuthStatus();
                // Paints the new position at once, without waiting for the server reply.
                setLoginProtectStatus();
            }
        });
        // Issued after the listener is attached; the press check above keeps this reply's
        // setChecked from being sent back to the server.
        getSecondAuthStatus();
    }

    /**
     * Checked shows "已开启" with a green check icon; unchecked shows "未开启" with an orange warning
     * icon.
     */
    private void setLoginProtectStatus() {
        if (switchLoginProtect.isChecked()) {
            tvLoginProtectStatus.setText("已开启");
            tvLoginProtectStatus.setTextColor(Color.parseColor("#ff00B42A"));
            ivLoginProtectStatus.setImageResource(R.mipmap.ic_check_green_5);
        } else {
            tvLoginProtectStatus.setText("未开启");
            tvLoginProtectStatus.setTextColor(Color.parseColor("#ffFF7D00"));
            ivLoginProtectStatus.setImageResource(R.mipmap.ic_warning_6);
        }

        // The background uses the same hue as the text at alpha 0x1f (about 12% opacity) with 2 dp
        // corners, so it switches colour with the state.
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(aty, 2))
                .setSolidColor(Color.parseColor(switchLoginProtect.isChecked() ? "#1f00B42A" : "#1fFF7D00"))
                .build();
        llLoginProtectStatus.setBackground(drawable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Hidden gesture: a touch within 500 ms of the previous one adds to count, a longer gap
        // resets it to 0. In debug builds the dialog opens once count passes 10, so on the 12th
        // quick touch, and again on every further quick touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 判断两次点击的时间间隔（默认0.5秒）
            if ((System.currentTimeMillis() - exitTime) > 500) {
                count = 0;
            } else {
                count++;
                if (count > 10 && Utils.isApkInDebug(aty)) {
                    inputDialog();
                }
            }
            // Updated on every down, quick or not, so each 500 ms window counts from the latest
            // touch, not from the first touch in the run.
            exitTime = System.currentTimeMillis();
        }
        // Always passes the event on, so the counting never takes touches away from the rest of
        // the screen.
        return super.dispatchTouchEvent(event);
    }

    private void checkUpgrade() {
        ServerApiManager.getInstance().getAppUpdateInfo(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                AppUpgradeInfo upgradeInfo = JsonUtils.object(json, AppUpgradeInfo.class);
                // Treats the install as current when the server's versionCode is equal or lower.
                // For example, server 12 against installed 12 shows "已是最新版本", while server 13
                // opens UpgradeActivity with the parsed info.
                if (upgradeInfo.getVersionCode() <= SystemTool.getAppVersionCode(AppContext.mCtx)) {
                    ViewInject.toast("已是最新版本");
                } else {
                    UpgradeActivity.getNewInstance(aty, upgradeInfo);
                }
            }
        });
    }

    public void getSecondAuthStatus() {
        LoginProtectRequest.getInstance().getSecondAuthStatus(
                aty,
                new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toast(strMsg);
                    }

                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        if (switchLoginProtect != null) {
                            // The body must be exactly the text "true" to check the switch; any
                            // other body, such as "false" or "TRUE", leaves it unchecked.
                            switchLoginProtect.setChecked(json.equals("true"));
                            // setChecked from code does not get past the listener's press check,
                            // so the status is painted here instead.
                            setLoginProtectStatus();
                        }
                    }
                });
    }

    public void setSecondAuthStatus() {
        // Read before the request so the failure handler can restore the opposite position.
        final boolean checked = switchLoginProtect.isChecked();
        LoginProtectRequest.getInstance().setSecondAuthStatus(
                aty,
                checked,
                new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toast(strMsg);
                        if (switchLoginProtect != null) {
                            // Puts the switch back to !checked. For example, a user who turns
                            // protection on and whose request fails sees it off again, with the
                            // status painted to match.
                            switchLoginProtect.setChecked(!checked);
                            setLoginProtectStatus();
                        }
                    }

                    @Override
                    public void onSuccess(String json) {
                        // On success the switch already shows the new position, so nothing else is
                        // needed.
                        super.onSuccess(json);
                    }
                });
    }

    // Lets the server address be edited, or swapped with the backup address on cancel
    public Dialog inputDialog() {
        final Dialog dialog = UIHelper.create().baseDialog(aty, R.layout.dialog_input);
        final EditText edt_address = (EditText) dialog.findViewById(R.id.edt_ip);
        Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) dialog.findViewById(R.id.btn_confirm);
        // Fills the field with the current base address and puts the cursor at its end.
        edt_address.setText(Url.BASE_URL);
        edt_address.setSelection(Url.BASE_URL.length());
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel swaps BASE_URL and BASE_URL_2, so a second cancel brings back the first
                // address. Both are static, so any later request that reads Url.BASE_URL in this
                // process uses the new value.
                dialog.cancel();
                String temp = Url.BASE_URL;
                Url.BASE_URL = Url.BASE_URL_2;
                Url.BASE_URL_2 = temp;
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stores the edited text exactly as entered, with no checks, as the new base
                // address.
                Url.BASE_URL = edt_address.getText().toString();
                dialog.cancel();
            }
        });
        return dialog;
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Only views bound with click = true are expected here, and each case matches one of those
        // ids.
        switch (v.getId()) {
            case R.id.rl_user_info:
                showActivity(aty, PersonInfoActivity.class);
                break;
            case R.id.rl_schedule_setting:
                showActivity(aty, ScheduleSettingActivity.class);
                break;
            case R.id.rl_about:
                showActivity(aty, AboutUsActivity.class);
                break;
            case R.id.rl_check_version:
                checkUpgrade();
                break;
            case R.id.rl_quit_center:
                // Leaving the center starts only after the confirmation dialog calls finish.
                UIHelper.create().getQuitCenterDialog(aty, new CallBack() {
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        quitCenter();
                    }
                });
                break;
            case R.id.tv_logout:
                logout();
                break;
            case R.id.tv_close_account:
                showProgressDialog();
                ServerApiManager.getInstance().getAppUpdateInfo(aty, new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toast(strMsg);
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        dialogDismiss();
                        ViewInject.toast("已发送验证码");
                        UIHelper.create().getInputDialog(aty, "", "验证码", "请输入验证码", true, new CallBack() {
                            @Override
                            public void finish(String str) {
                                ViewInject.toast("验证码错误");
                            }
                        });
                    }
                });
                break;
        }
    }

    public void quitCenter() {
        // Sends the center id held by UserInfoManager. On success the session ends through the
        // same logout as the logout row; on failure only a toast shows and the user stays signed
        // in.
        ServerApiManager.getInstance().quitCenter(aty, UserInfoManager.getInstance().getCenterId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                logout();
            }
        });
    }

    public void logout() {
        // All logout work is left to Utils.logout; this method only makes it available to the
        // logout row and to quitCenter.
        Utils.logout();
    }

}
