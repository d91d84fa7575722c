/*
 * Shows a trainee's profile. The launcher packs a Trainee into the intent, initData reads it back,
 * and initUI fills the header photo and name at once from that object. getData then asks
 * ServerApiManager for the full TraineeInfo by the trainee's id. On success the JSON is parsed
 * into the traineeInfo field and initUI runs again to fill the detail rows; a failure only shows
 * the server's message as an error toast. Both passes read the shared trainee field, so it must be
 * set before either of them runs.
 */
package com.tortelin.trainer.ui.trainee.info;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.domain.TraineeInfo;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

public class TraineeInfoActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    @BindView(id = R.id.riv_head)
    private ImageTextView riv_head;          // 头像

    @BindView(id = R.id.tv_name)
    private TextView tv_name;                // 名字

    @BindView(id = R.id.tv_wechat_name)
    private TextView tv_wechat_name;         // 微信号

    @BindView(id = R.id.tv_gender)
    private TextView tv_gender;              // 性别

    @BindView(id = R.id.tv_birthday)
    private TextView tv_birthday;            // 生日

    @BindView(id = R.id.tv_group)
    private TextView tv_group;               // 所属分组

    @BindView(id = R.id.tv_trainee_from)
    private TextView tv_trainee_from;        // 来源

    @BindView(id = R.id.tv_income)
    private TextView tv_income;              // 收入

    @BindView(id = R.id.tv_job)
    private TextView tv_job;                 // 工作

    @BindView(id = R.id.tv_consultant)
    private TextView tv_consultant;          // 私人顾问

    @BindView(id = R.id.tv_address)
    private TextView tv_address;             // 联系地址

    @BindView(id = R.id.tv_telephone)
    private TextView tv_telephone;           // 电话

    @BindView(id = R.id.tv_comment)
    private TextView tv_comment;             // 备注

    /**
     * Trainee passed in by getNewInstance under the "trainee" key; initUI and getData both
     * dereference it.
     */
    private Trainee trainee;
    /**
     * Stays null until the server reply arrives; initUI uses that null to skip the detail rows.
     */
    private TraineeInfo traineeInfo;

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            trainee = bundle.getParcelable("trainee");
        }

        // Runs before the request so the photo and name appear without waiting for the network;
        // the reply triggers a second initUI call.
        initUI();
        getData();
    }

    /**
     * 获取学员信息
     */
    private void getData() {
        ServerApiManager.getInstance().getTraineeInfo(aty, trainee.getId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The parsed result replaces any earlier info before the rows are redrawn.
                traineeInfo = JsonUtils.object(t, TraineeInfo.class);
                initUI();
            }
        });
    }

    /**
     * 跳转方法
     *
     * @param activity
     * @param trainee  学员对象
     */
    public static void getNewInstance(Activity activity, Trainee trainee) {
        Bundle bundle = new Bundle();
        // The key must match the one initData reads back.
        bundle.putParcelable("trainee", trainee);
        ((BaseActivity) activity).showActivity(activity, TraineeInfoActivity.class, bundle);
    }

    private void initUI() {
        // Returns early while the bound views are still null, using tv_wechat_name as the marker
        // for all of them.
        if (tv_wechat_name == null) return;
        // Hands the photo, the display name and the trainee id to the header view.
        riv_head.setImage(trainee.getAccount().getPhoto(),
                trainee.getAccount().getName(),
                trainee.getId());
        tv_name.setText(trainee.getAccount().getName());
        // Detail rows are written only once traineeInfo exists; before that they keep the layout's
        // own text.
        if (traineeInfo != null) {
            tv_wechat_name.setText(traineeInfo.getTrainee().getWechatName());
            tv_gender.setText(traineeInfo.getTrainee().getSexStr());
            tv_address.setText(traineeInfo.getMember().getAddress());
            tv_birthday.setText(traineeInfo.getMember().getBirthday());
            tv_consultant.setText(traineeInfo.getConsultantName());
            tv_group.setText(traineeInfo.getGroup().getName());
            tv_income.setText(traineeInfo.getMember().getIncomeTypeStr());
            tv_job.setText(traineeInfo.getMember().getJobStr());
            tv_telephone.setText(traineeInfo.getMember().getPhone());
            tv_trainee_from.setText(traineeInfo.getMember().getSourceStr());
            // A null or empty note shows "--" instead of a blank row.
            if (TextUtils.isEmpty(traineeInfo.getMember().getNotes())) {
                tv_comment.setText("--");
            } else {
                tv_comment.setText(traineeInfo.getMember().getNotes());
            }
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_trainee_info_new);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The left title-bar button just closes this screen.
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getString(R.string.user_info));
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
