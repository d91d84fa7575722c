/*
 * Shows a trainee's pending pre-deposit as read-only, then lets staff sign the deposit contract or
 * start payment. getNewInstance passes the trainee and the PreDepositCreate. initData reads them,
 * registers with EventBus and calls initUI, which fills the fields and calls getSetting to choose
 * the submit label. A click on submit is routed by that label to getProtocol or to choosePayType.
 * EventBus events from the edit, signing and payment screens update this screen: an edit rebuilds
 * it, PayOrderEvent records the order id, and status events and pull-to-refresh poll that order's
 * status.
 */
package com.tortelin.trainer.ui.trainee.deposit;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ImageAdapter;
import com.tortelin.trainer.domain.OfflinePayMethod;
import com.tortelin.trainer.domain.TraineeDetail;
import com.tortelin.trainer.domain.deposit.PreDepositCreate;
import com.tortelin.trainer.domain.deposit.ProtocolTmpCreateInstanceVO;
import com.tortelin.trainer.domain.saleCourse.CenterElectronicContractSetting;
import com.tortelin.trainer.enums.DepositUsedType;
import com.tortelin.trainer.enums.OrderStatus;
import com.tortelin.trainer.event.DealWithDepositEditEvent;
import com.tortelin.trainer.event.TraineeSignEvent;
import com.tortelin.trainer.event.saleCourse.PayOrderEvent;
import com.tortelin.trainer.event.saleCourse.PayOrderStatusEvent;
import com.tortelin.trainer.event.saleCourse.PayTypeChangeEvent;
import com.tortelin.trainer.event.saleCourse.SaleCoursePayEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.DepositRequest;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.ImagePagerActivity;
import com.tortelin.trainer.ui.trainee.applyMemberShipCard.UploadPayImageActivity;
import com.tortelin.trainer.ui.trainee.saleCourse.PayQrCodeActivity;
import com.tortelin.trainer.ui.trainee.saleCourse.PaySuccessActivity;
import com.tortelin.trainer.utils.KeyboardUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealWithDepositDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;


    @BindView(R.id.iv_head)
    ImageTextView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.rl_deposit_agreement)
    RelativeLayout rlDepositAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.rv_agreement_img)
    RecyclerView rvAgreementImg;
    public ImageAdapter mImageAdapter;


    @BindView(R.id.rl_deposit_type)
    RelativeLayout rlDepositType;

    @BindView(R.id.tv_deposit_type_red)
    TextView tvDepositTypeRed;
    @BindView(R.id.tv_deposit_type)
    TextView tvDepositType;

    @BindView(R.id.rl_deposit_amount)
    RelativeLayout rlDepositAmount;

    @BindView(R.id.tv_deposit_amount_red)
    TextView tvDepositAmountRed;
    @BindView(R.id.edt_deposit_amount)
    EditText edtDepositAmount;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_deposit_days_red)
    TextView tvDepositDaysRed;
    @BindView(R.id.edt_days)
    EditText edtDays;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    TraineeDetail traineeInfo;
    /**
     * This default instance is replaced by the extra in initData and later by each
     * DealWithDepositEditEvent.
     */
    PreDepositCreate preDepositCreate = new PreDepositCreate();


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_deal_with_deposit_detail);
        ButterKnife.bind(this);
    }

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    /**
     * Set in initData. onDestroy clears it only while it still points at this screen, so a newer
     * screen's reference is not wiped when an older one is destroyed.
     */
    public static DealWithDepositDetailActivity instance;

    /**
     * The caller must be a BaseActivity. Both parcelables are read back in initData under these
     * same keys.
     */
    public static void getNewInstance(Activity activity, TraineeDetail traineeInfo, PreDepositCreate preDepositCreate) {
        Bundle args = new Bundle();
        args.putParcelable("traineeInfo", traineeInfo);
        args.putParcelable("preDepositCreate", preDepositCreate);
        ((BaseActivity) activity).showActivity(activity, DealWithDepositDetailActivity.class, args);
    }

    @Override
    public void initData() {
        super.initData();
        instance = this;
        Utils.setWhiteTheme(aty);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            traineeInfo = b.getParcelable("traineeInfo");
            preDepositCreate = b.getParcelable("preDepositCreate");
        }
        // Registration is required for every @Subscribe method below to receive events. The
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        titleBar.setWhiteTheme();
        titleBar.setTitle(getString(R.string.deal_with_deposit));
        titleBar.setMode(TitleBar.TitleBarMode.RIGHT_IMAGE);
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightBackground(R.mipmap.ic_edit_grey);
        titleBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DealWithDepositEditActivity.getNewInstance(aty, traineeInfo, preDepositCreate);
            }
        });
        // This is a provisional label; initUI hides the button until getSetting chooses the real
        // one.
        tvSubmit.setText("发起付款");
        refreshLayout.setOnRefreshListener(this);


        initUI();
        // Paired with stopMqttService in onDestroy.
        startMqttService();
    }

    /**
     * Runs once at start and again after each edit event, so every field is rebuilt from
     * preDepositCreate. The red required markers are hidden because the fields are read-only here.
     * The method ends by hiding submit and fetching the settings again.
     */
    private void initUI() {
        ivHead.setImage(traineeInfo.getTrainee().getAccount().getPhoto(),
                traineeInfo.getTrainee().getAccount().getName(),
                traineeInfo.getTrainee().getId());
        tvName.setText("姓名：" + traineeInfo.getTrainee().getAccount().getName());
        tvSex.setText("性别：" + traineeInfo.getTrainee().getAccount().getSexStr());
        tvPhone.setText("电话：" + traineeInfo.getTrainee().getAccount().getPhone());

        tvDepositAmountRed.setVisibility(View.INVISIBLE);
        tvDepositDaysRed.setVisibility(View.INVISIBLE);
        tvDepositTypeRed.setVisibility(View.INVISIBLE);

        if (TextUtils.isEmpty(preDepositCreate.getPhoto())) {
            rlDepositAgreement.setVisibility(View.GONE);
        } else {
            rlDepositAgreement.setVisibility(View.VISIBLE);

            // The adapter and click listener are created only once; later runs just replace the
            // image data. The listener reads preDepositCreate when it is clicked, so after an edit
            // it opens the current photo.
            if (mImageAdapter == null) {
                mImageAdapter = new ImageAdapter(null, 1);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                rvAgreementImg.setLayoutManager(layoutManager);
                rvAgreementImg.setAdapter(mImageAdapter);

                mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        ImagePagerActivity.startActivity(aty, preDepositCreate.getPhoto(), false);
                    }
                });
            }
            mImageAdapter.setData(preDepositCreate.getPhoto());
        }
        // getUsedType must return exactly the name of a DepositUsedType constant, or valueOf
        // throws IllegalArgumentException.
        tvDepositType.setText(DepositUsedType.valueOf(preDepositCreate.getUsedType()).toString());

        // Values are shown with their unit suffix and the fields are disabled; changes go through
        // the title bar's edit button.
        edtDepositAmount.setText(preDepositCreate.getAmount() + "元");
        edtDepositAmount.setEnabled(false);
        edtComment.setText(TextUtils.isEmpty(preDepositCreate.getComment()) ? "无" : preDepositCreate.getComment());
        edtComment.setEnabled(false);
        edtDays.setText(preDepositCreate.getDuration() + "天");
        edtDays.setEnabled(false);
        // Hides the soft keyboard 200 ms after initUI runs, posted through a Handler on the main
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.hideSoftInput(aty);
            }
        }, 200);
        // The button stays hidden until getSetting succeeds. If that request fails, only a toast
        // is shown and the button stays hidden.
        tvSubmit.setVisibility(View.GONE);
        getSetting();
    }

    /**
     * Chooses the submit label. If deposit contracts are enabled and the trainee has no signature
     * URL, the label asks for the contract to be signed. If they are enabled and a signature
     * exists, the label starts payment and the title bar switches to LEFT_BUTTON mode. If
     * contracts are disabled, the label starts payment. The isFinishing check stops the callback
     * from touching views of a closing screen.
     */
    public void getSetting() {
        DepositRequest.getInstance().getProtocolSetting(aty, new HttpCallBack() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ViewInject.toast(message);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                contractSetting = JsonUtils.object(t, CenterElectronicContractSetting.class);
                tvSubmit.setVisibility(View.VISIBLE);
                if (contractSetting.getDeposit()) {
                    if (TextUtils.isEmpty(preDepositCreate.getTraineeSignUrl())) {
                        tvSubmit.setText("签署合同");
                    } else {
                        tvSubmit.setText("发起付款");
                        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
                    }

                } else {
                    tvSubmit.setText("发起付款");
                }
            }
        });
    }

    /**
     * The button routes by its text: any label containing "合同" opens the contract, and every other
     * label goes to payment. After payment succeeds, setStatusUI removes the click listener, so
     * this handler no longer fires.
     */
    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if (tvSubmit.getText().toString().contains("合同")) {
                    getProtocol();
                } else {
                    choosePayType();
                }
                break;
        }
    }

    /**
     * If the trainer has pay-type choice enabled, this loads the offline methods and shows the
     * choice dialog. Otherwise it opens the QR code page straight away and resets the poll
     * counter, so the new payment gets a fresh round of status checks.
     */
    private void choosePayType() {
        if (UserInfoManager.getInstance().getTrainer().isOpenPayType()) {
            getOfflinePayMethod(preDepositCreate.getAmount());
        } else {
            getOrderStatusNum = 0;
            PayQrCodeActivity.startActivity(aty, preDepositCreate.getId(), "020"
                    , PayQrCodeActivity.DEPOSIT, false);
            aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        }
    }

    ProtocolTmpCreateInstanceVO showCardProtocolRes;
    //合同设置
    CenterElectronicContractSetting contractSetting;

    private void getProtocol() {
        // The protocol is cached after the first fetch, so later clicks reuse it until an edit
        // clears it. contractSetting is already loaded, since the button only shows after
        // getSetting succeeds.
        if (showCardProtocolRes != null) {
            DepositAgreementActivity.startActivity(aty, preDepositCreate.getId(), contractSetting, showCardProtocolRes);
            return;
        }
        DepositRequest.getInstance().getShowDepositProtocol(aty, null, preDepositCreate.getId(), new HttpCallBack() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ViewInject.toast(message);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                showCardProtocolRes = JsonUtils.object(t, ProtocolTmpCreateInstanceVO.class);
                DepositAgreementActivity.startActivity(aty, preDepositCreate.getId(), contractSetting, showCardProtocolRes);
            }
        });
    }

    List<OfflinePayMethod> offlinePayMethods;

    /**
     * After the first successful load the methods are cached and no further request is made. If
     * the request fails, the dialog is still shown with offlinePayMethods null, so option 4 later
     * shows a toast instead of a list. onFinish dismisses the progress dialog after either
     * outcome.
     */
    public void getOfflinePayMethod(final double amount) {
        if (offlinePayMethods != null) {
            showChooseDialog(amount);
            return;
        }
        showProgressDialog();
        ServerApiManager.getInstance().otherOfflinePayMethods(aty, new HttpCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                showChooseDialog(amount);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                offlinePayMethods = JsonUtils.arrayListObject(t, new TypeToken<List<OfflinePayMethod>>() {
                }.getType());
                showChooseDialog(amount);
            }
        });
    }

    /**
     * Handles the result codes. 1 opens the QR code page. 2 and 3 open image upload with method id
     * "-2" or "-1". 4 lets the user pick one of the loaded offline methods and passes its id and
     * name. Any other code does nothing.
     */
    public void showChooseDialog(final double amount) {
        UIHelper.create().getPayMethodDialog(aty, amount, new CallBack() {
            @Override
            public void finish(int resultCode) {
                super.finish(resultCode);
                if (resultCode == 1) {
                    PayQrCodeActivity.startActivity(aty, preDepositCreate.getId(), "020", PayQrCodeActivity.DEPOSIT, false);
                    aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                } else if (resultCode == 2 || resultCode == 3) {
                    //上传图片
                    UploadPayImageActivity.startActivity(aty, preDepositCreate.getId(), UploadPayImageActivity.DEPOSIT, resultCode == 2 ? "-2" : "-1", amount, "");
                } else if (resultCode == 4) {
                    //其他支付方式
                    if (offlinePayMethods == null || offlinePayMethods.size() == 0) {
                        ViewInject.toast("未配置其他支付选项");
                        return;
                    }
                    UIHelper.create().getOtherPayMethodDialog(aty, offlinePayMethods, new CallBack() {
                        @Override
                        public void selectOfflinePayMethod(OfflinePayMethod offlinePayMethod) {
                            super.selectOfflinePayMethod(offlinePayMethod);
                            UploadPayImageActivity.startActivity(aty, preDepositCreate.getId(), UploadPayImageActivity.DEPOSIT,
                                    String.valueOf(offlinePayMethod.getId()), amount, offlinePayMethod.getName());
                        }
                    });
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DealWithDepositEditEvent event) {
        // The cached protocol was built from the old deposit data, so it is cleared. initUI then
        // rebuilds the screen and fetches the settings again.
        preDepositCreate = event.getPreDepositCreate();
        showCardProtocolRes = null;
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopMqttService();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Counts status requests since the last reset. Example: after a reset, the first request sets
     * it to 1. While the answer stays PAIDING, requests follow at 2, 3 and 4. At 4 the PAIDING
     * answer fails the "<= 3" test and is shown as a toast, so one round makes at most four
     * requests.
     */
    private int getOrderStatusNum = 0;

    public void getOrderStatus() {
        // Without an order id from PayOrderEvent there is nothing to query, so the method only
        // stops the refresh spinner.
        if (orderId == null) {
            refreshLayout.setRefreshing(false);
            return;
        }
        getOrderStatusNum++;
        ServerApiManager.getInstance().getOrderStatus(aty, orderId, new HttpCallBack() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ViewInject.toast(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.setRefreshing(false);

            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response body must be a plain integer status, or parseInt throws
                // NumberFormatException.
                setStatusUI(Integer.parseInt(t));
            }
        });
    }

    /**
     * On PAID it opens the success screen, marks the button as paid, and removes the submit
     * listener and the title bar's right action, so neither payment nor editing is offered again.
     * Any other status polls again only while it is PAIDING and the counter allows; otherwise its
     * status text is shown as a toast.
     */
    public void setStatusUI(int statusInt) {
        if (statusInt == OrderStatus.PAID.value()) {
            showActivity(aty, PaySuccessActivity.class);
            aty.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            tvSubmit.setText("已付款");
            tvSubmit.setOnClickListener(null);
            titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
            titleBar.setRightListener(null);
        } else {
            if (statusInt == OrderStatus.PAIDING.value() && getOrderStatusNum <= 3) {
                getOrderStatus();
            } else {
                ViewInject.toast(OrderStatus.getValue(statusInt).toString());
            }
        }
    }

    /**
     * Null until a PayOrderEvent without the refresh flag arrives; getOrderStatus does nothing
     * until then.
     */
    private Long orderId;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayOrderStatusEvent event) {
        setStatusUI(event.getStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayOrderEvent event) {
        // A single event type plays two roles: with the refresh flag set it polls the order
        // status, and without it it records the order id.
        if (event.isRefresh()) {
            getOrderStatus();
        } else {
            orderId = event.getOrderId();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SaleCoursePayEvent event) {
        // Reopens the payment choice using the same rules as the submit button.
        choosePayType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayTypeChangeEvent event) {
        choosePayType();
    }

    @Override
    public void onRefresh() {
        // Resets the counter first so a manual refresh gets a fresh round of polls. Without an
        // order id this only stops the spinner.
        getOrderStatusNum = 0;
        getOrderStatus();
    }

    /**
     * No threadMode is given, so EventBus delivers this on the posting thread, and the view
     * updates here expect the event to be posted from the main thread. Storing the signature URL
     * means a later getSetting call keeps the payment label.
     */
    @Subscribe
    public void onEvent(TraineeSignEvent event) {
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        tvSubmit.setText("发起付款");
        preDepositCreate.setTraineeSignUrl(event.getUrl());
    }
}
