/*
 * Multi-choice tag list whose selection lives on each CenterTag's isSelected flag; rows show only
 * the name and a checkbox that reflects that flag. The two getters scan the current data and
 * return fresh lists of the selected tags or their ids. Nothing here toggles the flag, so the
 * screen must set it and refresh.
 */
package com.tortelin.trainer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.CenterTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员标签列表（多选），选中状态保存在 CenterTag.isSelected() 上。
 */
public class CenterTagAdapter2 extends BaseQuickAdapter<CenterTag, BaseViewHolder> {

    public CenterTagAdapter2(List<CenterTag> data) {
        super(R.layout.new_item_center_tag_2, data);
    }

    /**
     * 已选标签的 id（按列表顺序）
     */
    public List<Long> getSelectDataId() {
        // Returns an empty list when nothing is selected; ids follow the order of getData().
        List<Long> ids = new ArrayList<>();
        for (CenterTag centerTag : getData()) {
            if (centerTag.isSelected()) {
                ids.add(centerTag.getId());
            }
        }
        return ids;
    }

    /**
     * 已选标签（按列表顺序）
     */
    public List<CenterTag> getSelectData() {
        List<CenterTag> tags = new ArrayList<>();
        for (CenterTag centerTag : getData()) {
            if (centerTag.isSelected()) {
                tags.add(centerTag);
            }
        }
        return tags;
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterTag item) {
        helper.setText(R.id.tv_name, item.getTagName());
        helper.setImageResource(R.id.iv_check, item.isSelected() ? R.mipmap.ic_checkbox_true : R.mipmap.ic_checkbox_false);
    }
}
