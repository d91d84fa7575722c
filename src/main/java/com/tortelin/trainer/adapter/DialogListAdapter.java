/*
 * Binds one string per row of a bottom choice dialog and shows the divider only on rows whose
 * position is below size - 1, so with 3 items rows 0 and 1 have a line and row 2 does not.
 */
package com.tortelin.trainer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortelin.trainer.R;

import java.util.List;

/**
 * 底部选择弹窗的列表，每行一个字符串
 */
public class DialogListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DialogListAdapter(List<String> data) {
        super(R.layout.new_item_dialog_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item, item);
        // 最后一行不显示分隔线
        helper.setVisible(R.id.line, helper.getAdapterPosition() < getData().size() - 1);
    }
}
