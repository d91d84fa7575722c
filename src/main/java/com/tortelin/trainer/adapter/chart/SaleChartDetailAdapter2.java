/*
 * Renders sale-performance details for the signed-in trainer's own list: course, paid amount,
 * member, date-only time and avatar, plus a split-sale block when the sale was shared. The seller
 * ratio decides whether that block appears. Whether the current trainer is the main seller, read
 * from UserInfoManager on each bind, decides which side shows the trainer's own amount.
 */
package com.tortelin.trainer.adapter.chart;

import android.view.View;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.chart.TrainerSaleCoursePerformanceDetail;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 个人详单适配器
 */
public class SaleChartDetailAdapter2 extends BaseQuickAdapter<TrainerSaleCoursePerformanceDetail, BaseViewHolder> {
    public SaleChartDetailAdapter2(List<TrainerSaleCoursePerformanceDetail> data) {
        super(R.layout.activity_data_chart_sale_item_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainerSaleCoursePerformanceDetail item) {
        helper.setText(R.id.tv_course_name, item.getCourseName() + "(" + item.getCourseCount() + "课时)");
        helper.setText(R.id.tv_price, item.getPayAmount() + "元");
        helper.setText(R.id.tv_trainee_name, item.getTraineeName());
        // Reformats the stored time from the yyyy-MM-dd HH:mm pattern to yyyy-MM-dd, dropping the
        // clock time.
        helper.setText(R.id.tv_time, DateUtils.timeParse(item.getDate(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd"));
        ImageTextView ri = helper.getView(R.id.riv_head);
        ri.setImage(item.getTraineePhoto(), item.getTraineeName(), item.getTraineeId());
        // A ratio of exactly 1.0 means the main seller took the whole sale, so both split rows are
        // hidden. The else branch shows them again because a recycled row may have had them
        // hidden.
        if (item.getSellerRatio().doubleValue() == 1.0) {
            helper.getView(R.id.rl_assist).setVisibility(View.GONE);
            helper.getView(R.id.rl_seller).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rl_assist).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_seller).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_seller_name, "主：" + item.getSeller());
            helper.setText(R.id.tv_assist_name, "协：" + item.getAssistSeller());
            // Ratios are fractions scaled to percent before formatting, e.g. 0.6 becomes 60.
            helper.setText(R.id.tv_seller_ratio, "分单比例：" + Utils.getDecimal(2, item.getSellerRatio().doubleValue() * 100) + "%");
            helper.setText(R.id.tv_assist_ratio, "分单比例：" + Utils.getDecimal(2, item.getAssistRatio().doubleValue() * 100) + "%");
            if (item.getSellerId().equals(UserInfoManager.getInstance().getTrainer().getId())) {
                helper.setText(R.id.tv_seller_price, item.getOwnAmount() + "元");
                helper.setText(R.id.tv_assist_price, Utils.getDecimal(2, item.getPayAmount().doubleValue() - item.getOwnAmount().doubleValue()) + "元");
            } else {
                helper.setText(R.id.tv_assist_price, item.getOwnAmount() + "元");
                helper.setText(R.id.tv_seller_price, Utils.getDecimal(2, item.getPayAmount().doubleValue() - item.getOwnAmount().doubleValue()) + "元");
            }
        }
    }
}
