package com.tortelin.trainer.ui.approval;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.enums.approval.ApprovalLogType;
import com.tortelin.trainer.enums.approval.ApprovalType;
import com.tortelin.trainer.event.SelectApprovalerEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.http.ApprovalRequest;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;
import com.noober.background.drawable.DrawableCreator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen for entering a comment or reason on an approval. The title, hint, button text and button
 * colour depend on approvalLogType. A new approver picked from the list arrives as a
 * SelectApprovalerEvent.
 */
public class ApprovalCommentActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.edt)
    EditText edt;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.riv_head)
    ImageTextView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cl_approvaler)
    ConstraintLayout clApprovaler;
    /**
     * Only a default. initData always replaces it with the value from the extras.
     */
    int approvalLogType = ApprovalLogType.COMMENT.value();
    long approvalId;
    /**
     * Boxed Long, but getNewInstance stores it with putLong, so callers must pass a non-null id or
     * that call throws NullPointerException.
     */
    Long approvalerId;
    String approvalerName, approvalerPhoto;

    boolean isTraining, isSubstitute, isCard;

    @OnClick({R.id.tv_confirm, R.id.tv_change_approvaler})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_approvaler:
                // isSubstitute is checked before isCard, so the substitute list wins if both are
                // set. Training versus course applies only when neither is set.
                if (isSubstitute) {
                    ApprovalerListActivity.getNewInstance(aty, isSubstitute, ApprovalType.SUBSTITUTE.value());
                } else if (isCard) {
                    ApprovalerListActivity.getNewInstance(aty, isSubstitute, ApprovalType.CARD.value());
                } else {
                    ApprovalerListActivity.getNewInstance(aty, isSubstitute, (isTraining ? ApprovalType.TRAIN : ApprovalType.COURSE).value());
                }
                break;
            case R.id.tv_confirm:
                submit();
                break;
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.approval_comment);
        ButterKnife.bind(this);
        Utils.setWhiteTheme(aty);
    }

    /**
     * The bundle keys must match the ones initData reads. Starting this screen any other way
     * leaves getExtras() null.
     */
    public static void getNewInstance(Activity aty, int approvalLogType, long approvalId, boolean isTraining, boolean isSubstitute, boolean isCard, Long approvalerId, String approvalerName, String approvalerPhoto) {
        Bundle bundle = new Bundle();
        bundle.putInt("approvalLogType", approvalLogType);
        bundle.putLong("approvalId", approvalId);
        bundle.putBoolean("isTraining", isTraining);
        bundle.putBoolean("isSubstitute", isSubstitute);
        bundle.putBoolean("isCard", isCard);
        bundle.putLong("approvalerId", approvalerId);
        bundle.putString("approvalerName", approvalerName);
        bundle.putString("approvalerPhoto", approvalerPhoto);
        ((BaseActivity) aty).showActivity(aty, ApprovalCommentActivity.class, bundle);
    }

    private void submit() {
        // Dismissed again in onFinish below.
        showProgressDialog();
        // Sends the approver id for every log type, not only for hand-over, and sends the text
        // even if it is empty.
        ApprovalRequest.getInstance().submitReason(aty, approvalLogType, approvalId, approvalerId, edt.getText().toString(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The screen closes only on success. On failure the toast shows and the typed text
                // stays, so the user can retry.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Paired with unregister in onDestroy. Events can update views only once widgets are
        // bound.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        approvalLogType = bundle.getInt("approvalLogType");
        approvalId = bundle.getLong("approvalId");
        isTraining = bundle.getBoolean("isTraining");
        isSubstitute = bundle.getBoolean("isSubstitute");
        isCard = bundle.getBoolean("isCard");
        approvalerPhoto = bundle.getString("approvalerPhoto");
        approvalerName = bundle.getString("approvalerName");
        // getLong returns 0 if the key is absent, though getNewInstance always writes it.
        approvalerId = bundle.getLong("approvalerId");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The title must be set first, because the fallback hint and the COMMENT hint below are
        // built from titleBar.getTitle().
        titleBar.setTitle(ApprovalLogType.valueOf(approvalLogType).toString());
        if (approvalLogType == ApprovalLogType.REFUSE.value() || approvalLogType == ApprovalLogType.PASS.value()) {
            tvHint.setText("审核意见");
        } else if (approvalLogType == ApprovalLogType.DELIVER.value()) {
            tvHint.setText("转交原因");
        } else {
            tvHint.setText(titleBar.getTitle() + "原因");
        }
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        // Hidden by default. Only DELIVER shows the approver row below.
        clApprovaler.setVisibility(View.GONE);
        // Stays transparent for any type that no branch below matches, and the button text then
        // keeps its layout value.
        int color = Color.TRANSPARENT;
        if (approvalLogType == ApprovalLogType.COMMENT.value()) {//评论
            // Replaces the "原因" hint that was set above for COMMENT.
            tvHint.setText("添加" + titleBar.getTitle());
            tvConfirm.setText("提交");
            edt.setHint("输入评论内容");
            color = 0xFF6ABBD3;
        } else if (approvalLogType == ApprovalLogType.DELIVER.value()) {//转交
            tvConfirm.setText("确认转交");
            edt.setHint("输入转交理由");
            clApprovaler.setVisibility(View.VISIBLE);
            ivHead.setImage(approvalerPhoto, approvalerName, approvalerId);
            tvName.setText(approvalerName);
            color = 0xFF6ABBD3;
        } else if (approvalLogType != ApprovalLogType.PASS.value()) {
            if (approvalLogType == ApprovalLogType.REFUSE.value()) {//拒绝
                color = 0xFFEF8D8D;
                tvConfirm.setText("确认拒绝");
                edt.setHint("输入拒绝理由，例如：信息有误，请重新提交！");
            } else if (approvalLogType == ApprovalLogType.RECALL.value()) {//撤销
                color = 0xFF575757;
                tvConfirm.setText("确认撤销");
                edt.setHint("输入撤销原因，例如：会员信息错误重新申请");
            }
        } else {
            edt.setHint("输入同意理由，例如：同意，尽快跟进办理！");
            tvConfirm.setText("确认同意");
            color = 0xFF6ABBD3;
        }
        // Rounded button with a 20dp corner radius converted to pixels, filled with the colour
        // chosen above.
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(aty, 20))
                .setSolidColor(color)
                .build();
        tvConfirm.setBackground(drawable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(SelectApprovalerEvent event) {
        // Only the fields and the row change here. The new approver is used at the next submit.
        approvalerId = event.getId();
        approvalerName = event.getName();
        approvalerPhoto = event.getPhoto();
        ivHead.setImage(approvalerPhoto, approvalerName, approvalerId);
        tvName.setText(approvalerName);
    }
}
