/*
 * Lists report templates as rows of item_my_report, each with a fixed link icon beside the
 * template name; there is no per-item state or click handling here.
 */
package com.tortelin.trainer.adapter.guanyuan;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.guanyuan.GuanYuanRptTemplate;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyReportListAdapter extends BaseQuickAdapter<GuanYuanRptTemplate, BaseViewHolder> {

    public MyReportListAdapter(List<GuanYuanRptTemplate> data) {
        super(R.layout.item_my_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuanYuanRptTemplate item) {
        helper.setImageResource(R.id.iv_icon, R.drawable.ic_my_report_link);
        helper.setText(R.id.tv_name, item.getName());
    }
}
