/*
 * Lists courses by name in the shared tag-item layout, hiding the selection icon on every bind so
 * no recycled row shows as chosen.
 */
package com.tortelin.trainer.adapter.studio;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.studio.Course;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectCourseAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {

    public SelectCourseAdapter(List<Course> list) {
        super(R.layout.activity_tag_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {
        helper.setText(R.id.tv_tag, item.getName());
        helper.setVisible(R.id.iv_select, false);
    }
}
