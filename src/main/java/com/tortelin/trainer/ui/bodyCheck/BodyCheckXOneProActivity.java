/*
 * Fetches a trainee's body-check report from a chosen device's platform, or first binds the
 * trainee to that platform by scanning a code. initWidget reads the trainee and device extras,
 * registers for EventBus, and picks the title and hint image. The scan button opens
 * ScannerActivity, and its result comes back as a BodyCheckScanResultEvent filtered by device
 * type. For WS2 a scan starts an automatic chain on the main handler, guarded by isWs2AutoPolling:
 * bind, wait five seconds, request the report, and retry on a no-data reply. For other types a
 * scan only binds, and a report fetched through get-data is posted as ShowOneXProEvent before the
 * screen finishes.
 */
package com.tortelin.trainer.ui.bodyCheck;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.body.BodyCheckDeviceType;
import com.tortelin.trainer.domain.body.BodyCheckDeviceUiHelper;
import com.tortelin.trainer.domain.body.TraineeBodyCheck2;
import com.tortelin.trainer.event.body.BodyCheckScanResultEvent;
import com.tortelin.trainer.event.body.ShowOneXProEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.BodyCheckRequest;
import com.tortelin.trainer.widget.TitleBar;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BodyCheckXOneProActivity extends BaseActivity {
    public static final String EXTRA_TRAINEE_ID = "traineeId";
    public static final String EXTRA_PHONE = "phone";
    public static final String EXTRA_BIRTHDAY = "birthday";
    public static final String EXTRA_HEIGHT = "height";
    public static final String EXTRA_DEVICE_TYPE = "deviceType";
    /**
     * Number of no-data replies that are retried. The counter starts at 0 and the 21st no-data
     * reply ends polling, so at most 21 report requests are made.
     */
    private static final int WS2_MAX_NO_DATA_RETRY_COUNT = 20;
    /**
     * Delay after a successful bind or a no-data reply before the next report request; 21 requests
     * mean at least 105 s of polling before giving up.
     */
    private static final long WS2_REPORT_DELAY_MS = 5000L;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_intro)
    ImageView ivIntro;
    @BindView(R.id.tv_scan)
    TextView tvScan;

    /**
     * Stays 0 when the extras are missing, because Bundle.getLong defaults to 0; it is sent as-is
     * with every request.
     */
    long traineeId;
    private String phone;
    private String birthday;
    private double height;
    /**
     * Defaults to YJ both when there are no extras and when the extra is absent; scan events and
     * requests are matched against this value.
     */
    private int deviceType = BodyCheckDeviceType.YJ;
    /**
     * Runs the delayed WS2 report requests, so each scheduled request starts on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Pending delayed request, or null when none is queued or the task has already started; cancel
     * uses it to remove the callback.
     */
    private Runnable ws2ReportTask;
    /**
     * True from the WS2 scan result until polling succeeds, fails or is cancelled. Meanwhile it
     * blocks manual get-data and a second scan result, and late callbacks check it to ignore
     * themselves.
     */
    private boolean isWs2AutoPolling;
    /**
     * Records that polling showed the progress dialog, so the dialog is dismissed once and not on
     * a finishing screen.
     */
    private boolean isWs2AutoPollingLoadingVisible;
    /**
     * Counts no-data replies in the current polling run; it is reset on every start and cancel.
     */
    private int ws2NoDataRetryCount;

    @Override
    public void initWidget() {
        super.initWidget();
        // Registered here and unregistered in onDestroy, so scan results are received only while
        // the screen is alive.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeId = bundle.getLong(EXTRA_TRAINEE_ID);
            phone = bundle.getString(EXTRA_PHONE);
            birthday = bundle.getString(EXTRA_BIRTHDAY);
            height = bundle.getDouble(EXTRA_HEIGHT);
            deviceType = bundle.getInt(EXTRA_DEVICE_TYPE, BodyCheckDeviceType.YJ);
        }
        titleBar.setDeepColorTheme();
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        initDeviceUI();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.body_check_x_one_pro);
        ButterKnife.bind(this);
        StatusBarUtil.setColorNoTranslucent(aty, aty.getResources().getColor(R.color.colorPageBg2));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BodyCheckScanResultEvent event) {
        // Ignores scan results from a scanner opened for another device type.
        if (event.getDeviceType() != deviceType) {
            return;
        }
        bindScannedTrainee(event.getResult());
    }

    @OnClick({R.id.tv_get_data, R.id.tv_scan})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.tv_scan) {
            // Binding needs a phone, a birthday and a positive height, so the scanner opens only
            // once all three are present.
            if (!canScanBind()) {
                return;
            }
            ScannerActivity.getNewInstance(aty, ScannerActivity.SCAN_MODE_RAW_URL, deviceType);
        } else {
            // While WS2 polling runs, the manual button does nothing, so no second report request
            // starts alongside the polled one.
            if (deviceType == BodyCheckDeviceType.WS2 && isWs2AutoPolling) {
                return;
            }
            getData();
        }
    }

    /**
     * 获取当前设备的体测报告
     */
    private void getData() {
        // ZK and LW cannot fetch reports here; the user gets a toast and no request is sent.
        if (deviceType == BodyCheckDeviceType.ZK
                || deviceType == BodyCheckDeviceType.LW) {
            ViewInject.toast("当前设备暂未打通取数能力");
            return;
        }
        showProgressDialog();
        BodyCheckRequest.getInstance().getYouJiuAndWsReport(aty, traineeId, BodyCheckDeviceUiHelper.getReportType(deviceType),
                new HttpCallBack() {
                    @Override
                    public void onFailure(int errno, String strMsg) {
                        // A failure message containing the no-data phrase is replaced by a hint to
                        // check that the device and the app use the same client phone number. Any
                        // other message, including an empty one, is shown as it is.
                        if (TextUtils.isEmpty(strMsg) || !strMsg.contains("暂无数据")) {
                            ViewInject.toast(strMsg);
                        } else {
                            ViewInject.toast("暂无数据\n请确认体测仪和教练派的客户手机号一致");
                        }
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        dialogDismiss();
                        // Listeners of ShowOneXProEvent receive the parsed report with the device
                        // type, then this screen closes; nothing here displays the report.
                        TraineeBodyCheck2 traineeBodyCheck2 = JsonUtils.object(t, TraineeBodyCheck2.class);
                        EventBus.getDefault().post(new ShowOneXProEvent(traineeBodyCheck2, deviceType));
                        finish();
                    }
                });
    }

    private void initDeviceUI() {
        tvScan.setVisibility(BodyCheckDeviceUiHelper.isNeedScan(deviceType) ? View.VISIBLE : View.GONE);
        // The five listed types share one hint image and differ only in title; any other value
        // falls to the X-One Pro image and title.
        switch (deviceType) {
            case BodyCheckDeviceType.WS2:
                ivIntro.setImageResource(R.mipmap.ic_vs_hint);
                titleBar.setTitle("维牛2.0体测");
                break;
            case BodyCheckDeviceType.LW:
                ivIntro.setImageResource(R.mipmap.ic_vs_hint);
                titleBar.setTitle("力网体测");
                break;
            case BodyCheckDeviceType.ZK:
                ivIntro.setImageResource(R.mipmap.ic_vs_hint);
                titleBar.setTitle("宅客体测");
                break;
            case BodyCheckDeviceType.WS:
                ivIntro.setImageResource(R.mipmap.ic_vs_hint);
                titleBar.setTitle("Visbody-R Pro3");
                break;
            case BodyCheckDeviceType.HD:
                ivIntro.setImageResource(R.mipmap.ic_vs_hint);
                titleBar.setTitle("海迪体测");
                break;
            default:
                ivIntro.setImageResource(R.mipmap.ic_x_one_pro_hint);
                titleBar.setTitle("X-One Pro");
                break;
        }
    }

    private boolean canScanBind() {
        if (TextUtils.isEmpty(phone)) {
            ViewInject.toast("请先完善手机号");
            return false;
        }
        if (TextUtils.isEmpty(birthday)) {
            ViewInject.toast("请先完善生日");
            return false;
        }
        if (height <= 0) {
            ViewInject.toast("请先完善身高");
            return false;
        }
        return true;
    }

    /**
     * result is the raw scanned text and is passed on as the platform username.
     */
    private void bindScannedTrainee(String result) {
        if (deviceType == BodyCheckDeviceType.WS2) {
            // A duplicate scan result during polling is dropped, so only one chain runs.
            if (isWs2AutoPolling) {
                return;
            }
            startWs2AutoPolling(result);
            return;
        }
        int platform = BodyCheckRequest.getPlatformByDeviceType(deviceType);
        // A platform of 0 from the lookup means this type cannot bind by scan.
        if (platform == 0) {
            ViewInject.toast("当前设备暂不支持扫码绑定");
            return;
        }
        bindUserToBodyCheckPlatform(platform, result);
    }

    /**
     * Single bind request with no polling: success only confirms with a toast, and the report
     * still has to be fetched through the get-data button.
     */
    private void bindUserToBodyCheckPlatform(int platform, String username) {
        showProgressDialog();
        BodyCheckRequest.getInstance().bindUserToBodyCheckPlatform(aty, traineeId, platform,
                username, birthday, height,
                new HttpCallBack() {
                    @Override
                    public void onFailure(int errno, String strMsg) {
                        dialogDismiss();
                        ViewInject.toast(strMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        dialogDismiss();
                        ViewInject.toast("绑定成功");
                    }
                });
    }

    private void startWs2AutoPolling(String username) {
        if (isWs2AutoPolling) {
            return;
        }
        // Clears any leftover task and counter. The call also sets the flag to false, so the flag
        // must be set to true after it.
        cancelWs2AutoPolling();
        isWs2AutoPolling = true;
        ws2NoDataRetryCount = 0;
        isWs2AutoPollingLoadingVisible = true;
        showProgressDialog();
        // The progress dialog stays up through the bind and every retry until finishWs2AutoPolling
        // dismisses it.
        bindWs2Health(username);
    }

    private void bindWs2Health(String username) {
        // The platform is looked up for device type 7 regardless of the field; this path runs only
        // when deviceType is WS2.
        BodyCheckRequest.getInstance().bindUserToBodyCheckPlatform(aty, traineeId,
                BodyCheckRequest.getPlatformByDeviceType(7),
                username, birthday, height,
                new HttpCallBack() {
                    @Override
                    public void onFailure(int errno, String strMsg) {
                        // Replies that arrive after cancel or while the screen is finishing are
                        // ignored, leaving state as cancel left it.
                        if (isFinishing() || !isWs2AutoPolling) {
                            return;
                        }
                        finishWs2AutoPolling();
                        ViewInject.toast(strMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        if (isFinishing() || !isWs2AutoPolling) {
                            return;
                        }
                        // A successful bind does not fetch at once; the first report request waits
                        // WS2_REPORT_DELAY_MS.
                        scheduleWs2ReportRequest();
                    }
                });
    }

    private void scheduleWs2ReportRequest() {
        ws2ReportTask = new Runnable() {
            @Override
            public void run() {
                // Cleared before running, so a later cancel does not try to remove a task that has
                // already fired, and the next schedule can store its own.
                ws2ReportTask = null;
                // Stops a task queued before cancel or finish from sending a request.
                if (isFinishing() || !isWs2AutoPolling) {
                    return;
                }
                getWs2Report();
            }
        };
        mainHandler.postDelayed(ws2ReportTask, WS2_REPORT_DELAY_MS);
    }

    private void getWs2Report() {
        BodyCheckRequest.getInstance().getYouJiuAndWsReport(aty, traineeId,
                BodyCheckDeviceUiHelper.getReportType(7),
                new HttpCallBack() {
                    @Override
                    public void onFailure(int errno, String strMsg) {
                        if (isFinishing() || !isWs2AutoPolling) {
                            return;
                        }
                        // Only a reply containing the no-data phrase is retried; any other
                        // failure, including an empty message, ends polling and shows the message.
                        // With the counter at 19, one more retry is queued and the counter becomes
                        // 20. The next no-data reply then stops polling with a hint to fetch
                        // manually.
                        if (!TextUtils.isEmpty(strMsg) && strMsg.contains("暂无数据")) {
                            if (ws2NoDataRetryCount >= WS2_MAX_NO_DATA_RETRY_COUNT) {
                                finishWs2AutoPolling();
                                ViewInject.toast("网络延迟，请稍候手动点击获取数据按钮");
                                return;
                            }
                            ws2NoDataRetryCount++;
                            scheduleWs2ReportRequest();
                        } else {
                            finishWs2AutoPolling();
                            ViewInject.toast(strMsg);
                        }
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if (isFinishing() || !isWs2AutoPolling) {
                            return;
                        }
                        // Polling ends first so the dialog is dismissed while the screen is not
                        // yet finishing; after finish() the dismiss would be skipped.
                        finishWs2AutoPolling();
                        TraineeBodyCheck2 traineeBodyCheck2 = JsonUtils.object(t, TraineeBodyCheck2.class);
                        EventBus.getDefault().post(new ShowOneXProEvent(traineeBodyCheck2, 7));
                        finish();
                    }
                });
    }

    /**
     * Ends a polling run: stops pending work, then closes the dialog that polling showed.
     */
    private void finishWs2AutoPolling() {
        cancelWs2AutoPolling();
        dismissWs2AutoPollingLoading();
    }

    private void cancelWs2AutoPolling() {
        if (ws2ReportTask != null) {
            mainHandler.removeCallbacks(ws2ReportTask);
            ws2ReportTask = null;
        }
        isWs2AutoPolling = false;
        ws2NoDataRetryCount = 0;
    }

    private void dismissWs2AutoPollingLoading() {
        // On a finishing screen the dialog is not dismissed here, but the flag is still cleared so
        // a later call does nothing.
        if (isWs2AutoPollingLoadingVisible && !isFinishing()) {
            dialogDismiss();
        }
        isWs2AutoPollingLoadingVisible = false;
    }

    @Override
    protected void onDestroy() {
        // Cancelling first drops queued requests, and late HTTP callbacks then see
        // isWs2AutoPolling false and return. Clearing the loading flag keeps any later dismiss
        // from running.
        cancelWs2AutoPolling();
        isWs2AutoPollingLoadingVisible = false;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * aty must be a BaseActivity, because it is cast to call showActivity; the extras written here
     * are the ones initWidget reads back.
     */
    public static void getNewInstance(Activity aty, long traineeId, int deviceType, String phone, String birthday, double height) {
        Bundle bundle = new Bundle();
        bundle.putLong(BodyCheckXOneProActivity.EXTRA_TRAINEE_ID, traineeId);
        bundle.putInt(BodyCheckXOneProActivity.EXTRA_DEVICE_TYPE, deviceType);
        bundle.putString(BodyCheckXOneProActivity.EXTRA_PHONE, phone);
        bundle.putString(BodyCheckXOneProActivity.EXTRA_BIRTHDAY, birthday);
        bundle.putDouble(BodyCheckXOneProActivity.EXTRA_HEIGHT, height);
        ((BaseActivity) aty).showActivity(aty, BodyCheckXOneProActivity.class, bundle);
    }
}
