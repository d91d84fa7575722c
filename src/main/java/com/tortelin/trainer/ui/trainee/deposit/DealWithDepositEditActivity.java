/*
 * Lets a trainer create a new deposit for a trainee, or edit or delete an existing one. The two
 * starters put the trainee and, optionally, an existing deposit into the extras. initData reads
 * these extras, and the deposit's id decides the mode: a null id means create, and a non-null id
 * means edit with a delete icon. The form edits one shared PreDepositCreate: the type dialog,
 * photo upload and image-delete event write into it, and submit copies the text fields in before
 * sending it to the server. EventBus is registered in initData and unregistered in onDestroy, so
 * DeleteImageEvent reaches this screen only while it exists.
 */
package com.tortelin.trainer.ui.trainee.deposit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ImageAdapter;
import com.tortelin.trainer.domain.TraineeDetail;
import com.tortelin.trainer.domain.deposit.PreDepositCreate;
import com.tortelin.trainer.enums.DepositUsedType;
import com.tortelin.trainer.event.DealWithDepositEditEvent;
import com.tortelin.trainer.event.DeleteImageEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.ImagePagerActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealWithDepositEditActivity extends BaseActivity {

    /**
     * Starts as an empty object whose id is null, which means create mode. An existing deposit
     * passed in the extras replaces it.
     */
    PreDepositCreate preDepositCreate = new PreDepositCreate();

    TraineeDetail traineeInfo;

    public ProgressDialog progressDialog;

    public ImageAdapter mImageAdapter;
    public int maxPhotoNum = 1;
    private File compressFile;


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.edt_deposit_amount)
    EditText edtDepositAmount;
    @BindView(R.id.tv_deposit_type)
    TextView tvDepositType;
    @BindView(R.id.rl_deposit_type)
    RelativeLayout rlDepositType;
    @BindView(R.id.edt_days)
    EditText edtDays;
    @BindView(R.id.rv_agreement_img)
    RecyclerView rvAgreementImg;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    /**
     * Opens the screen without a deposit, so it starts in create mode.
     */
    public static void getNewInstance(Activity aty, TraineeDetail traineeInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("traineeInfo", traineeInfo);
        ((BaseActivity) aty).showActivity(aty, DealWithDepositEditActivity.class, bundle);
    }

    /**
     * Passes an existing deposit. If that deposit has a non-null id, the screen opens in edit mode
     * with it prefilled.
     */
    public static void getNewInstance(Activity aty, TraineeDetail traineeInfo, PreDepositCreate preDepositCreate) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("traineeInfo", traineeInfo);
        bundle.putParcelable("preDepositCreate", preDepositCreate);
        ((BaseActivity) aty).showActivity(aty, DealWithDepositEditActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeInfo = bundle.getParcelable("traineeInfo");
            // The default empty object is replaced only when the extra is present, so create mode
            // never sees a null deposit.
            if (bundle.getParcelable("preDepositCreate") != null) {
                preDepositCreate = bundle.getParcelable("preDepositCreate");
            }
        }
        EventBus.getDefault().register(this);
        titleBar.setWhiteTheme();
        titleBar.setTitle(getString(R.string.deal_with_deposit));
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The mode decision needs the extras already read above, since the id comes from the
        // passed deposit.
        if (preDepositCreate.getId() != null) {
            titleBar.setMode(TitleBar.TitleBarMode.RIGHT_IMAGE);
            titleBar.setRightBackground(R.mipmap.delete_grey);
            // Only the delete icon deletes, and only after the user confirms.
            titleBar.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.create().getHintDialog(aty, "确认要删除该定金吗？", new CallBack() {
                        @Override
                        public void finish(String key) {
                            super.finish(key);
                            deleteDeposit();
                        }
                    });
                }
            });
        } else {
            titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        }

        // The type choices depend on whether the trainer offers training courses: two labels if
        // so, otherwise one. These labels must match what DepositUsedType.getValueByDes can map
        // back to a value.
        if (UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getTrainCourse()) {
            usedType = new String[]{"私教课", "培训课"};
        } else {
            usedType = new String[]{"私教课"};
        }

        initUI();
    }

    /**
     * On failure it shows the server message and stays open. On success it also closes the detail
     * screen through its static instance, so the user does not land back on a page for the deleted
     * deposit.
     */
    private void deleteDeposit() {
        ServerApiManager.getInstance().removePreDeposit(aty, preDepositCreate.getId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast(getString(R.string.successful_delete));
                if (DealWithDepositDetailActivity.instance != null) {
                    DealWithDepositDetailActivity.instance.finish();
                }
                aty.finish();
            }
        });
    }


    /**
     * Labels shown in the type dialog. The index the user picks selects the label that is mapped
     * back to a value.
     */
    String[] usedType ;
    /**
     * The agreement image list has one slot. Tapping an empty slot first requests camera
     * permission; pickPhoto(0) runs from the stored callback once that permission flow calls
     * finish. Tapping a filled slot opens the image viewer instead.
     */
    private void initUI() {
        mImageAdapter = new ImageAdapter(null, 1);
        rvAgreementImg.setLayoutManager(new LinearLayoutManager(this));
        rvAgreementImg.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(preDepositCreate.getPhoto())) {
                    permissionCallBack = new CallBack() {
                        @Override
                        public void finish(String json) {
                            super.finish(json);
                            pickPhoto(0);
                        }
                    };
                    requestCamera();
                } else {
                    ImagePagerActivity.startActivity(aty, preDepositCreate.getPhoto(), true);
                }
            }
        });

        // In create mode the defaults are the private-course type and the trainee's name and
        // phone, so submit sends them even if the user never opens the type dialog.
        if (preDepositCreate.getId() == null) {
            tvDepositType.setText(DepositUsedType.PrivateCourse.toString());
            preDepositCreate.setTraineeName(traineeInfo.getTrainee().getName());
            preDepositCreate.setUsedType(DepositUsedType.PrivateCourse.value());
            preDepositCreate.setTraineePhone(traineeInfo.getTrainee().getPhone());
            mImageAdapter.setData("");
        } else {
            mImageAdapter.setData(preDepositCreate.getPhoto());
            tvDepositType.setText(DepositUsedType.valueOf(preDepositCreate.getUsedType().intValue()).toString());
            edtDepositAmount.setText("" + preDepositCreate.getAmount());
            edtComment.setText(TextUtils.isEmpty(preDepositCreate.getComment()) ? "" : preDepositCreate.getComment());
            edtDays.setText("" + preDepositCreate.getDuration());
        }
    }

    /**
     * The binding must follow setContentView, because the view lookups search the layout that call
     * installs.
     */
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_deal_with_deposit);
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.tv_submit, R.id.rl_deposit_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Amount check, worked through: ".5" fails the first-char test, "5." fails the
                // last-char test, "1.2.3" has two dots and fails, and "0.001" passes these checks
                // but is below 0.01 after parsing. "0.01" is accepted.
                String moneyStr = edtDepositAmount.getText().toString();
                if (TextUtils.isEmpty(moneyStr)) {
                    ViewInject.toast("请输入金额");
                    return;
                } else {
                    // The substring calls are reached only for non-empty text, so index 0 and
                    // length minus 1 are in range.
                    if (moneyStr.substring(0, 1).equals(".")
                            || moneyStr.substring(moneyStr.length() - 1,
                            moneyStr.length()).equals(".")
                            || Utils.countChar(moneyStr, ".".charAt(0)) > 1) {
                        ViewInject.toast("请输入正确的金额");
                        return;
                    }
                }
                double money = Double.parseDouble(moneyStr);
                if (money < 0.01) {
                    ViewInject.toast("请输入合理的金额");
                    return;
                }

                // The validity period is checked only for being non-empty before it is parsed as
                // an integer below.
                if(TextUtils.isEmpty(edtDays.getText().toString())){
                    ViewInject.toast("请输入有效期");
                    return;
                }

                // Only amount, duration and comment are copied here. Type, name, phone and photo
                // were already written by the defaults, the dialog or the upload.
                preDepositCreate.setAmount(Double.parseDouble(moneyStr));
                preDepositCreate.setDuration(Integer.parseInt(edtDays.getText().toString()));
                preDepositCreate.setComment(edtComment.getText().toString());
                submit();
                break;
            case R.id.rl_deposit_type:
                // which is the index into usedType, so the shown label and the stored value come
                // from the same entry.
                UIHelper.create().itemDialog(aty, "", usedType, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvDepositType.setText(usedType[which]);
                        preDepositCreate.setUsedType(DepositUsedType.getValueByDes(usedType[which]).value());
                    }
                });
                break;
        }
    }

    /**
     * The id chooses add or edit. After an add, the server's copy replaces the local deposit and
     * opens the detail screen, and this screen closes. After an edit, the new copy is posted as a
     * DealWithDepositEditEvent so EventBus subscribers receive the change.
     */
    private void submit() {
        if (preDepositCreate.getId() == null) {
            ServerApiManager.getInstance().addPreDeposit(aty, traineeInfo.getTrainee().getId(), preDepositCreate, new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toast(strMsg);
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    preDepositCreate = JsonUtils.object(t, PreDepositCreate.class);
                    DealWithDepositDetailActivity.getNewInstance(aty, traineeInfo, preDepositCreate);
                    aty.finish();
                }
            });
        } else {
            ServerApiManager.getInstance().editPreDeposit(aty, preDepositCreate.getId(), preDepositCreate, new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toast(strMsg);
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    preDepositCreate = JsonUtils.object(t, PreDepositCreate.class);
                    ViewInject.toast("修改成功");
                    EventBus.getDefault().post(new DealWithDepositEditEvent(preDepositCreate));
                    aty.finish();
                }
            });
        }
    }


    /**
     * Pairs with the register call in initData, so the bus stops delivering to this finished
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates the adapter. It clears the stored photo so that
     * the next tap on the slot picks a new photo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteImageEvent deleteImageEvent) {
        preDepositCreate.setPhoto("");
        mImageAdapter.setData("");
    }

    /**
     * Hands each activity result to the shared photo handling; uploadFinish is then called with
     * the stored key.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dealPickPhoto(requestCode, resultCode, data, false);
    }


    /**
     * The key stored here is what submit sends as the photo. The adapter shows it in the single
     * slot.
     */
    @Override
    public void uploadFinish(String objectKey) {
        preDepositCreate.setPhoto(objectKey);
        mImageAdapter.setData(objectKey);
    }

}
