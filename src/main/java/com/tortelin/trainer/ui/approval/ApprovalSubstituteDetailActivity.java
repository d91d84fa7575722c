/*
 * Shows one substitute-class approval: trainee list, approval log, course and trainer details, and
 * the action buttons that apply to the current trainer. getData runs on every onResume and fetches
 * the detail for approvalId. The onSuccess path stores it in approvalDetail, feeds both adapters,
 * and then calls initUI, which sets texts and decides which controls are visible from the approval
 * status and from who is signed in. The click handlers read approvalDetail to pass the approver's
 * id, name and image along with a log-type code to ApprovalCommentActivity.
 */
package com.tortelin.trainer.ui.approval;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.approval.ApprovalLogAdapter;
import com.tortelin.trainer.adapter.approval.ApprovalTraineeAdapter;
import com.tortelin.trainer.domain.approval.ApprovalDetail;
import com.tortelin.trainer.domain.approval.ApprovalLog;
import com.tortelin.trainer.enums.approval.ApprovalLogType;
import com.tortelin.trainer.enums.approval.ApprovalStatus;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.ApprovalSubstitueRequest;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.utils.ApprovalLogComparator;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;

public class ApprovalSubstituteDetailActivity extends BaseActivity {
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
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.rv_trainee)
    RecyclerView rvTrainee;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Read from the "approvalId" extra in initData; it stays 0 when no extras are present.
     */
    long approvalId;
    /**
     * Null until the first successful load, then replaced by each later success; it is never
     * cleared, so a failed reload keeps the earlier detail on screen.
     */
    ApprovalDetail approvalDetail;
    ApprovalTraineeAdapter mAdapter;
    ApprovalLogAdapter mLogAdapter;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tv_add_comment)
    TextView tvAddComment;
    @BindView(R.id.ll_add_comment)
    LinearLayout llAddComment;
    @BindView(R.id.iv_recall)
    ImageView ivRecall;
    @BindView(R.id.tv_recall)
    TextView tvRecall;
    @BindView(R.id.ll_recall)
    LinearLayout llRecall;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.el)
    EmptyLayout el;

    /**
     * Shows the loading state and fetches the detail for approvalId; the response path sets
     * approvalDetail and both adapters before initUI reads them.
     */
    private void getData() {
        el.setErrorType(EmptyLayout.NETWORK_LOADING);
        ApprovalSubstitueRequest.getInstance().getApprovalDetail(aty, approvalId, new HttpCallBack() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                ViewInject.toast(error_msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Shows the no-data state only if no detail has ever loaded; otherwise it just
                // hides the loading layout, even after a failed reload.
                if (approvalDetail == null) {
                    setNoDataUI(null, el);
                } else {
                    if (el != null) {
                        el.dismiss();
                    }
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                approvalDetail = JsonUtils.object(t, ApprovalDetail.class);
                mAdapter.setNewData(approvalDetail.getSubstituteInfo().getMembers());
                // The server's logs are sorted first, so the placeholder appended below always
                // ends up as the last entry.
                Collections.sort(approvalDetail.getApprovalLog(), new ApprovalLogComparator());
                // Only pending or delivered approvals get an entry for the approver who still has
                // to act, stamped with the current time as type 6. Each reload parses a fresh
                // approvalDetail, so these entries do not pile up across onResume calls.
                if (approvalDetail.getApproval().getStatus() == ApprovalStatus.APPROVALPENDING.value() || approvalDetail.getApproval().getStatus() == ApprovalStatus.DELIVED.value()) {
                    // Placeholder entry for the approver who still has to act
                    ApprovalLog approvalLog = new ApprovalLog();
                    approvalLog.setOperatorImg(approvalDetail.getApprovaler().getImg());
                    approvalLog.setOperatorName(approvalDetail.getApprovaler().getName());
                    approvalLog.setType(6);
                    approvalLog.setOperatorId(approvalDetail.getApprovaler().getAccountId());
                    approvalLog.setCreateTime(System.currentTimeMillis());
                    approvalDetail.getApprovalLog().add(approvalLog);
                }
                mLogAdapter.setNewData(approvalDetail.getApprovalLog());
                initUI();
            }
        });
    }

    public static void getNewInstance(Activity act, long approvalId) {
        Bundle bundle = new Bundle();
        bundle.putLong("approvalId", approvalId);
        ((BaseActivity) act).showActivity(act, ApprovalSubstituteDetailActivity.class, bundle);
    }

    /**
     * Any exception thrown partway through is swallowed, for example a null nested object or a
     * null account id passed to equals, and the views after that point keep their previous state.
     */
    private void initUI() {
        try {
            tvCourseName.setText(approvalDetail.getApproval().getGoodsName());
            tvSubstituteType.setText(approvalDetail.getSubstituteInfo().getSubstituteTypeDesc());
            tvStartTime.setText(approvalDetail.getSubstituteInfo().getReservationTime());
            tvCurrentTrainer.setText(approvalDetail.getSubstituteInfo().getTrainerName());
            tvNewTrainer.setText(approvalDetail.getSubstituteInfo().getNewTrainerName());
            // The operation row starts hidden when the approver's account id equals the signed-in
            // trainer's id and visible otherwise; the status checks below can override this.
            if (approvalDetail.getApprovaler().getAccountId().equals(UserInfoManager.getInstance().getTrainer().getId())) {
                llOperate.setVisibility(View.GONE);
            } else {
                llOperate.setVisibility(View.VISIBLE);
            }
            ivStatus.setVisibility(View.VISIBLE);
            // The three final states, passed, refused and recalled, show their status image, force
            // the operation row visible and hide recall. Any other status, such as pending, hides
            // the image and leaves the earlier visibility unchanged.
            if (approvalDetail.getApproval().getStatus() == ApprovalStatus.PASS.value()) {
                ivStatus.setImageResource(R.mipmap.ic_approval_pass);
                llOperate.setVisibility(View.VISIBLE);
                llRecall.setVisibility(View.GONE);
            } else if (approvalDetail.getApproval().getStatus() == ApprovalStatus.REFUSE.value()) {
                ivStatus.setImageResource(R.mipmap.ic_approval_reject);
                llOperate.setVisibility(View.VISIBLE);
                llRecall.setVisibility(View.GONE);
            } else if (approvalDetail.getApproval().getStatus() == ApprovalStatus.RECALL.value()) {
                ivStatus.setImageResource(R.mipmap.ic_approval_recall);
                llOperate.setVisibility(View.VISIBLE);
                llRecall.setVisibility(View.GONE);
            } else {
                ivStatus.setVisibility(View.GONE);
            }
            // Recall is offered only to the trainer who started the approval; for anyone else the
            // row, its label and its icon are all hidden, whatever the status branch set.
            if (!approvalDetail.getApproval().getOriginatorId().equals(UserInfoManager.getInstance().getTrainer().getId())) {
                llRecall.setVisibility(View.GONE);
                tvRecall.setVisibility(View.GONE);
                ivRecall.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);
        titleBar.setTitle("审批详情");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        // The extras are read here, before any load, because onResume's getData needs approvalId.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            approvalId = bundle.getLong("approvalId");
        }
        // Both adapters start empty and get their data in getData's success path; setHasFixedSize
        // tells RecyclerView that adapter changes do not resize the list itself.
        mAdapter = new ApprovalTraineeAdapter(null);
        rvTrainee.setLayoutManager(new LinearLayoutManager(this));
        rvTrainee.setAdapter(mAdapter);
        rvTrainee.setHasFixedSize(true);

        mLogAdapter = new ApprovalLogAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mLogAdapter);
        rv.setHasFixedSize(true);
        // A tap on any child view in a log row dials the approver's phone from the most recently
        // loaded detail, whichever row was tapped.
        mLogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Utils.callPhone(aty, approvalDetail.getApprovalerPhone());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume rather than once at creation refetches the detail each time the
        // screen returns to the foreground, for example after ApprovalCommentActivity closes.
        getData();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.approval_substitute_detail);
        // The layout is set first so that binding finds the views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_comment, R.id.tv_add_comment, R.id.ll_add_comment, R.id.iv_recall, R.id.tv_recall, R.id.ll_recall, R.id.tv_agree, R.id.tv_reject, R.id.tv_transfer})
    public void onViewClicked(View view) {
        // The icon, the label and the row of each comment or recall control share one case, so a
        // tap on any of them acts the same way. Every action opens ApprovalCommentActivity with
        // the same arguments except the log-type code, and all of them read approvalDetail, which
        // is set by a successful load.
        switch (view.getId()) {
            case R.id.iv_comment:
            case R.id.tv_add_comment:
            case R.id.ll_add_comment:
                //评论
                ApprovalCommentActivity.getNewInstance(aty, ApprovalLogType.COMMENT.value(), approvalId, false, true, false, approvalDetail.getApprovaler().getAccountId(), approvalDetail.getApprovaler().getName(), approvalDetail.getApprovaler().getImg());
                break;
            case R.id.iv_recall:
            case R.id.tv_recall:
            case R.id.ll_recall:
                //撤回
                ApprovalCommentActivity.getNewInstance(aty, ApprovalLogType.RECALL.value(), approvalId, false, true, false, approvalDetail.getApprovaler().getAccountId(), approvalDetail.getApprovaler().getName(), approvalDetail.getApprovaler().getImg());
                break;
            case R.id.tv_agree:
                //通过
                ApprovalCommentActivity.getNewInstance(aty, ApprovalLogType.PASS.value(), approvalId, false, true, false, approvalDetail.getApprovaler().getAccountId(), approvalDetail.getApprovaler().getName(), approvalDetail.getApprovaler().getImg());
                break;
            case R.id.tv_reject:
                //拒绝
                ApprovalCommentActivity.getNewInstance(aty, ApprovalLogType.REFUSE.value(), approvalId, false, true, false, approvalDetail.getApprovaler().getAccountId(), approvalDetail.getApprovaler().getName(), approvalDetail.getApprovaler().getImg());
                break;
            case R.id.tv_transfer:
                //移交
                ApprovalCommentActivity.getNewInstance(aty, ApprovalLogType.DELIVER.value(), approvalId, false, true, false, approvalDetail.getApprovaler().getAccountId(), approvalDetail.getApprovaler().getName(), approvalDetail.getApprovaler().getImg());
                break;
        }
    }
}
