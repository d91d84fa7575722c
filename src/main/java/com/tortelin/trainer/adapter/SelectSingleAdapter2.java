/*
 * Binds one plain string per row for a pick-and-close list; the adapter keeps no selection, so the
 * click handler alone decides what was picked.
 */
package com.tortelin.trainer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortelin.trainer.R;

import java.util.List;

/**
 * 单选列表（无需确认）：点击即选中并关闭，因此不保存选中状态。
 */
public class SelectSingleAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectSingleAdapter2(List<String> data) {
        super(R.layout.new_item_select_single_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
