/*
 * Binds a sectioned list of consumption records. Header rows show a date string and body rows show
 * the course name, trainee name, price, avatar and completion time as hours and minutes. The base
 * section adapter decides for each item whether to call convert or convertHead, using the two
 * layouts passed to the constructor.
 */
package com.tortelin.trainer.adapter.chart.v2.course;

import android.text.TextUtils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.TraineeMemberConsumeDetailSection;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChartCourseDetailAdapter extends BaseSectionQuickAdapter<TraineeMemberConsumeDetailSection, BaseViewHolder> {

    public ChartCourseDetailAdapter(List<TraineeMemberConsumeDetailSection> data) {
        // The first layout is for body rows and the second is for the date header rows.
        super(R.layout.item_data_chart_trainee, R.layout.item_date_header, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TraineeMemberConsumeDetailSection item) {
        helper.setText(R.id.tv_1, item.t.getCourseName());
        helper.setText(R.id.tv_2, item.t.getTraineeName());

        // An empty price or the exact string "0.00" leaves the amount blank; a value such as "0"
        // or "0.0" still shows with the yuan sign.
        if (TextUtils.isEmpty(item.t.getPrice()) || item.t.getPrice().equals("0.00")) {
            helper.setText(R.id.tv_amount,"");
        } else {
            helper.setText(R.id.tv_amount,"￥"+item.t.getPrice());
        }
        ImageTextView imageTextView = (ImageTextView) helper.getView(R.id.riv_head);
        imageTextView.setImage(item.t.getTraineePhoto(), item.t.getTraineeName(), item.t.getTraineeId());
        helper.setText(R.id.tv_seller_info, Utils.timestamp2Str(item.t.getCompletedTime(), "HH:mm"));

        // Divider visibility is set in both branches because a recycled holder keeps whatever the
        // previous row set.
        if (item.isShowLine()){
            helper.setVisible(R.id.line, true);
        } else {
            helper.setVisible(R.id.line, false);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TraineeMemberConsumeDetailSection item) {
        helper.setText(R.id.tv_date, item.header);
    }
}
