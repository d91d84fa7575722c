/*
 * Binds a member's purchased private courses: name, duration in minutes, a free badge, the
 * remaining-session count for paid times cards, and an expired badge that isExpire derives from
 * the buy logs.
 */
package com.tortelin.trainer.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.PrivateCourseDeposit;
import com.tortelin.trainer.domain.PrivateCourseInfo;
import com.tortelin.trainer.enums.CardType;

import java.util.List;

/**
 * 会员已购买的私教课列表（预约时选择课程）
 */
public class CourseAdapter extends BaseQuickAdapter<PrivateCourseInfo, BaseViewHolder> {

    public CourseAdapter(List<PrivateCourseInfo> data) {
        super(R.layout.new_item_course, data);
    }

    /**
     * 所有购买记录都已过期时为 true；没有购买记录时为 false。
     */
    public boolean isExpire(PrivateCourseInfo course) {
        // No buy logs means nothing can expire, so the course is not marked expired.
        if (course.getBuyLogs() == null || course.getBuyLogs().isEmpty()) {
            return false;
        }
        // Returns at the first log that has not expired; e.g. logs [expired, valid] give false and
        // [expired, expired] give true.
        for (PrivateCourseDeposit deposit : course.getBuyLogs()) {
            if (!deposit.isExpiry()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateCourseInfo item) {
        helper.setText(R.id.tv_class_name, item.getCourseName());
        helper.setText(R.id.tv_duration, item.getDuration() == null ? "" : item.getDuration() + "分钟");
        boolean isFree = item.getFreelyGivenByTrainer() != null && item.getFreelyGivenByTrainer();
        helper.setVisible(R.id.tv_free, isFree);
        // Free courses never show a count, even on a times card.
        if (!isFree && item.getCardType() != null && item.getCardType() == CardType.TimesCard.value()) {
            helper.setVisible(R.id.tv_count, true);
            // E.g. availableCount 3 and buyCount 10 render as "剩余 3/10节" with the 3 in green.
            helper.setText(R.id.tv_count, Html.fromHtml("剩余 <font color=\"#12C48B\">" + item.getAvailableCount() + "</font>/" + item.getBuyCount() + "节"));
        } else {
            helper.setVisible(R.id.tv_count, false);
        }
        helper.setVisible(R.id.tv_expire, isExpire(item));
    }
}
