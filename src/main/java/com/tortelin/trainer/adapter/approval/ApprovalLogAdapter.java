/*
 * Binds each approval log entry into a vertical timeline row. It sets the connector lines from the
 * entry's position, shows "我" for entries made by the current trainer, and sets a status label and
 * colour from the log type. Any type it does not match is shown as pending, which shows a
 * clickable call icon and hides the date.
 */
package com.tortelin.trainer.adapter.approval;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.approval.ApprovalLog;
import com.tortelin.trainer.enums.approval.ApprovalLogType;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ApprovalLogAdapter extends BaseQuickAdapter<ApprovalLog, BaseViewHolder> {

    public ApprovalLogAdapter(List<ApprovalLog> data) {
        super(R.layout.approval_progress_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalLog item) {

        // Hides the connector above the first entry and below the last one. With 3 entries, row 0
        // loses its top line and row 2 loses its bottom line. A single entry loses both.
        helper.setVisible(R.id.v_line_top, helper.getAdapterPosition() != 0);
        helper.setVisible(R.id.v_line_bottom, !(helper.getAdapterPosition() + 1 == getData().size()));

        ImageTextView riv = helper.getView(R.id.riv);
        riv.setImage(item.getOperatorImg(), item.getOperatorName(), item.getOperatorId());
        // The operator id is compared with the logged-in trainer's id from UserInfoManager to
        // choose between "我" and the operator name.
        if (item.getOperatorId().equals(UserInfoManager.getInstance().getTrainer().getId())) {
            helper.setText(R.id.tv_name, "我");
        } else {
            helper.setText(R.id.tv_name, item.getOperatorName());
        }

        helper.setText(R.id.tv_comment, item.getContent());
        helper.setText(R.id.tv_date, DateUtils.timestamp2Str(item.getCreateTime(), "yyyy-MM-dd HH:mm"));

        // The date is reset to visible and the call icon to hidden on every bind. The pending
        // branch flips both, and row views are recycled.
        helper.setVisible(R.id.tv_date, true);
        helper.setVisible(R.id.iv_call, false);

        if (item.getType() == ApprovalLogType.COMMENT.value()) {//已评论
            helper.setText(R.id.tv_status, "已评论");
            helper.setTextColor(R.id.tv_status, 0xFF6E6E6E);
        } else if (item.getType() == ApprovalLogType.SUBMIT.value()) {//发起申请
            helper.setText(R.id.tv_status, "发起申请");
            helper.setTextColor(R.id.tv_status, 0xFF6E6E6E);
        } else if (item.getType() == ApprovalLogType.DELIVER.value()) {//已转交
            helper.setText(R.id.tv_status, "已转交");
            helper.setTextColor(R.id.tv_status, 0xFF6ABBD3);
        } else if (item.getType() == ApprovalLogType.PASS.value()) {//已通过
            helper.setText(R.id.tv_status, "已同意");
            helper.setTextColor(R.id.tv_status, 0xFF72BFA7);
        } else if (item.getType() == ApprovalLogType.REFUSE.value()) {//已拒绝
            helper.setText(R.id.tv_status, "已拒绝");
            helper.setTextColor(R.id.tv_status, 0xFFE34040);
        } else if (item.getType() == ApprovalLogType.RECALL.value()) {//已撤回
            helper.setText(R.id.tv_status, "已撤销");
            helper.setTextColor(R.id.tv_status, 0xFF6E6E6E);
        } else {//待审批
            helper.setText(R.id.tv_status, "等待审批");
            helper.setTextColor(R.id.tv_status, 0xFFF1BB84);
            helper.setVisible(R.id.iv_call, true);
            // Registers the call icon as a child click target, so the adapter's item-child click
            // listener receives taps on it.
            helper.addOnClickListener(R.id.iv_call);
            helper.setVisible(R.id.tv_date, false);
        }


    }
}
