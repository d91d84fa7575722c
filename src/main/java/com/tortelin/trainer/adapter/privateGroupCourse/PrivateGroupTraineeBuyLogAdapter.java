/*
 * Binds a group member's PrivateCourseDeposit rows into the shared schedule child-item layout, in
 * one of two modes fixed when the adapter is built. The same flag picks the backing list in the
 * constructor and the branch taken in convert. In buy-log mode each row shows price, purchase and
 * expiry dates, seller, remaining over total, an optional period line and an optional sharing
 * trainee. In the other mode those views are hidden and only remaining over buy count is shown.
 * Both modes draw the selection circle from the item's select flag.
 */
package com.tortelin.trainer.adapter.privateGroupCourse;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.PrivateCourseDeposit;
import com.tortelin.trainer.domain.privateGroupCourse.PrivateCourseGroupMember;
import com.tortelin.trainer.enums.CardType;
import com.tortelin.trainer.enums.CourseSaleType;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PrivateGroupTraineeBuyLogAdapter extends BaseQuickAdapter<PrivateCourseDeposit, BaseViewHolder> {
    PrivateCourseGroupMember privateCourseGroupMember;
    /**
     * Set once in the constructor and never changed, so rows are always bound in the same mode as
     * the list was chosen.
     */
    boolean isSelectBuyLogs;

    public PrivateGroupTraineeBuyLogAdapter(boolean isSelectBuyLogs, PrivateCourseGroupMember privateCourseGroupMember) {
        // The flag chooses the data source: buy logs when true, courses otherwise.
        super(R.layout.activity_schedule_class_child_item, isSelectBuyLogs ? privateCourseGroupMember.getBuyLogs() : privateCourseGroupMember.getCourses());
        this.privateCourseGroupMember = privateCourseGroupMember;
        this.isSelectBuyLogs = isSelectBuyLogs;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateCourseDeposit item) {
        helper.setText(R.id.tv_course_name, "可约课程：" + item.getCourseName());
        helper.setVisible(R.id.tv_course_name, true);
        // The course-group tag shows only for a positive group id, so 0 or a negative id hides it.
        helper.setVisible(R.id.tv_course_group, item.getCourseGroupId() > 0);

        if (isSelectBuyLogs) {
            // Times cards show the unit price; every other card type shows the total price.
            if (item.getCardType() == CardType.TimesCard.value())
                helper.setText(R.id.tv_val_1, "单价：" + item.getBuyUnitPrice() + "元");
            else helper.setText(R.id.tv_val_1, "总价：" + item.getTotalPrice()+"元");

            helper.setText(R.id.tv_buy_date, "购课时间：" + item.getBuyTs());
            helper.setText(R.id.tv_expiry_date, "有效期至：" + item.getEndDate());
            helper.setText(R.id.tv_val_2, "售课：" + item.getTrainerName());
            // Remaining count is coloured and followed by the total and a unit suffix that differs
            // for times cards and all other card types, e.g. remains 3, total 10 gives "3/10" plus
            // the suffix.
            helper.setText(R.id.tv_val_3, Html.fromHtml(CourseSaleType.valueOf(item.getSaleType()) + "：<font color=\"#12C48B\">" + item.getRemains() +
                    "</font>/" + item.getTotal() + (item.getCardType() != CardType.TimesCard.value() ? "天" : "节")));
            helper.setVisible(R.id.v_holder, true);
            {
                // getView may return null if the inflated layout lacks this id, hence the null
                // checks below.
                TextView tvCoursePeriod = (TextView) helper.getView(R.id.tv_course_period);
                // The period line shows only when the period size is non-null and non-zero; null
                // or 0 hides it.
                if (tvCoursePeriod != null && (item.getPeriodSize() != null && item.getPeriodSize() != 0)) {
                    tvCoursePeriod.setText("共" + item.getPeriodSize() + "期，" +
                            "合同总剩余" + "剩余可约课时" + item.getRemainReserveTotal() + "/" + item.getPeriodTotal());
                    tvCoursePeriod.setVisibility(View.VISIBLE);
                } else if (tvCoursePeriod != null) {
                    tvCoursePeriod.setVisibility(View.GONE);
                }

            }

            // The sharing row shows only for a non-null, non-zero share trainee id; both branches
            // set visibility because view holders are recycled.
            if (item.getShareTraineeId() != null && item.getShareTraineeId() != 0) {
                helper.setVisible(R.id.ll_share, true);
                helper.setText(R.id.tv_share_name, item.getShareTraineeName());
                ((ImageTextView) helper.getView(R.id.riv_head)).setImage(item.getShareTraineePhoto(),item.getShareTraineeName(),item.getShareTraineeId());
            } else {
                helper.getView(R.id.ll_share).setVisibility(View.GONE);
            }

        } else {
            // These views are only hidden here and never shown again in this branch, which holds
            // because one adapter instance never switches mode.
            helper.getView(R.id.tv_val_1).setVisibility(View.GONE);
            helper.getView(R.id.tv_val_2).setVisibility(View.GONE);
            helper.getView(R.id.tv_val_3).setVisibility(View.GONE);
            helper.getView(R.id.tv_buy_date).setVisibility(View.GONE);
            helper.getView(R.id.tv_expiry_date).setVisibility(View.GONE);
            helper.setText(R.id.tv_course_count, Html.fromHtml("<font color=\"#12C48B\">" + item.getRemains() +
                    "</font>/" + item.getBuyCount() + (item.getCardType() != CardType.TimesCard.value() ? "天" : "节")));
        }

        // Both branches set the icon so a recycled holder never keeps the previous row's state.
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_circle, R.mipmap.ic_all_read);
        } else {
            helper.setImageResource(R.id.iv_circle, R.mipmap.ic_check_false);
        }
    }
}
