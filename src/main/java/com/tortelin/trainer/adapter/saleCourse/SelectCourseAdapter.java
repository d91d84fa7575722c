/*
 * Shows each sale course as a row with its name. The color view of the shared course item layout
 * is hidden on every row.
 */
package com.tortelin.trainer.adapter.saleCourse;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.saleCourse.SaleCourse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectCourseAdapter extends BaseQuickAdapter<SaleCourse, BaseViewHolder> {

    public SelectCourseAdapter(List<SaleCourse> list) {
        super(R.layout.item_course, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleCourse item) {
        helper.setText(R.id.tv_name,item.getName());

        // Rows here never show a color marker, whatever the course holds.
        helper.setVisible(R.id.tv_color,false);
    }
}
