/*
 * Form that creates a deposit template from a name, a use type, an amount and a number of valid
 * days. initData reuses the deposit layout, showing the name row and hiding the agreement and
 * comment rows. It offers the training-course type only when the trainer's center enables it and
 * preselects the first type. onClick fills the shared preDepositCreate from the type dialog and,
 * on submit, from the validated fields. submit sends it with the trimmed name, and a successful
 * submit posts a RefreshListEvent and closes the screen.
 */
package com.tortelin.trainer.ui.trainee.deposit;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.deposit.PreDepositCreate;
import com.tortelin.trainer.enums.DepositUsedType;
import com.tortelin.trainer.event.RefreshListEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.http.DepositRequest;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加定金模板
 */
public class DepositTemplateEditActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_deposit_type)
    TextView tvDepositType;
    @BindView(R.id.edt_deposit_amount)
    EditText edtDepositAmount;
    @BindView(R.id.edt_days)
    EditText edtDays;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_deposit_type)
    RelativeLayout rlDepositType;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_deposit_agreement)
    RelativeLayout rlDepositAgreement;
    /**
     * Labels offered in the type dialog; each must be a description that
     * DepositUsedType.getValueByDes can map.
     */
    String[] usedType;
    /**
     * Built up across calls: usedType is set in initData and by the type dialog, while amount and
     * duration are set only when submit validation passes.
     */
    PreDepositCreate preDepositCreate = new PreDepositCreate();


    private void submit() {
        // The progress dialog stays up until one of the callbacks dismisses it.
        showProgressDialog();

        DepositRequest.getInstance().addDepositTemplate(aty, edtName.getText().toString().trim()
                , preDepositCreate, new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        // A reply arriving after the screen has started closing is ignored rather
                        // than touching the dialog or showing a toast.
                        if (isFinishing()) {
                            return;
                        }
                        dialogDismiss();
                        ViewInject.toast(strMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if (isFinishing()) {
                            return;
                        }
                        dialogDismiss();
                        // Posted with a null payload so that listening screens can refresh their
                        // template lists.
                        EventBus.getDefault().post(new RefreshListEvent(null));
                        ViewInject.toast("模板提交成功");
                        finish();
                    }
                });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_deal_with_deposit);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);
        rlName.setVisibility(View.VISIBLE);
        rlDepositAgreement.setVisibility(View.GONE);
        rlComment.setVisibility(View.GONE);

        titleBar.setWhiteTheme();
        titleBar.setTitle("添加模板");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);

        // With the training-course flag set, the dialog offers two types, otherwise only the
        // private-course type.
        if (UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getTrainCourse()) {
            usedType = new String[]{"私教课", "培训课"};
        } else {
            usedType = new String[]{"私教课"};
        }
        tvDepositType.setText(usedType[0]);
        // Keeps preDepositCreate in step with the label shown, so a submit without opening the
        // dialog still sends the first type.
        preDepositCreate.setUsedType(DepositUsedType.getValueByDes(usedType[0]).value());
    }

    @OnClick({R.id.rl_deposit_type, R.id.tv_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_deposit_type:
                UIHelper.create().itemDialog(aty, "", usedType, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvDepositType.setText(usedType[which]);
                        preDepositCreate.setUsedType(DepositUsedType.getValueByDes(usedType[which]).value());
                    }
                });
                break;

            case R.id.tv_submit:
                // All three empty fields are checked before returning, so each empty one gets a
                // red hint at once instead of one per tap.
                boolean dataDamaged = false;
                if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                    edtName.setHintTextColor(getResources().getColor(R.color.flag_red));
                    dataDamaged = true;
                }

                if (TextUtils.isEmpty(edtDepositAmount.getText().toString())) {
                    edtDepositAmount.setHintTextColor(getResources().getColor(R.color.flag_red));
                    dataDamaged = true;
                }

                if (TextUtils.isEmpty(edtDays.getText().toString())) {
                    edtDays.setHintTextColor(getResources().getColor(R.color.flag_red));
                    dataDamaged = true;
                }

                if (dataDamaged) {
                    return;
                }

                String amount = edtDepositAmount.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    ViewInject.toast("请输入金额");
                    return;
                }
                try {
                    Double.parseDouble(amount);
                } catch (Exception e) {
                    ViewInject.toast("请输入0以上的金额");
                    return;
                }

                // Rejects values such as 0.05 and negatives; 0.1 itself passes.
                if (Double.parseDouble(amount) < 0.1) {
                    ViewInject.toast("请输入大于0.1的金额");
                    return;
                }
                preDepositCreate.setAmount(Double.parseDouble(amount));

                int days;
                try {
                    // Integer parsing rejects decimal input such as 1.5 with the same message as a
                    // non-positive count.
                    days = Integer.parseInt(edtDays.getText().toString());
                } catch (Exception e) {
                    ViewInject.toast("请输入0以上的有效天数");
                    return;
                }

                if (days <= 0) {
                    ViewInject.toast("请输入0以上的有效天数");
                    return;
                }
                // The duration is stored only after it passes both checks, and submit runs only
                // when the amount and the duration are valid.
                preDepositCreate.setDuration(days);

                submit();
                break;
        }
    }
}
