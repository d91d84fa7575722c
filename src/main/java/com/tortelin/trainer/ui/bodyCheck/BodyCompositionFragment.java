/*
 * Shows and edits the body-composition part of a TraineeBodyCheck: five numeric inputs, a
 * composition photo, and a WebView report that replaces the inputs once a report URL exists.
 * Device entries come from the stored club config and are laid out in a grid. A click picks a
 * photo, opens the Inbody BLE device list, or opens BodyCheckXOneProActivity after checks. BLE
 * data arrives as InBodyDataEvent chunks that are buffered, parsed after a quiet period into an
 * InbodyDataAdd, and uploaded; the returned report URL is then loaded in the WebView. EventBus
 * registration starts in initData and ends in onDestroyView, which also stops scanning and
 * disconnects.
 */
package com.tortelin.trainer.ui.bodyCheck;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.body.BodyCheckDeviceEntryAdapter;
import com.tortelin.trainer.base.BaseFragment2;
import com.tortelin.trainer.base.BaseInbodyBleActivity;
import com.tortelin.trainer.domain.body.BodyCheckDeviceEntry;
import com.tortelin.trainer.domain.body.BodyCheckDeviceEntryFactory;
import com.tortelin.trainer.domain.body.BodyCheckDeviceLocalStore;
import com.tortelin.trainer.domain.body.BodyCheckDeviceType;
import com.tortelin.trainer.domain.body.BodyCheckDeviceUiHelper;
import com.tortelin.trainer.domain.body.ClubFitnessTesterConfig;
import com.tortelin.trainer.domain.body.TraineeBodyCheck;
import com.tortelin.trainer.domain.body.inbody.add.InbodyDataAdd;
import com.tortelin.trainer.enums.SexEnum;
import com.tortelin.trainer.event.DeleteImageEvent;
import com.tortelin.trainer.event.ble.BleConnectStatusEvent;
import com.tortelin.trainer.event.ble.BleScanResultEvent;
import com.tortelin.trainer.event.ble.BleSelectDeviceEvent;
import com.tortelin.trainer.event.ble.BleStartScanEvent;
import com.tortelin.trainer.event.ble.BleStopScanEvent;
import com.tortelin.trainer.event.ble.InBodyDataEvent;
import com.tortelin.trainer.event.ble.InbodySelectDeviceEvent;
import com.tortelin.trainer.event.body.ChoosePhotoEvent;
import com.tortelin.trainer.event.body.ChoosePhotoResultEvent;
import com.tortelin.trainer.event.body.CloseScanInbodyEvent;
import com.tortelin.trainer.event.body.ModifyImageEvent;
import com.tortelin.trainer.event.body.RefreshBodyTraineeInfoEvent;
import com.tortelin.trainer.event.body.ShowInbodyEvent;
import com.tortelin.trainer.event.body.ShowOneXProEvent;
import com.tortelin.trainer.event.body.UpdateClubFitnessTesterConfigEvent;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.KJLoger;
import com.tortelin.trainer.http.ClientAppInfoRequest;
import com.tortelin.trainer.http.InbodyRequest;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.ImagePagerActivity;
import com.tortelin.trainer.ui.ble.BleDeviceListForInBodyActivity;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.InputView4;
import com.chad.library.adapter.base.BaseQuickAdapter;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Parent code reads values back through isValid, isEmpty and isInputEmpty. Callbacks that can run
 * after the view is gone check llInputView or progressbar for null, because ButterKnife unbind
 * clears the bound fields.
 */
public class BodyCompositionFragment extends BaseFragment2 {
    @BindView(R.id.iv_fat_volume)
    InputView4 ivFatVolume;
    @BindView(R.id.iv_water)
    InputView4 ivWater;
    @BindView(R.id.iv_skeletal_muscle)
    InputView4 ivSkeletalMuscle;
    @BindView(R.id.iv_muscle_mass)
    InputView4 ivMuscleMass;
    @BindView(R.id.iv_whr)
    InputView4 ivWhr;
    Unbinder unbinder;
    /**
     * Set by every InBodyDataEvent; the parsing runnable compares the current time against it to
     * tell whether the device has stopped sending.
     */
    private long lastReceiveDataTs = System.currentTimeMillis();
    /**
     * Holds every chunk of the current measurement. The runnable clears it only after it has run
     * past the quiet window, whether parsing succeeded or failed, so the next measurement starts
     * empty.
     */
    StringBuilder sbData = new StringBuilder();
    /**
     * Posts the parsing runnable; onDestroyView removes pending posts so buffered data is not
     * parsed after the views are unbound.
     */
    Handler mHandler = new Handler();
    @BindView(R.id.ll_input_view)
    LinearLayout llInputView;

    @BindView(R.id.rv_body_check_device)
    RecyclerView rvBodyCheckDevice;
    /**
     * Stays null until initDeviceEntryList runs, which is why updateBodyCheckDeviceEntryState and
     * refreshDeviceEntryList return early on null.
     */
    BodyCheckDeviceEntryAdapter bodyCheckDeviceEntryAdapter;

    @BindView(R.id.rl_webview)
    RelativeLayout rlWebview;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Read from the arguments in initData. initUI dereferences it at once, so the fragment has to
     * be created through newInstance with a non-null record.
     */
    TraineeBodyCheck traineeBodyCheck;
    /**
     * The last device chosen through InbodySelectDeviceEvent or BleSelectDeviceEvent. It is passed
     * to the device list screen and, together with the manager state, decides the connected badge.
     */
    ScanResult scanResult;
    boolean isBleBluetooth = true;
    @BindView(R.id.iv)
    ImageView iv;

    /**
     * Stores the record under the "traineeBodyCheck" key, which is the same key initData reads
     * back.
     */
    public static BodyCompositionFragment newInstance(TraineeBodyCheck traineeBodyCheck) {
        Bundle args = new Bundle();
        args.putParcelable("traineeBodyCheck", traineeBodyCheck);
        BodyCompositionFragment fragment = new BodyCompositionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs from onCreateView right after ButterKnife.bind, so every bound view is non-null here.
     * It must run only once per view: a second EventBus register of the same subscriber throws.
     */
    public void initData() {
        pageTitle = "身体测试成分";
        // From here every @Subscribe method in this class receives events until onDestroyView
        // unregisters it.
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        if (args != null) {
            traineeBodyCheck = args.getParcelable("traineeBodyCheck");
        }
        initUI();
        initDeviceEntryList();
        // The chrome client does not use the progressbar; it shows and hides the fragment's
        // progress dialog by load progress.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); //证书错误时不加载页面
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
        // Report pages need images, JavaScript and DOM storage. File access and overview mode are
        // set alongside them.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true); // 设置文件访问
        webView.getSettings().setLoadWithOverviewMode(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // When an Inbody device address was saved earlier, a scan starts here. The
        // BleScanResultEvent handler then selects the matching device automatically.
        if (!TextUtils.isEmpty(PreferUtils.getLastConnectInbodyDevice())) {
            EventBus.getDefault().post(new BleStartScanEvent(true));
        }
    }


    private void initDeviceEntryList() {
        bodyCheckDeviceEntryAdapter = new BodyCheckDeviceEntryAdapter(
                BodyCheckDeviceEntryFactory.createEntries(BodyCheckDeviceLocalStore.getConfig()));
        // The span count equals the number of entries, so all entries sit in one row. Math.max
        // keeps it at least 1, because GridLayoutManager rejects a span count below 1 when the
        // list is empty.
        rvBodyCheckDevice.setLayoutManager(new GridLayoutManager(_mActivity, Math.max(1, bodyCheckDeviceEntryAdapter.getData().size())));
        rvBodyCheckDevice.setAdapter(bodyCheckDeviceEntryAdapter);
        bodyCheckDeviceEntryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can give null for a position outside the data, so the click is ignored
                // in that case.
                BodyCheckDeviceEntry entry = bodyCheckDeviceEntryAdapter.getItem(position);
                if (entry != null) {
                    handleDeviceEntryClick(entry.getDeviceType());
                }
            }
        });
        // Sets the connected badge right away, in case a device was already connected before this
        // view was built.
        updateBodyCheckDeviceEntryState();
    }

    /**
     * Routes a click three ways. The photo entry posts ChoosePhotoEvent with position -1, and that
     * value lets the ChoosePhotoResultEvent handler know the result belongs here. INBODY opens the
     * BLE list with the current scanResult, which may be null. Every other type goes through
     * openBodyCheckDevice, which checks the record first.
     */
    private void handleDeviceEntryClick(int deviceType) {
        // 100: 本地照片
        if (deviceType == BodyCheckDeviceEntryFactory.DEVICE_TYPE_TAKE_PHOTO) {
            EventBus.getDefault().post(new ChoosePhotoEvent(-1));
            return;
        }
        if (deviceType == BodyCheckDeviceType.INBODY) {
            BleDeviceListForInBodyActivity.getNewInstance(_mActivity, scanResult);
            return;
        }
        openBodyCheckDevice(deviceType);
    }

    /**
     * Entry point that the BLE event handlers use to refresh the connected badge after the
     * selection or the connection changes.
     */
    public void setBluetooth() {
        updateBodyCheckDeviceEntryState();
    }

    /**
     * The badge counts as connected only when a device has been selected here and the shared
     * manager also reports a connection. A connection made without a selection in this fragment
     * shows as not connected.
     */
    private void updateBodyCheckDeviceEntryState() {
        if (bodyCheckDeviceEntryAdapter == null) {
            return;
        }
        boolean connected = (scanResult != null && BaseInbodyBleActivity.mIBManager.isConnected());
        bodyCheckDeviceEntryAdapter.setInbodyConnected(connected);
    }

    /**
     * Fills the inputs only for a saved record, that is one with a non-null id. Each non-null
     * value is shown through string concatenation, so a Double 12.5 appears as "12.5". Null values
     * leave the input blank.
     */
    private void initUI() {
        if (traineeBodyCheck.getId() != null) {
            if (traineeBodyCheck.getFat().getValue() != null) {
                ivFatVolume.setText(traineeBodyCheck.getFat().getValue() + "");
            }
            if (traineeBodyCheck.getBodyComposition().getWater() != null) {
                ivWater.setText(traineeBodyCheck.getBodyComposition().getWater() + "");
            }
            if (traineeBodyCheck.getSmm().getValue() != null) {
                ivSkeletalMuscle.setText(traineeBodyCheck.getSmm().getValue() + "");
            }
            if (traineeBodyCheck.getMuscle().getValue() != null) {
                ivMuscleMass.setText(traineeBodyCheck.getMuscle().getValue() + "");
            }
            if (traineeBodyCheck.getWhr().getValue() != null) {
                ivWhr.setText(traineeBodyCheck.getWhr().getValue() + "");
            }
            if (traineeBodyCheck.getCompositionPhoto() != null) {
                setImage(traineeBodyCheck.getCompositionPhoto());
            }
            // The stored Inbody report URL gets "&traineeId=" plus the id appended, which assumes
            // the URL already carries a query string. The inputs are hidden in favour of the
            // report.
            if (!TextUtils.isEmpty(this.traineeBodyCheck.getInbodyRptUrl())) {
                this.llInputView.setVisibility(View.GONE);
                this.rlWebview.setVisibility(View.VISIBLE);
                this.webView.loadUrl(this.traineeBodyCheck.getInbodyRptUrl() + "&traineeId=" + this.traineeBodyCheck.getTraineeId());
            }
            // This runs after the Inbody branch. When both URLs exist, the Yj report is loaded
            // last into the same WebView, and the view is also resized to 550dp.
            if (!TextUtils.isEmpty(this.traineeBodyCheck.getYjRptUrl())) {
                showOneXPro(traineeBodyCheck.getYjRptUrl());
            }
        }

    }

    /**
     * True between onResume and onPause; scan results that arrive while the fragment is paused are
     * ignored.
     */
    boolean isVisible;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.body_check_composition, container, false);
        // Binding has to happen before initData, which uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Order matters. Views are unbound, events stop, and the pending parse is cancelled before the
     * BLE teardown. Exceptions from stopping the scan or disconnecting the static manager are
     * swallowed, so leaving the screen never fails here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacks(runnable);
        try {
            EventBus.getDefault().post(new BleStopScanEvent(true));
            BaseInbodyBleActivity.mIBManager.disconnect();
        } catch (Exception e) {

        }
    }

    /**
     * The back button drops both report links from the record and returns to manual input. The
     * image opens the photo pager for the current composition photo.
     */
    @OnClick({R.id.iv, R.id.iv_back_input})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_input:
                // Ids become null and URLs empty, so initUI and later saves see no report for
                // either device.
                traineeBodyCheck.setInbodyRptId(null);
                traineeBodyCheck.setInbodyRptUrl("");
                traineeBodyCheck.setYjRptId(null);
                traineeBodyCheck.setYjRptUrl("");
                llInputView.setVisibility(View.VISIBLE);
                rlWebview.setVisibility(View.GONE);
                break;
            case R.id.iv:
                ImagePagerActivity.startActivity(_mActivity, traineeBodyCheck.getCompositionPhoto(), true);
                break;
        }
    }

    /**
     * Checks the record's values, not the inputs; isInputEmpty checks the inputs.
     */
    public boolean isEmpty() {
        // The record holds typed values only after isValid has run setVal. Before that, this
        // reflects what initUI loaded or what ShowOneXProEvent wrote. It returns true only when
        // all five values are null.
        if (traineeBodyCheck.getFat().getValue() != null) {
            return false;
        }
        if (traineeBodyCheck.getBodyComposition().getWater() != null) {
            return false;
        }
        if (traineeBodyCheck.getSmm().getValue() != null) {
            return false;
        }
        if (traineeBodyCheck.getMuscle().getValue() != null) {
            return false;
        }
        if (traineeBodyCheck.getWhr().getValue() != null) {
            return false;
        }
        return true;
    }

    /**
     * Returns true only when all five inputs are empty; the record is not read.
     */
    public boolean isInputEmpty() {
        if (!ivFatVolume.isEmpty()) {
            return false;
        }
        if (!ivWater.isEmpty()) {
            return false;
        }
        if (!ivSkeletalMuscle.isEmpty()) {
            return false;
        }
        if (!ivMuscleMass.isEmpty()) {
            return false;
        }
        if (!ivWhr.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Checks format field by field in a fixed order and stops at the first failure with its toast,
     * so only one message is shown. The waist-hip ratio also has to lie in (0, 2] when present:
     * 0.85 passes, while 0 or 2.3 fail. A blank value gives null and skips the range check.
     */
    public boolean isValid() {
        if (!ivFatVolume.isValid()) {
            ViewInject.toast("脂肪量数值格式不正确");
            return false;
        }
        if (!ivWater.isValid()) {
            ViewInject.toast("水分数值格式不正确");
            return false;
        }
        if (!ivSkeletalMuscle.isValid()) {
            ViewInject.toast("骨骼肌数值格式不正确");
            return false;
        }
        if (!ivMuscleMass.isValid()) {
            ViewInject.toast("肌肉量数值格式不正确");
            return false;
        }
        if (!ivWhr.isValid()) {
            ViewInject.toast("腰臀比数值格式不正确");
            return false;
        }
        if (ivWhr.getDblVal() != null) {
            if (ivWhr.getDblVal() <= 0 || ivWhr.getDblVal() > 2) {
                ViewInject.toast("腰臀比数值需在0-2之间");
                return false;
            }
        }
        // The record is written only after every check passes, so a failed call leaves the record
        // unchanged.
        setVal();
        return true;
    }

    /**
     * Copies each input's getDblVal into the record. An input without a value gives null, and that
     * clears the stored value rather than keeping it.
     */
    private void setVal() {
        traineeBodyCheck.getFat().setValue(ivFatVolume.getDblVal());
        traineeBodyCheck.getBodyComposition().setWater(ivWater.getDblVal());
        traineeBodyCheck.getSmm().setValue(ivSkeletalMuscle.getDblVal());
        traineeBodyCheck.getMuscle().setValue(ivMuscleMass.getDblVal());
        traineeBodyCheck.getWhr().setValue(ivWhr.getDblVal());
    }

    private void setInbody120Data(String data) {
        InbodyDataAdd inbodyData = new InbodyDataAdd();
        String[] arr = data.split(",");
        inbodyData.setSex((arr[0].equals("M") ? SexEnum.Man : SexEnum.Woman).getIndex());
        inbodyData.setHeight(Double.parseDouble(arr[1]));
        inbodyData.setAge(Integer.parseInt(arr[2].replace(".0", "")));
        inbodyData.setWeight(Double.parseDouble(arr[3]));
        inbodyData.setProtein(Double.parseDouble(arr[80]));
    }

    /**
     * Returns null instead of throwing when the index is past the end or the text is not a number.
     * A short or malformed record then yields null fields instead of aborting the whole parse; for
     * {"a","72.5"}, index 1 gives 72.5 and index 5 gives null.
     */
    private Double getDoubleVal(String[] arr, int index) {
        Double val = null;
        try {
            val = Double.parseDouble(arr[index]);
        } catch (Exception e) {

        }
        return val;
    }

    /**
     * Strips a trailing ".0" before parsing, so "35.0" gives 35. "35.5" still fails parseInt and
     * gives null, as does an index past the end.
     */
    private Integer getIntVal(String[] arr, int index) {
        Integer val = null;
        try {
            val = Integer.parseInt(arr[index].endsWith(".0") ? arr[index].substring(0, arr[index].length() - 2) : arr[index]);
        } catch (Exception e) {
        }
        return val;
    }

    /**
     * Only results for position -1 belong to this fragment's photo, because that is the position
     * its ChoosePhotoEvent uses. Results for other positions are left for other listeners.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChoosePhotoResultEvent event) {
        if (event.getPos() == -1) {
            traineeBodyCheck.setCompositionPhoto(event.getUrl());
            setImage(traineeBodyCheck.getCompositionPhoto());
        }
    }

    /**
     * Clearing the flag stops the scan-result handler from auto-selecting devices while the screen
     * is not in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    /**
     * Rebuilds the device entries from the stored config on every resume so config changes made
     * elsewhere show up. A visible report is reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        // 按最新配置刷新设备入口
        refreshDeviceEntryList(BodyCheckDeviceLocalStore.getConfig());
        if (rlWebview.getVisibility() == View.VISIBLE) {
            webView.reload();
        }
    }

    /**
     * An empty URL hides the view and loads a transparent placeholder, so an earlier photo does
     * not stay in the ImageView.
     */
    public void setImage(String logo) {
        if (TextUtils.isEmpty(logo)) {
            iv.setVisibility(View.GONE);
            Utils.showImage(_mActivity, iv, R.mipmap.ic_transparent);
        } else {
            iv.setVisibility(View.VISIBLE);
            Utils.showImageNoResize(_mActivity, logo, iv);
        }
    }

    /**
     * The inline progressbar is hidden on every callback, and the fragment's progress dialog is
     * used instead: shown for any progress below 100 and dismissed at 100. The null check covers
     * callbacks that arrive after unbind.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressbar == null) {
                return;
            }
            progressbar.setVisibility(View.GONE);
            if (newProgress == 100) {
                dialogDismiss();
            } else {
                showProgressDialog();
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    private void upload() {
    }

    /**
     * Sends the exception message and the raw buffer to the server. Every callback only calls
     * super, so the outcome does not affect this screen.
     */
    private void uploadError(String e, String raw) {
        ClientAppInfoRequest.getInstance().uploadError(_mActivity, e, raw, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
            }
        });
    }

    /**
     * When the edited image is this fragment's photo, the chooser opens again with position -1, so
     * the replacement comes back through the ChoosePhotoResultEvent handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ModifyImageEvent event) {
        if (event.getUrl().equals(traineeBodyCheck.getCompositionPhoto())) {
            EventBus.getDefault().post(new ChoosePhotoEvent(-1));
        }
    }

    /**
     * Deleting this fragment's photo stores an empty string, and setImage then hides the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeleteImageEvent event) {
        if (event.getUrl().equals(traineeBodyCheck.getCompositionPhoto())) {
            traineeBodyCheck.setCompositionPhoto("");
            setImage(traineeBodyCheck.getCompositionPhoto());
        }
    }

    /**
     * Stores the chosen device and refreshes the badge; the connection itself is not started here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final InbodySelectDeviceEvent event) {
        this.scanResult = event.getScanResult();
        setBluetooth();
    }

    /**
     * Also dismisses the progress dialog that the scan-result handler shows when it auto-selects a
     * device. Because this fragment is registered, it also receives the BleSelectDeviceEvent it
     * posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final BleSelectDeviceEvent event) {
        dialogDismiss();
        this.scanResult = event.getScanResult();
        setBluetooth();
    }

    /**
     * Only refreshes the badge; the state is read from the shared manager, not from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final BleConnectStatusEvent event) {
        setBluetooth();
    }


    /**
     * Debounces chunks. Each chunk is appended, its time is recorded, and the pending parse is
     * reposted for 1000 ms later. With chunks at 0, 300 and 700 ms, the parse runs at about 1700
     * ms, 1000 ms after the last one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final InBodyDataEvent event) {
        lastReceiveDataTs = System.currentTimeMillis();
        sbData.append(event.getData());
        // 数据分多次到达, 停止接收后再统一解析
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 1000);
        KJLoger.debug("InBodyDataEvent:" + event.getData());
    }

    /**
     * Parses the whole buffer as one record in one of two layouts: comma-separated when it
     * contains "AT" and a comma, tab-separated otherwise. Fields read through the helpers become
     * null when missing, but direct indexing of the sex or the first field can throw. Any
     * exception lands in the catch, which toasts and uploads the raw text.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Normally true, because each chunk pushes the run 1000 ms past the last arrival. If
            // it is false, nothing is parsed and the buffer is kept.
            if ((System.currentTimeMillis() - lastReceiveDataTs) > 500) {
                InbodyDataAdd inbodyData = new InbodyDataAdd();
                String[] arr;
                try {
                    // Both checks are on the raw text. A tab record that happens to contain "AT"
                    // and a comma would take this branch.
                    if (sbData.toString().contains("AT") && sbData.toString().contains(",")) {
                        arr = sbData.toString().split(",");
                        // In the comma layout, position 0 is not read and the sex is at 1. Any
                        // value other than "M" is stored as Woman.
                        inbodyData.setSex((arr[1].equals("M") ? SexEnum.Man : SexEnum.Woman).getIndex());
                        // Age, height and weight sit at positions 2, 3 and 4; the normal weight
                        // range follows at 5 (upper) and 6 (lower).
                        inbodyData.setAge(getIntVal(arr, 2));
                        // 身高
                        inbodyData.setHeight(getDoubleVal(arr, 3));
                        // 体重
                        inbodyData.setWeight(getDoubleVal(arr, 4));
                        // 标准体重
                        inbodyData.getWeightNormalRange().setUpper(getDoubleVal(arr, 5));
                        // Positions 7 to 11 are not read; the impedance at 20 Hz covers 12 to 16
                        // and 100 Hz covers 17 to 21, in the order right arm, left arm, trunk,
                        // right leg, left leg.
                        inbodyData.getWeightNormalRange().setLower(getDoubleVal(arr, 6));
                        // twenty HZ Impedance
                        inbodyData.getTwentyHZImpedance().setRightArm(getDoubleVal(arr, 12));
                        inbodyData.getTwentyHZImpedance().setLeftArm(getDoubleVal(arr, 13));
                        inbodyData.getTwentyHZImpedance().setTrunk(getDoubleVal(arr, 14));
                        inbodyData.getTwentyHZImpedance().setRightLeg(getDoubleVal(arr, 15));
                        inbodyData.getTwentyHZImpedance().setLeftLeg(getDoubleVal(arr, 16));

                        // 100HZ Impedance
                        inbodyData.getHundredHZImpedance().setRightArm(getDoubleVal(arr, 17));
                        // Same segment order as the 20 Hz block, five positions later.
                        inbodyData.getHundredHZImpedance().setLeftArm(getDoubleVal(arr, 18));
                        inbodyData.getHundredHZImpedance().setTrunk(getDoubleVal(arr, 19));
                        inbodyData.getHundredHZImpedance().setRightLeg(getDoubleVal(arr, 20));
                        inbodyData.getHundredHZImpedance().setLeftLeg(getDoubleVal(arr, 21));

                        // 骨骼肌
                        inbodyData.setSkeletalMuscleMass(getDoubleVal(arr, 22));
                        // Ranges in this layout are not uniform: skeletal muscle and fat mass give
                        // upper then lower, while water at 29/30 and fat-free mass at 32/33 give
                        // lower then upper.
                        inbodyData.getSkeletalMuscleMassNormalRange().setUpper(getDoubleVal(arr, 23));
                        inbodyData.getSkeletalMuscleMassNormalRange().setLower(getDoubleVal(arr, 24));

                        // 体脂（脂肪量）
                        inbodyData.setBodyFatMass(getDoubleVal(arr, 25));
                        inbodyData.getBodyFatMassNormalRange().setUpper(getDoubleVal(arr, 26));
                        inbodyData.getBodyFatMassNormalRange().setLower(getDoubleVal(arr, 27));

                        // 水分（全身水分）
                        inbodyData.setTotalBodyWater(getDoubleVal(arr, 28));
                        // Lower before upper here, unlike the skeletal muscle and fat mass ranges
                        // above.
                        inbodyData.getTotalBodyWaterNormalRange().setLower(getDoubleVal(arr, 29));
                        inbodyData.getTotalBodyWaterNormalRange().setUpper(getDoubleVal(arr, 30));

                        // 肌肉（去脂组织 除脂体重）
                        inbodyData.setFatFreeMass(getDoubleVal(arr, 31));
                        // Lower before upper, matching water rather than fat mass.
                        inbodyData.getFatFreeMassNormalRange().setLower(getDoubleVal(arr, 32));
                        inbodyData.getFatFreeMassNormalRange().setUpper(getDoubleVal(arr, 33));

                        // bmi
                        inbodyData.setBmi(getDoubleVal(arr, 34));

                        // 体脂率（体脂肪率 PBF）
                        inbodyData.setPercentBodyFat(getDoubleVal(arr, 37));
                        // Positions 35 and 36 after BMI are skipped. Percent body fat is at 37
                        // with upper at 38 and lower at 39.
                        inbodyData.getPercentBodyFatNormalRange().setUpper(getDoubleVal(arr, 38));
                        inbodyData.getPercentBodyFatNormalRange().setLower(getDoubleVal(arr, 39));

                        // 腰臀比
                        inbodyData.setWhr(getDoubleVal(arr, 40));
                        // The waist-hip ratio range is upper then lower. The visceral fat level at
                        // 43 and BMR at 46 are read as integers through getIntVal.
                        inbodyData.getWhrNormalRange().setUpper(getDoubleVal(arr, 41));
                        inbodyData.getWhrNormalRange().setLower(getDoubleVal(arr, 42));

                        // 内脏脂肪等级（VFL）
                        inbodyData.setVfl(getIntVal(arr, 43));

                        // 基础代谢
                        inbodyData.setBmr(getIntVal(arr, 46));
                        // BMR range: lower at 47, upper at 48.
                        inbodyData.getBmrNormalRange().setLower(getDoubleVal(arr, 47));
                        inbodyData.getBmrNormalRange().setUpper(getDoubleVal(arr, 48));

                        // 肌肉分析（肌肉评估）
                        inbodyData.getFatFreeMassComposition().setRightArm(getDoubleVal(arr, 49));
                        // Segment fat-free mass is at 49 to 53 and segment fat mass at 59 to 63,
                        // right arm first; 54 to 58 are skipped.
                        inbodyData.getFatFreeMassComposition().setLeftArm(getDoubleVal(arr, 50));
                        inbodyData.getFatFreeMassComposition().setTrunk(getDoubleVal(arr, 51));
                        inbodyData.getFatFreeMassComposition().setRightLeg(getDoubleVal(arr, 52));
                        inbodyData.getFatFreeMassComposition().setLeftLeg(getDoubleVal(arr, 53));
                        // 脂肪分析（体脂评估）
                        inbodyData.getBodyFatMassComposition().setRightArm(getDoubleVal(arr, 59));
                        inbodyData.getBodyFatMassComposition().setLeftArm(getDoubleVal(arr, 60));
                        inbodyData.getBodyFatMassComposition().setTrunk(getDoubleVal(arr, 61));
                        inbodyData.getBodyFatMassComposition().setRightLeg(getDoubleVal(arr, 62));
                        inbodyData.getBodyFatMassComposition().setLeftLeg(getDoubleVal(arr, 63));

                        // 脂肪分布（体脂率评估）
                        inbodyData.getPercentBodyFatMassComposition().setRightArm(getDoubleVal(arr, 64));
                        // Segment percent body fat is at 64 to 68. Positions 69 to 73 are skipped
                        // before the control values at 74 and 75.
                        inbodyData.getPercentBodyFatMassComposition().setLeftArm(getDoubleVal(arr, 65));
                        inbodyData.getPercentBodyFatMassComposition().setTrunk(getDoubleVal(arr, 66));
                        inbodyData.getPercentBodyFatMassComposition().setRightLeg(getDoubleVal(arr, 67));
                        inbodyData.getPercentBodyFatMassComposition().setLeftLeg(getDoubleVal(arr, 68));

                        // 控制规划 肌肉控制
                        inbodyData.setFatFreeMassControl(getDoubleVal(arr, 74));
                        // 控制规划 脂肪控制
                        inbodyData.setBodyFatMassControl(getDoubleVal(arr, 75));

                        // The score is an integer field; a value like "78.0" still parses through
                        // getIntVal.
                        inbodyData.setInbodyScore(getIntVal(arr, 76));

                        // Protein is at 80 with its range upper at 81 and lower at 82; the name
                        // getProteinNoralRange is used as declared.
                        inbodyData.setProtein(getDoubleVal(arr, 80));
                        inbodyData.getProteinNoralRange().setUpper(getDoubleVal(arr, 81));
                        inbodyData.getProteinNoralRange().setLower(getDoubleVal(arr, 82));
                        // The unparsed text travels with the upload alongside the parsed fields.
                        inbodyData.setRawData(sbData.toString());
                        add(inbodyData);
                    } else {
                        // In the tab layout, position 0 selects the model-specific fields further
                        // down and the sex is at 2. Height, age and weight then follow at 3, 4 and
                        // 5, in a different order than the comma layout.
                        arr = sbData.toString().split("\t");
                        // As in the comma layout, anything other than "M" is stored as Woman.
                        inbodyData.setSex((arr[2].equals("M") ? SexEnum.Man : SexEnum.Woman).getIndex());
                        // 身高
                        inbodyData.setHeight(getDoubleVal(arr, 3));
                        // 年龄
                        inbodyData.setAge(getIntVal(arr, 4));
                        // 体重
                        inbodyData.setWeight(getDoubleVal(arr, 5));
                        // 蛋白质
                        inbodyData.setProtein(getDoubleVal(arr, 15));
                        // 矿物质
                        inbodyData.setMinerals(getDoubleVal(arr, 16));
                        //体脂（也叫脂肪量）
                        inbodyData.setBodyFatMass(getDoubleVal(arr, 17));
                        // 水分（也是全身水分）
                        inbodyData.setTotalBodyWater(getDoubleVal(arr, 18));
                        // 肌肉（去脂组织 除脂体重）
                        inbodyData.setFatFreeMass(getDoubleVal(arr, 19));
                        // 骨骼肌
                        inbodyData.setSkeletalMuscleMass(getDoubleVal(arr, 20));
                        // bmi
                        inbodyData.setBmi(getDoubleVal(arr, 22));
                        // 体脂率（体脂肪率 PBF）
                        inbodyData.setPercentBodyFat(getDoubleVal(arr, 23));
                        // 腰臀比
                        inbodyData.setWhr(getDoubleVal(arr, 24));
                        // 基础代谢
                        inbodyData.setBmr(getIntVal(arr, 27));
                        // 内脏脂肪等级（VFL）
                        inbodyData.setVfl(getIntVal(arr, 36));

                        // Percent segment fat-free mass at 72 to 76 is read for every first field
                        // except one containing "260".
                        if (!arr[0].contains("260")) {
                            inbodyData.getPercentFatFreeMassComposition().setRightArm(getDoubleVal(arr, 72));
                            inbodyData.getPercentFatFreeMassComposition().setLeftArm(getDoubleVal(arr, 73));
                            inbodyData.getPercentFatFreeMassComposition().setTrunk(getDoubleVal(arr, 74));
                            inbodyData.getPercentFatFreeMassComposition().setRightLeg(getDoubleVal(arr, 75));
                            inbodyData.getPercentFatFreeMassComposition().setLeftLeg(getDoubleVal(arr, 76));
                        }

                        // 肌肉分析（肌肉评估）
                        inbodyData.getFatFreeMassComposition().setRightArm(getDoubleVal(arr, 103));
                        // Segment fat-free mass at 103 to 107 and segment fat mass at 108 to 112
                        // are read for every model, right arm first.
                        inbodyData.getFatFreeMassComposition().setLeftArm(getDoubleVal(arr, 104));
                        inbodyData.getFatFreeMassComposition().setTrunk(getDoubleVal(arr, 105));
                        inbodyData.getFatFreeMassComposition().setRightLeg(getDoubleVal(arr, 106));
                        inbodyData.getFatFreeMassComposition().setLeftLeg(getDoubleVal(arr, 107));
                        // 脂肪分析（体脂评估）
                        inbodyData.getBodyFatMassComposition().setRightArm(getDoubleVal(arr, 108));
                        // Same right-arm-first order as the fat-free block just above.
                        inbodyData.getBodyFatMassComposition().setLeftArm(getDoubleVal(arr, 109));
                        inbodyData.getBodyFatMassComposition().setTrunk(getDoubleVal(arr, 110));
                        inbodyData.getBodyFatMassComposition().setRightLeg(getDoubleVal(arr, 111));
                        inbodyData.getBodyFatMassComposition().setLeftLeg(getDoubleVal(arr, 112));

                        // 蛋白质、矿物质
                        inbodyData.getProteinNoralRange().setUpper(getDoubleVal(arr, 147));
                        // Protein and minerals ranges are upper then lower, at 147/148 and
                        // 149/150.
                        inbodyData.getProteinNoralRange().setLower(getDoubleVal(arr, 148));
                        // Minerals range at 149/150, again upper then lower.
                        inbodyData.getMineralsNormalRange().setUpper(getDoubleVal(arr, 149));
                        inbodyData.getMineralsNormalRange().setLower(getDoubleVal(arr, 150));
                        // 标准体重
                        inbodyData.getWeightNormalRange().setUpper(getDoubleVal(arr, 153));
                        // The ranges at 153 to 162 are all upper then lower. The later water and
                        // fat-free ranges at 173 to 176 switch to lower then upper.
                        inbodyData.getWeightNormalRange().setLower(getDoubleVal(arr, 154));
                        // 骨骼肌
                        inbodyData.getSkeletalMuscleMassNormalRange().setUpper(getDoubleVal(arr, 155));
                        inbodyData.getSkeletalMuscleMassNormalRange().setLower(getDoubleVal(arr, 156));
                        // 体脂（脂肪量）
                        inbodyData.getBodyFatMassNormalRange().setUpper(getDoubleVal(arr, 157));
                        // This fat mass range from 157/158 is overwritten in the final fallback
                        // branch, which reads 151/152 instead.
                        inbodyData.getBodyFatMassNormalRange().setLower(getDoubleVal(arr, 158));
                        // 体脂率（体脂肪率 PBF）
                        inbodyData.getPercentBodyFatNormalRange().setUpper(getDoubleVal(arr, 159));
                        inbodyData.getPercentBodyFatNormalRange().setLower(getDoubleVal(arr, 160));
                        // 腰臀比
                        inbodyData.getWhrNormalRange().setUpper(getDoubleVal(arr, 161));
                        inbodyData.getWhrNormalRange().setLower(getDoubleVal(arr, 162));
                        // 水分（也是全身水分）
                        inbodyData.getTotalBodyWaterNormalRange().setLower(getDoubleVal(arr, 173));
                        // Water range: lower at 173, upper at 174.
                        inbodyData.getTotalBodyWaterNormalRange().setUpper(getDoubleVal(arr, 174));
                        // 肌肉（去脂组织 除脂体重）
                        inbodyData.getFatFreeMassNormalRange().setLower(getDoubleVal(arr, 175));
                        // Fat-free mass range: lower at 175, upper at 176.
                        inbodyData.getFatFreeMassNormalRange().setUpper(getDoubleVal(arr, 176));

                        // Target weight and the weight, fat and fat-free controls sit at 203 to
                        // 206; the control order is the reverse of the comma layout's 74/75.
                        inbodyData.setTargetWeight(getDoubleVal(arr, 203));
                        inbodyData.setWeightControl(getDoubleVal(arr, 204));
                        inbodyData.setBodyFatMassControl(getDoubleVal(arr, 205));
                        inbodyData.setFatFreeMassControl(getDoubleVal(arr, 206));

                        // Score at 207; the growth score far further on at 306.
                        inbodyData.setInbodyScore(getIntVal(arr, 207));

                        // After this, the remaining fields depend on substring tests on the first
                        // field, in the order "260", "270", "570" or "770", then any other. The
                        // first match wins, so a value containing more than one of these takes the
                        // earliest branch.
                        inbodyData.setGrowthScore(getIntVal(arr, 306));
                        // 按设备型号解析其余字段
                        if (arr[0].contains("260")) {
                            // twenty HZ Impedance
                            inbodyData.getTwentyHZImpedance().setRightArm(getDoubleVal(arr, 353));
                            // The "260" branch reads only impedance: 20 Hz at 353 to 357 and 100
                            // Hz at 363 to 367. It sets no segment percent body fat.
                            inbodyData.getTwentyHZImpedance().setLeftArm(getDoubleVal(arr, 354));
                            inbodyData.getTwentyHZImpedance().setTrunk(getDoubleVal(arr, 355));
                            inbodyData.getTwentyHZImpedance().setRightLeg(getDoubleVal(arr, 356));
                            inbodyData.getTwentyHZImpedance().setLeftLeg(getDoubleVal(arr, 357));

                            // 100HZ Impedance
                            inbodyData.getHundredHZImpedance().setRightArm(getDoubleVal(arr, 363));
                            // 100 Hz block, ten positions after the 20 Hz one.
                            inbodyData.getHundredHZImpedance().setLeftArm(getDoubleVal(arr, 364));
                            inbodyData.getHundredHZImpedance().setTrunk(getDoubleVal(arr, 365));
                            inbodyData.getHundredHZImpedance().setRightLeg(getDoubleVal(arr, 366));
                            inbodyData.getHundredHZImpedance().setLeftLeg(getDoubleVal(arr, 367));
                        } else if (arr[0].contains("270")) {
                            // 脂肪分布（体脂率评估）
                            inbodyData.getPercentBodyFatMassComposition().setRightArm(getDoubleVal(arr, 130));
                            // The "270" branch adds segment percent body fat at 130 to 134 to the
                            // same two impedance blocks.
                            inbodyData.getPercentBodyFatMassComposition().setLeftArm(getDoubleVal(arr, 131));
                            inbodyData.getPercentBodyFatMassComposition().setTrunk(getDoubleVal(arr, 132));
                            inbodyData.getPercentBodyFatMassComposition().setRightLeg(getDoubleVal(arr, 133));
                            inbodyData.getPercentBodyFatMassComposition().setLeftLeg(getDoubleVal(arr, 134));

                            // twenty HZ Impedance
                            inbodyData.getTwentyHZImpedance().setRightArm(getDoubleVal(arr, 353));
                            inbodyData.getTwentyHZImpedance().setLeftArm(getDoubleVal(arr, 354));
                            inbodyData.getTwentyHZImpedance().setTrunk(getDoubleVal(arr, 355));
                            inbodyData.getTwentyHZImpedance().setRightLeg(getDoubleVal(arr, 356));
                            inbodyData.getTwentyHZImpedance().setLeftLeg(getDoubleVal(arr, 357));

                            // 100HZ Impedance
                            inbodyData.getHundredHZImpedance().setRightArm(getDoubleVal(arr, 363));
                            inbodyData.getHundredHZImpedance().setLeftArm(getDoubleVal(arr, 364));
                            inbodyData.getHundredHZImpedance().setTrunk(getDoubleVal(arr, 365));
                            inbodyData.getHundredHZImpedance().setRightLeg(getDoubleVal(arr, 366));
                            inbodyData.getHundredHZImpedance().setLeftLeg(getDoubleVal(arr, 367));
                        } else if (arr[0].contains("570") || arr[0].contains("770")) {
                            // 脂肪分布（体脂率评估）
                            inbodyData.getPercentBodyFatMassComposition().setRightArm(getDoubleVal(arr, 130));
                            // The "570"/"770" branch reads segment percent body fat at 130 to 134.
                            // Impedance comes at 5, 50 and 500 Hz instead of 20 and 100 Hz.
                            inbodyData.getPercentBodyFatMassComposition().setLeftArm(getDoubleVal(arr, 131));
                            inbodyData.getPercentBodyFatMassComposition().setTrunk(getDoubleVal(arr, 132));
                            inbodyData.getPercentBodyFatMassComposition().setRightLeg(getDoubleVal(arr, 133));
                            inbodyData.getPercentBodyFatMassComposition().setLeftLeg(getDoubleVal(arr, 134));

                            // 5hz impendance
                            inbodyData.getFiveHZImpedance().setRightArm(getDoubleVal(arr, 348));
                            // 5 Hz at 348 to 352, 50 Hz at 358 to 362 and 500 Hz at 373 to 377;
                            // the 20 and 100 Hz fields stay unset in this branch.
                            inbodyData.getFiveHZImpedance().setLeftArm(getDoubleVal(arr, 349));
                            inbodyData.getFiveHZImpedance().setTrunk(getDoubleVal(arr, 350));
                            inbodyData.getFiveHZImpedance().setRightLeg(getDoubleVal(arr, 351));
                            inbodyData.getFiveHZImpedance().setLeftLeg(getDoubleVal(arr, 352));
                            // 50hz impendance
                            inbodyData.getFiftyHZImpedance().setRightArm(getDoubleVal(arr, 358));
                            // 50 Hz block, between the 5 Hz and 500 Hz ones.
                            inbodyData.getFiftyHZImpedance().setLeftArm(getDoubleVal(arr, 359));
                            inbodyData.getFiftyHZImpedance().setTrunk(getDoubleVal(arr, 360));
                            inbodyData.getFiftyHZImpedance().setRightLeg(getDoubleVal(arr, 361));
                            inbodyData.getFiftyHZImpedance().setLeftLeg(getDoubleVal(arr, 362));

                            // 500hz Impedance
                            inbodyData.getFiveHundredHZImpedance().setRightArm(getDoubleVal(arr, 373));
                            // 500 Hz block, the last impedance block in this branch.
                            inbodyData.getFiveHundredHZImpedance().setLeftArm(getDoubleVal(arr, 374));
                            inbodyData.getFiveHundredHZImpedance().setTrunk(getDoubleVal(arr, 375));
                            inbodyData.getFiveHundredHZImpedance().setRightLeg(getDoubleVal(arr, 376));
                            inbodyData.getFiveHundredHZImpedance().setLeftLeg(getDoubleVal(arr, 377));
                        } else {
                            // 脂肪分布（体脂率评估）
                            inbodyData.getPercentBodyFatMassComposition().setRightArm(getDoubleVal(arr, 119));
                            // In the fallback branch, segment percent body fat sits at 119 to 123,
                            // earlier than in the "270" and "570" layouts.
                            inbodyData.getPercentBodyFatMassComposition().setLeftArm(getDoubleVal(arr, 120));
                            inbodyData.getPercentBodyFatMassComposition().setTrunk(getDoubleVal(arr, 121));
                            inbodyData.getPercentBodyFatMassComposition().setRightLeg(getDoubleVal(arr, 122));
                            inbodyData.getPercentBodyFatMassComposition().setLeftLeg(getDoubleVal(arr, 123));

                            // 体脂（脂肪量）
                            inbodyData.getBodyFatMassNormalRange().setUpper(getDoubleVal(arr, 151));
                            // This replaces the fat mass range read from 157/158 above.
                            inbodyData.getBodyFatMassNormalRange().setLower(getDoubleVal(arr, 152));
                            // 基础代谢
                            inbodyData.getBmrNormalRange().setLower(getDoubleVal(arr, 171));
                            // BMR range: lower at 171, upper at 172.
                            inbodyData.getBmrNormalRange().setUpper(getDoubleVal(arr, 172));

                            // 控制分析（体成分评价）
                            inbodyData.setProteinScore(getIntVal(arr, 184));
                            // Scores run from 184 to 192; 189 is skipped.
                            inbodyData.setMineralsScore(getIntVal(arr, 185));
                            inbodyData.setBodyFatMassScore(getIntVal(arr, 186));
                            inbodyData.setWeightScore(getIntVal(arr, 187));
                            inbodyData.setSkeletalMuscleMassScore(getIntVal(arr, 188));
                            inbodyData.setBmiScore(getIntVal(arr, 190));
                            inbodyData.setPercentBodyFatScore(getIntVal(arr, 191));
                            // 腰臀比 评分
                            inbodyData.setWhrScore(getIntVal(arr, 192));

                            // 肌肉分析（肌肉评估）
                            inbodyData.getFatFreeMassComposition().setLeftArmScore(getIntVal(arr, 314));
                            // Segment scores start with the left arm, at 314 to 318 and 319 to
                            // 323, the reverse of the right-arm-first value blocks.
                            inbodyData.getFatFreeMassComposition().setRightArmScore(getIntVal(arr, 315));
                            inbodyData.getFatFreeMassComposition().setTrunkScore(getIntVal(arr, 316));
                            inbodyData.getFatFreeMassComposition().setLeftLegScore(getIntVal(arr, 317));
                            inbodyData.getFatFreeMassComposition().setRightLegScore(getIntVal(arr, 318));

                            // 脂肪分析（体脂评估）
                            inbodyData.getBodyFatMassComposition().setLeftArmScore(getIntVal(arr, 319));
                            // Fat mass segment scores, also left arm first.
                            inbodyData.getBodyFatMassComposition().setRightArmScore(getIntVal(arr, 320));
                            inbodyData.getBodyFatMassComposition().setTrunkScore(getIntVal(arr, 321));
                            inbodyData.getBodyFatMassComposition().setLeftLegScore(getIntVal(arr, 322));
                            inbodyData.getBodyFatMassComposition().setRightLegScore(getIntVal(arr, 323));

                            // twenty HZ Impedance
                            inbodyData.getTwentyHZImpedance().setRightArm(getDoubleVal(arr, 353));
                            // The fallback branch also reads the 20 Hz and 100 Hz impedance at the
                            // same positions as "260" and "270".
                            inbodyData.getTwentyHZImpedance().setLeftArm(getDoubleVal(arr, 354));
                            inbodyData.getTwentyHZImpedance().setTrunk(getDoubleVal(arr, 355));
                            inbodyData.getTwentyHZImpedance().setRightLeg(getDoubleVal(arr, 356));
                            inbodyData.getTwentyHZImpedance().setLeftLeg(getDoubleVal(arr, 357));

                            // 100HZ Impedance
                            inbodyData.getHundredHZImpedance().setRightArm(getDoubleVal(arr, 363));
                            // 100 Hz block, same positions as in the "260" and "270" branches.
                            inbodyData.getHundredHZImpedance().setLeftArm(getDoubleVal(arr, 364));
                            inbodyData.getHundredHZImpedance().setTrunk(getDoubleVal(arr, 365));
                            inbodyData.getHundredHZImpedance().setRightLeg(getDoubleVal(arr, 366));
                            inbodyData.getHundredHZImpedance().setLeftLeg(getDoubleVal(arr, 367));
                        }
                        // The raw text is attached just before the upload, as in the comma layout.
                        inbodyData.setRawData(sbData.toString());
                        add(inbodyData);
                    }
                } catch (Exception e) {
                    // Any parse exception ends up here, including an index past the end of the
                    // array when the first, second or third field is read directly.
                    ViewInject.toast("数据解析错误");
                    uploadError(e.getMessage(), sbData.toString());
                }
                // Runs after success and after failure alike, so a bad record is not mixed into
                // the next one.
                sbData.delete(0, sbData.length());
            }
        }
    };

    /**
     * Closes the scan screen, shows progress, and uploads. On failure, while the activity is
     * alive, a dialog offers to retry; retrying calls add again with the same object, so each
     * retry repeats the close event and the progress dialog.
     */
    public void add(final InbodyDataAdd inbodyData) {
        EventBus.getDefault().post(new CloseScanInbodyEvent());
        showProgressDialog();
        InbodyRequest.getInstance().addInbodyData(_mActivity, inbodyData, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, final String strMsg) {
                if (_mActivity != null && !_mActivity.isFinishing()) {
                    UIHelper.create().getHintDialog(_mActivity, strMsg + ",是否重新上传?",
                            "重新上传", "取消", new CallBack() {
                                @Override
                                public void finish(String data) {
                                    super.finish(data);
                                    add(inbodyData);
                                }
                            });
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismisses the dialog after both success and failure; a retry shows it again.
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                // The view may have been destroyed while the request ran. ButterKnife has then
                // cleared this field, and nothing is updated.
                if (llInputView == null) {
                    return;
                }
                // Extracts the report id and token from the response text. For
                // ".../inbody/rpt/123?token=abc", the part after the marker is "123?token=abc";
                // removing "?" gives "123token=abc", and splitting on "token=" gives ["123",
                // "abc"].
                String arr[] = t.split("inbody/rpt/")[1].replace("?", "").split("token=");

                Long inbodyRptId = Long.parseLong(arr[0]);
                // The response URL gets "&traineeId=" appended, and showInbody adds the trainee id
                // after it.
                showInbody(t + "&traineeId=", arr[1], inbodyRptId);
                // Sex, height, weight and age measured by the device replace the record's values;
                // the refresh event lets other screens pick them up.
                traineeBodyCheck.setSex(inbodyData.getSex());
                traineeBodyCheck.setHeight(inbodyData.getHeight());
                traineeBodyCheck.getWeight().setValue(inbodyData.getWeight());
                traineeBodyCheck.setAge(inbodyData.getAge());
                EventBus.getDefault().post(new RefreshBodyTraineeInfoEvent());
                try {
                    // Disconnects after each successful upload; exceptions from the shared manager
                    // are swallowed.
                    BaseInbodyBleActivity.mIBManager.disconnect();
                } catch (Exception e) {

                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final BleScanResultEvent event) {
        // Ignored while paused, so a background screen does not auto-connect.
        if (!isVisible) {
            return;
        }
        KJLoger.debug("BleScanResultEvent");
        // Only the first result whose address matches the saved device is used. Selecting it also
        // stops the scan, and the loop ends at that match.
        for (int i = 0, len = event.getResults().size(); i < len; i++) {
            ScanResult r = event.getResults().get(i);
            if (r.getDevice().getAddress().equals(PreferUtils.getLastConnectInbodyDevice())) {
                showProgressDialog();
                EventBus.getDefault().post(new BleSelectDeviceEvent(r, 0));
                EventBus.getDefault().post(new BleStopScanEvent(true));
                break;
            }
        }
    }

    @Subscribe
    public void onEvent(ShowInbodyEvent event) {
        showInbody(event.getUrl(), event.getToken(), event.getRptId());
    }

    /**
     * The URL has to end so that the trainee id can be appended directly, for example with
     * "&traineeId=". Nothing happens once the view is destroyed.
     */
    public void showInbody(String url, String token, long rptId) {
        if (llInputView != null) {
            llInputView.setVisibility(View.GONE);
            rlWebview.setVisibility(View.VISIBLE);
            this.webView.loadUrl(url + traineeBodyCheck.getTraineeId());
            traineeBodyCheck.setInbodyRptId(rptId);
        }
    }

    /**
     * Also runs on the posting thread. It copies a second record into this one: age and birthday
     * only when non-null, while height, weight, BMI and waist-hip ratio are overwritten even with
     * null.
     */
    @Subscribe
    public void onEvent(final ShowOneXProEvent event) {
        if (event.getTraineeBodyCheck2().getAge() != null) {
            traineeBodyCheck.setAge(event.getTraineeBodyCheck2().getAge());
        }
        if (event.getTraineeBodyCheck2().getBirthday() != null) {
            traineeBodyCheck.setBirthday(event.getTraineeBodyCheck2().getBirthday());
        }
        traineeBodyCheck.setHeight(event.getTraineeBodyCheck2().getHeight());
        traineeBodyCheck.getWeight().setValue(event.getTraineeBodyCheck2().getWeight());
        traineeBodyCheck.getBmi().setValue(event.getTraineeBodyCheck2().getBmi());
        // whr
        traineeBodyCheck.getWhr().setValue(event.getTraineeBodyCheck2().getWhr());
        if (event.getTraineeBodyCheck2().getBmr() != null) {
            // BMR is truncated to an integer before it is stored as a double, so 1523.7 becomes
            // 1523.0.
            traineeBodyCheck.getBmr().setValue((double) event.getTraineeBodyCheck2().getBmr().intValue());
        }
        // The composition object itself is replaced. The muscle, skeletal muscle and fat values
        // are then mirrored into their separate holders, which isEmpty and setVal use.
        traineeBodyCheck.setBodyComposition(event.getTraineeBodyCheck2().getBodyComposition());
        traineeBodyCheck.getMuscle().setValue(event.getTraineeBodyCheck2().getBodyComposition().getMuscle());
        traineeBodyCheck.getSmm().setValue(event.getTraineeBodyCheck2().getBodyComposition().getSkeletalMuscle());
        traineeBodyCheck.getFat().setValue(event.getTraineeBodyCheck2().getBodyComposition().getFat());
        // Report id and URL are taken only for the YJ type; other types fill in values without a
        // report.
        if (event.getDeviceType() == BodyCheckDeviceType.YJ) {
            traineeBodyCheck.setYjRptId(event.getTraineeBodyCheck2().getYjRptId());
            traineeBodyCheck.setYjRptUrl(event.getTraineeBodyCheck2().getYjRptUrl());
        }

        // A null value leaves the input's current text unchanged instead of clearing it.
        if (traineeBodyCheck.getFat().getValue() != null) {
            ivFatVolume.setText(traineeBodyCheck.getFat().getValue() + "");
        }
        if (traineeBodyCheck.getBodyComposition().getWater() != null) {
            ivWater.setText(traineeBodyCheck.getBodyComposition().getWater() + "");
        }
        if (traineeBodyCheck.getSmm().getValue() != null) {
            ivSkeletalMuscle.setText(traineeBodyCheck.getSmm().getValue() + "");
        }
        if (traineeBodyCheck.getMuscle().getValue() != null) {
            ivMuscleMass.setText(traineeBodyCheck.getMuscle().getValue() + "");
        }
        if (traineeBodyCheck.getWhr().getValue() != null) {
            ivWhr.setText(traineeBodyCheck.getWhr().getValue() + "");
        }
        if (event.getDeviceType() == BodyCheckDeviceType.YJ) {
            showOneXPro(traineeBodyCheck.getYjRptUrl());
        }
        // Tells listeners that the record's base values, such as height and weight, may have
        // changed.
        EventBus.getDefault().post(new RefreshBodyTraineeInfoEvent());
    }

    /**
     * Rebuilds the device entries when the club config changes while this fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final UpdateClubFitnessTesterConfigEvent event) {
        refreshDeviceEntryList(event.getConfig());
    }

    private void refreshDeviceEntryList(ClubFitnessTesterConfig config) {
        if (bodyCheckDeviceEntryAdapter == null) {
            return;
        }
        // A new layout manager is needed because the span count follows the number of entries,
        // with a minimum of 1.
        bodyCheckDeviceEntryAdapter.setNewData(BodyCheckDeviceEntryFactory.createEntries(config));
        rvBodyCheckDevice.setLayoutManager(new GridLayoutManager(_mActivity,
                Math.max(1, bodyCheckDeviceEntryAdapter.getData().size())));
        updateBodyCheckDeviceEntryState();
    }

    /**
     * Gives the report a fixed 550dp height. The cast requires that the WebView container sits in
     * a LinearLayout.
     */
    public void showOneXPro(String url) {
        if (llInputView != null) {
            llInputView.setVisibility(View.GONE);
            rlWebview.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) rlWebview.getLayoutParams();
            layoutParams2.height = DensityUtils.dip2px(_mActivity, 550);
            rlWebview.setLayoutParams(layoutParams2);
            this.webView.loadUrl(url);
        }
    }

    /**
     * The parent's base-info inputs are synced into the record first, so the checks below see the
     * phone, birthday and height just typed. A null height is passed as 0.
     */
    private void openBodyCheckDevice(int deviceType) {
        // 打开设备测试前先同步基础信息
        if (getParentFragment() instanceof BodyCheckDetailInfoFragment2) {
            ((BodyCheckDetailInfoFragment2) getParentFragment()).syncBaseInfoInputToBodyCheck();
        }
        // Stops here, after the failing check has shown its toast.
        if (!checkBindAccountInfo(deviceType)) {
            return;
        }
        BodyCheckXOneProActivity.getNewInstance(_mActivity,
                traineeBodyCheck.getTraineeId(),
                deviceType,
                traineeBodyCheck.getPhone(),
                traineeBodyCheck.getBirthday(),
                traineeBodyCheck.getHeight() == null ? 0D : traineeBodyCheck.getHeight());
    }

    /**
     * A phone number is always required. A birthday and a positive height are also required when
     * the device type needs a scan. The first missing item is toasted and false is returned.
     */
    private boolean checkBindAccountInfo(int deviceType) {
        if (TextUtils.isEmpty(traineeBodyCheck.getPhone())) {
            ViewInject.toast("请先完善手机号");
            return false;
        }
        if (BodyCheckDeviceUiHelper.isNeedScan(deviceType)) {
            if (TextUtils.isEmpty(traineeBodyCheck.getBirthday())) {
                ViewInject.toast("请先完善生日");
                return false;
            }
            if (traineeBodyCheck.getHeight() == null || traineeBodyCheck.getHeight() <= 0D) {
                ViewInject.toast("请先完善身高");
                return false;
            }
        }
        return true;
    }
}
