/*
 * Shows a substitute-teaching request built from a PreCourse passed in the launch bundle, lets the
 * user pick one approver, and submits the request. getNewInstance puts the course into the extras,
 * and initData reads it back, fills the trainee list and calls initUI to fill the course text. The
 * approver arrives as a SelectApprovalerEvent through EventBus. Its values are kept in the
 * approvaler* fields, where approvalerId == -1 means no approver is chosen. Submitting sends the
 * course, reason and approver through ApprovalSubstitueRequest; on success the activity opens the
 * detail screen for the returned id and closes the schedule screens behind it.
 */
package com.tortelin.trainer.ui.approval;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.approval.ApprovalTraineeAdapter;
import com.tortelin.trainer.domain.approval.Approvaler;
import com.tortelin.trainer.domain.preCourse.PreCourse;
import com.tortelin.trainer.enums.approval.ApprovalType;
import com.tortelin.trainer.enums.approval.CourseSubstituteType;
import com.tortelin.trainer.event.SelectApprovalerEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.http.ApprovalSubstitueRequest;
import com.tortelin.trainer.ui.schedule.ScheduleDetailActivity;
import com.tortelin.trainer.ui.schedule.ScheduleSubstituteTrainerActivity;
import com.tortelin.trainer.ui.schedule.group.ScheduleGroupClassDetailActivity;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;
import com.noober.background.drawable.DrawableCreator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApprovalSubstituteSubmitActivity extends BaseActivity {
    /**
     * Read from the "preCourse" extra in initData; initUI and the submit request both read its
     * takeCourse.
     */
    PreCourse preCourse;

    /**
     * -1 means no approver is chosen: onEvent sets it, the delete icon resets it, and both the
     * picker tap and submit check it.
     */
    long approvalerId = -1;
    /**
     * Filled by onEvent together with approvalerId and sent with the request as a separate
     * argument.
     */
    long approvalerAccountId =-1;
    String approvalerName = "";
    String approvalerPhoto = "";

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_substitute_type)
    TextView tvSubstituteType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_current_trainer)
    TextView tvCurrentTrainer;
    @BindView(R.id.tv_new_trainer)
    TextView tvNewTrainer;
    @BindView(R.id.rv_trainee)
    RecyclerView rvTrainee;
    @BindView(R.id.edt_reason)
    EditText edtReason;
    @BindView(R.id.riv_approval)
    ImageTextView rivApproval;
    @BindView(R.id.tv_approval_name)
    TextView tvApprovalName;
    @BindView(R.id.iv_delete_approval)
    ImageView ivDeleteApproval;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    ApprovalTraineeAdapter mAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.approval_substitute_submit);
        // Binding must follow setContentView so that every @BindView id can be found in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.riv_approval, R.id.iv_delete_approval, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.riv_approval:
                // The picker opens only while no approver is set; once one is chosen, the user has
                // to remove it with the delete icon before choosing again.
                if(approvalerId == -1){
                    ApprovalerListActivity.getNewInstance(aty,true, ApprovalType.SUBSTITUTE.value());
                }
                break;
            case R.id.iv_delete_approval:
                // Restores the empty state: the sentinel, a hidden delete icon, a blank name and
                // the add icon, so that the next avatar tap opens the picker again.
                approvalerId = -1;
                ivDeleteApproval.setVisibility(View.GONE);
                tvApprovalName.setText("");
                rivApproval.loadRes(R.mipmap.ic_add_approval);
                break;
            case R.id.tv_submit:
                addSubstituteApprove();
                break;
        }
    }

    /**
     * The caller must be a BaseActivity or the cast throws; the "preCourse" key must match the one
     * initData reads.
     */
    public static void getNewInstance(Activity activity, PreCourse preCourse) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("preCourse", preCourse);
        ((BaseActivity) activity).showActivity(activity,
                ApprovalSubstituteSubmitActivity.class, bundle);
    }

    private void initUI() {
        // Any exception while reading the course, such as a null takeCourse, is swallowed, and the
        // text views after the failing line keep their layout defaults.
        try {
            tvCourseName.setText(preCourse.getTakeCourse().getCourseName());
            tvSubstituteType.setText(CourseSubstituteType.valueOf(preCourse.getTakeCourse().getTakeCourseType()));
            // The pieces are joined as "startDate startTime-endTime"; for example, date D, start S
            // and end E show as "D S-E".
            tvStartTime.setText(preCourse.getTakeCourse().getStartDate() + " " + preCourse.getTakeCourse().getStartTime() + "-" + preCourse.getTakeCourse().getEndTime());
            tvCurrentTrainer.setText(preCourse.getTakeCourse().getTrainerName());
            tvNewTrainer.setText(preCourse.getTakeCourse().getSubstituteTrainerName());
        } catch (Exception ignored) {

        }
    }

    @Override
    public void initData() {
        super.initData();
        // Registration lets onEvent receive the picker's result; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        Utils.setWhiteTheme(aty);
        titleBar.setTitle("代课审批");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);

        // The key matches the one getNewInstance writes.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            preCourse = bundle.getParcelable("preCourse");
        }
        // The trainee members are converted with Approvaler.parse into the list the adapter shows.
        mAdapter = new ApprovalTraineeAdapter(Approvaler.parse(preCourse.getTakeCourse().getTraineeMembers()));
        rvTrainee.setLayoutManager(new LinearLayoutManager(this));
        rvTrainee.setAdapter(mAdapter);
        rvTrainee.setHasFixedSize(true);

        // The submit button gets a solid rounded background; the 20 dp radius is converted to
        // pixels for the current screen density.
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(aty, 20))
                .setSolidColor(0xFF6ABBD3)
                .build();
        tvSubmit.setBackground(drawable);
        // Runs last so that preCourse has already been read from the extras.
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores all four approver values and then shows the avatar, the name and the delete icon,
     * which switches the screen to its "approver chosen" state.
     */
    @Subscribe
    public void onEvent(SelectApprovalerEvent event) {
        approvalerId = event.getId();
        approvalerAccountId = event.getApprovalerAccountId();
        approvalerName = event.getName();
        approvalerPhoto = event.getPhoto();
        rivApproval.setImage(approvalerPhoto,approvalerName,approvalerId);
        tvApprovalName.setText(approvalerName);
        ivDeleteApproval.setVisibility(View.VISIBLE);
    }

    private void addSubstituteApprove(){
        // Submitting without an approver shows a toast and sends nothing.
        if(approvalerId == -1){
            ViewInject.toast("请选择审批人");
            return;
        }
        // The dialog opened here is closed in the callback's onFinish.
        showProgressDialog();
        ApprovalSubstitueRequest.getInstance().addSubstituteApprove(aty, preCourse,
                edtReason.getText().toString(), approvalerId, approvalerAccountId, new HttpCallBack() {
            @Override
            public void onFailure(int i, String s) {
                super.onFailure(i, s);
                ViewInject.toast(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // If the activity is already finishing when the response arrives, no navigation
                // takes place.
                if(isFinishing()){
                    return;
                }
                // The response body is parsed as the new approval's id; a body that is not a
                // number throws NumberFormatException here.
                ApprovalSubstituteDetailActivity.getNewInstance(aty, Long.parseLong(t));
                // Closes the trainer-selection screen that led to this one.
                KJActivityStack.create().finishActivity(ScheduleSubstituteTrainerActivity.class);
                try {
                    // Closes ScheduleDetailActivity if one is found, otherwise
                    // ScheduleGroupClassDetailActivity; if that second lookup yields null, the
                    // exception it causes is swallowed by the catch.
                    if(KJActivityStack.create().findActivity(ScheduleDetailActivity.class) != null) {
                        KJActivityStack.create().findActivity(ScheduleDetailActivity.class).finish();
                    } else{
                        KJActivityStack.create().findActivity(ScheduleGroupClassDetailActivity.class).finish();
                    }
                }catch (Exception ignored){

                }
                finish();
            }
        });
    }
}
