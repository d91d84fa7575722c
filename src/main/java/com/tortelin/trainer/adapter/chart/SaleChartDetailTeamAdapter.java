/*
 * Renders sale-performance details for a team list with the same row layout as the personal list.
 * The arrow is hidden, and split shares come from the seller ratio rather than from the viewer's
 * own amount. Each bind resets every view it may change, since rows are recycled.
 */
package com.tortelin.trainer.adapter.chart;

import android.view.View;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.chart.TrainerSaleCoursePerformanceDetail;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 小组详单适配器
 */
public class SaleChartDetailTeamAdapter extends BaseQuickAdapter<TrainerSaleCoursePerformanceDetail, BaseViewHolder> {
    public SaleChartDetailTeamAdapter(List<TrainerSaleCoursePerformanceDetail> data) {
        super(R.layout.activity_data_chart_sale_item_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainerSaleCoursePerformanceDetail item) {
        helper.setText(R.id.tv_course_name, item.getCourseName() + "(" + item.getCourseCount() + "课时)");
        helper.setText(R.id.tv_price, item.getPayAmount() + "元");
        helper.setText(R.id.tv_trainee_name, item.getTraineeName());
        // INVISIBLE rather than GONE keeps the arrow's space, so the other views keep their
        // positions.
        helper.getView(R.id.iv_arrow).setVisibility(View.INVISIBLE);
        helper.setText(R.id.tv_time, DateUtils.timeParse(item.getDate(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd"));
        ImageTextView ri = helper.getView(R.id.riv_head);
        ri.setImage(item.getTraineePhoto(), item.getTraineeName(), item.getTraineeId());
        // A ratio of 1.0 means no split, so both split rows are hidden.
        if (item.getSellerRatio().doubleValue() == 1.0) {
            helper.getView(R.id.rl_assist).setVisibility(View.GONE);
            helper.getView(R.id.rl_seller).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rl_assist).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_seller).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_seller_name, "主：" + item.getSeller());
            helper.setText(R.id.tv_assist_name, "协：" + item.getAssistSeller());
            helper.setText(R.id.tv_seller_ratio, "分单比例：" + Utils.getDecimal(2, item.getSellerRatio().doubleValue() * 100) + "%");
            helper.setText(R.id.tv_assist_ratio, "分单比例：" + Utils.getDecimal(2, item.getAssistRatio().doubleValue() * 100) + "%");
            // Shares are ratio times pay amount: ratio 0.7 on 1000 gives 700 to the main seller
            // and (1 - 0.7) × 1000 = 300 to the assistant, so the two add up to the pay amount.
            // getAssistRatio feeds only the percent label.
            helper.setText(R.id.tv_seller_price, Utils.getDecimal(2, item.getSellerRatio().doubleValue() * item.getPayAmount().doubleValue()) + "元");
            helper.setText(R.id.tv_assist_price, Utils.getDecimal(2, (1 - item.getSellerRatio().doubleValue()) * item.getPayAmount().doubleValue()) + "元");
        }
    }
}
