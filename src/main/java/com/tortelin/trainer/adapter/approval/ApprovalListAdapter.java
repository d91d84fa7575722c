/*
 * Binds each approval summary into a list row. A substitute-teaching approval fills the shared
 * labels with course, booking time, substitute type and both trainers, while any other type is
 * shown as a contract with a buyer, an item and an amount. Contracts split into card contracts and
 * course contracts, and course contracts split again by course type. Strings that carry a
 * parenthesised suffix are drawn as two coloured parts, and the row falls back to plain text when
 * the split fails. The header, the status colour and the unread dot are then set for every type.
 * Row views are recycled, so each branch resets the visibility and text it depends on.
 */
package com.tortelin.trainer.adapter.approval;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.approval.ApprovalLight;
import com.tortelin.trainer.enums.CardPeriodType;
import com.tortelin.trainer.enums.approval.ApprovalStatus;
import com.tortelin.trainer.enums.approval.ApprovalType;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ApprovalListAdapter extends BaseQuickAdapter<ApprovalLight, BaseViewHolder> {
    /**
     * Set once in the constructor. When true, the unread dot follows the approver's tip flag, and
     * when false it follows the originator's tip flag.
     */
    boolean isRequiredMeApproval;

    public ApprovalListAdapter(List<ApprovalLight> data, boolean isRequiredMeApproval) {
        super(R.layout.approval_list_item, data);
        this.isRequiredMeApproval = isRequiredMeApproval;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalLight item) {
        helper.setText(R.id.tv_center_name, item.getCenterName());
        helper.setText(R.id.tv_date, DateUtils.timestamp2Str(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        // A substitute approval reuses the contract row's views, so every hint label is rewritten
        // here with its own meaning.
        if (item.getType() == ApprovalType.SUBSTITUTE.value()) {
            helper.setText(R.id.tv_approval_type, "审批类型：代课审批");
            helper.setText(R.id.tv_trainee_name_hint, "课程名称");
            helper.setText(R.id.tv_trainee_name, item.getGoodsName());
            helper.setText(R.id.tv_card_name_hint, "预约时间");
            helper.setText(R.id.tv_card_name, item.getReservationTime());
            helper.setText(R.id.tv_free_given_hint, "代课类型");
            helper.setText(R.id.tv_free_given, item.getSubstituteTypeDesc());
            helper.setText(R.id.tv_amount_hint, "当前教练\n代课教练");
            helper.setText(R.id.tv_amount, item.getTrainerName() + "\n" + item.getNewTrainerName());
            ((View) helper.getView(R.id.tv_free_given).getParent()).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_free_given_count).setVisibility(View.GONE);
        } else {
            TextView tv_amount = helper.getView(R.id.tv_amount);
            helper.setText(R.id.tv_approval_type, "审批类型：合同审批");
            helper.setText(R.id.tv_trainee_name_hint, "购买人");
            helper.setText(R.id.tv_trainee_name, item.getMemberName());
            // For contracts, the card-name hint is the string form of the enum looked up from the
            // numeric type.
            helper.setText(R.id.tv_card_name_hint, ApprovalType.valueOf(item.getType()).toString());
            helper.setText(R.id.tv_card_name, item.getGoodsName());
            TextView tv_free_given = helper.getView(R.id.tv_free_given);
            LinearLayout ll_free_given = (LinearLayout) tv_free_given.getParent();

            LinearLayout ll_free_given_count = helper.getView(R.id.ll_free_given_count);
            // Hidden by default. Only a course contract of course type 1 with a non-empty give
            // value shows it again.
            ll_free_given_count.setVisibility(View.GONE);

            // Unit suffix added after the given number. It stays empty when giveType is not 1, 2
            // or 3.
            String str = "";
            if (item.getType() == ApprovalType.CARD.value()) {//会员卡
                helper.setText(R.id.tv_amount_hint, "合同金额");
                ll_free_given.setVisibility(View.VISIBLE);
                if (item.getGiveType() == 1) {
                    str = "次";
                    helper.setText(R.id.tv_free_given_hint, "赠送次数");
                } else if (item.getGiveType() == 2) {
                    str = "天";
                    helper.setText(R.id.tv_free_given_hint, "赠送天数");
                    // A days-type gift on a card whose period type is TimeValue hides the whole
                    // given row.
                    if (item.getPeriodType() == CardPeriodType.TimeValue.getValue()) {
                        ll_free_given.setVisibility(View.GONE);
                    }
                } else if (item.getGiveType() == 3) {
                    str = "元";
                    helper.setText(R.id.tv_free_given_hint, "赠送金额");
                } else {
                    helper.setText(R.id.tv_free_given_hint, "");
                }
                if (TextUtils.isEmpty(item.getGive())) {
                    tv_free_given.setText("--");
                } else {
                    // The text before the first "(" gets the unit and is drawn dark grey, and the
                    // parenthesised rest is drawn orange. For example, giveType 1 and give "3(x)"
                    // give "3次" followed by "(x)". With no "(", indexOf returns -1 and substring
                    // throws, so the catch shows the raw value plus the unit.
                    try {
                        CharSequence spannableString1 = new SpanUtils()
                                .append(item.getGive().
                                        substring(0, item.getGive().indexOf("(")) + str)
                                .setForegroundColor(0xFF333333)
                                .append(item.getGive().substring(item.getGive().indexOf("("), item.getGive().length()))
                                .setForegroundColor(0xFFFF9429)
                                .create();

                        tv_free_given.setText(spannableString1);
                    } catch (Exception e) {
                        tv_free_given.setText(item.getGive() + str);
                    }

                }


                // The total is split the same way: "￥" plus the part before "(" plus a space in
                // grey, then the parenthesised part in orange. A total without "(" makes substring
                // throw, and the catch prints "￥" plus the whole total.
                try {
                    CharSequence spannableString = new SpanUtils()
                            .append("￥" + item.getTotal().substring(0, item.getTotal().indexOf("(")) + " ")
                            .setForegroundColor(0xFF333333)
                            .append(item.getTotal().substring(item.getTotal().indexOf("("), item.getTotal().length()))
                            .setForegroundColor(0xFFFF9429)
                            .create();
                    tv_amount.setText(spannableString);
                } catch (Exception e) {
                    tv_amount.setText("￥" + item.getTotal());
                }


            } else {//课时
                helper.setText(R.id.tv_free_given_hint, "购买课时");
                ll_free_given.setVisibility(View.VISIBLE);
                TextView tv_free_given_count = helper.getView(R.id.tv_free_given_count);
                // The given-count view is filled with append rather than setText, so it is cleared
                // first. Without this, text from a recycled row would pile up.
                tv_free_given_count.setText("");
                if (item.getCourseType() == 1) {
                    helper.setText(R.id.tv_amount_hint, "课时单价\n合同金额");
                    // Number of gifted sessions. It is subtracted from the total count so that the
                    // purchased count excludes the gifts.
                    int give_count = 0;
                    if (!TextUtils.isEmpty(item.getGive())) {
                        ll_free_given_count.setVisibility(View.VISIBLE);

                        if (item.getGive().contains("(")) {
                            // Only the leading number before "(" is parsed. For example, give
                            // "2(x)" makes give_count 2.
                            give_count = Integer.parseInt(item.getGive().substring(0, item.getGive().indexOf("(")));
                        }
                        try {
                            CharSequence spannableString1 = new SpanUtils()
                                    .append(give_count + "节")
                                    .setForegroundColor(0xFF333333)
                                    .append(item.getGive().substring(item.getGive().indexOf("("), item.getGive().length()))
                                    .setForegroundColor(0xFFFF9429)
                                    .create();
                            tv_free_given_count.append(spannableString1);
                        } catch (Exception e) {
                            // When the span fails, the raw give value is shown and give_count is
                            // set back to 0. The purchased count then shows the undeducted total.
                            tv_free_given_count.append(item.getGive() + "节");
                            give_count = 0;
                        }

                    }
                    // Subtraction runs before string concatenation. Count 10 with give_count 2
                    // shows "8节".
                    helper.setText(R.id.tv_free_given, item.getCount() - give_count + "节");
                    try {
                        // This builds two lines that match the two-line hint. With total "100(x)",
                        // the first line is "￥<unit price>/节(x)" and the second is "￥100". The
                        // parenthesised part goes on the first line, just before the newline.
                        CharSequence spannableString = new SpanUtils()
                                .append("￥" + item.getCourseBuyUnitPrice() + "/节")
                                .setForegroundColor(0xFF333333)
                                .append(item.getTotal().substring(item.getTotal().indexOf("(")) + "\n")
                                .setForegroundColor(0xFFFF9429)
                                .append("￥" + item.getTotal().substring(0, item.getTotal().indexOf("(")))
                                .setForegroundColor(0xFF333333)
                                .create();

                        tv_amount.setText(spannableString);


                    } catch (Exception e) {
                        // The fallback keeps the two-line layout but prints the whole total
                        // unsplit.
                        tv_amount.setText("￥" + item.getCourseBuyUnitPrice() + "/节" + "\n" + "￥" + item.getTotal());
                    }
                } else {
                    helper.setText(R.id.tv_amount_hint, "合同金额");
                    // Course types other than 1 show the count with the day suffix and a
                    // single-line amount.
                    helper.setText(R.id.tv_free_given, item.getCount() + "天");
                    try {
                        CharSequence spannableString = new SpanUtils()
                                .append("￥" + item.getTotal().substring(0, item.getTotal().indexOf("(")) + " ")
                                .setForegroundColor(0xFF333333)
                                .append(item.getTotal().substring(item.getTotal().indexOf("("), item.getTotal().length()))
                                .setForegroundColor(0xFFFF9429)
                                .create();
                        tv_amount.setText(spannableString);
                    } catch (Exception e) {
                        tv_amount.setText("￥" + item.getTotal());
                    }

                }
            }

        }
        ImageTextView riv_head = helper.getView(R.id.riv_head);
        // Passes the operator's image and name, together with the approver account id, to the
        // avatar view.
        riv_head.setImage(item.getOperatorImg(), item.getOperatorName(), item.getApproverAccountId());
        helper.setText(R.id.tv_approval_name, item.getOperatorName());

        TextView tv_status = helper.getView(R.id.tv_status);
        // The label comes from the status enum's string form. The colour is then picked by
        // matching the numeric status value.
        helper.setText(R.id.tv_status, ApprovalStatus.valueOf(item.getStatus()).toString());
        if (item.getStatus() == ApprovalStatus.APPROVALPENDING.value()) {//待审批
            tv_status.setTextColor(0xFFF1BB84);
        } else if (item.getStatus() == ApprovalStatus.PASS.value()) {//已通过
            tv_status.setTextColor(0xFF72BFA7);
        } else if (item.getStatus() == ApprovalStatus.REFUSE.value()) {//已拒绝
            tv_status.setTextColor(0xFFE34040);
        } else if (item.getStatus() == ApprovalStatus.RECALL.value()) {//已撤销
            tv_status.setTextColor(0xFF6E6E6E);
        } else if (item.getStatus() == ApprovalStatus.DELIVED.value()) {//已转交
            tv_status.setTextColor(0xFF6ABBD3);
        }

        if (isRequiredMeApproval) {
            // The unread dot follows the tip flag that matches the list's mode.
            helper.setVisible(R.id.v_unread, item.getApproverShowTip());
        } else {
            helper.setVisible(R.id.v_unread, item.getOriginatorShowTip());
        }
    }
}
