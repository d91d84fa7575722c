/*
 * Binds each WorktopChartDetailItem as a legend row: a rounded swatch in the item's color, its
 * title and its amount; the two constructors differ only in the layout they pass.
 */
package com.tortelin.trainer.adapter.worktop;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.worktop.WorktopChartDetailItem;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class WorktopChartDetailAdapter extends BaseQuickAdapter<WorktopChartDetailItem, BaseViewHolder> {

    public WorktopChartDetailAdapter(List<WorktopChartDetailItem> arrayList) {
        super(R.layout.item_worktop_chart_detail, arrayList);
    }

    /**
     * 权益卡明细列表，type 仅用于选择此布局
     */
    public WorktopChartDetailAdapter(List<WorktopChartDetailItem> arrayList, int type) {
        super(R.layout.item_worktop_benefits_detail, arrayList);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorktopChartDetailItem item) {
        // getResId must be a color resource id because it goes through getColor; the worktop cards
        // pass pieColors entries, so swatches match slices.
        helper.getView(R.id.v_bg).setBackground(new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(mContext, 2))
                .setSolidColor(mContext.getResources().getColor(item.getResId()))
                .build());
        helper.setText(R.id.tv, item.getTitle());
        // The amount is shown through string concatenation, with no unit or rounding.
        helper.setText(R.id.tv_amount, "" + item.getAmount());
    }
}
