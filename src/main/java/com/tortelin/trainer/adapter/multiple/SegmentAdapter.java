/*
 * Fills each cell of the segmented selector by putting its label into both a plain view and a
 * selected overlay, and shows the overlay only at the selectPos fixed when the adapter is built.
 */
package com.tortelin.trainer.adapter.multiple;

import com.tortelin.trainer.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SegmentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    int selectPos = 0;

    public SegmentAdapter(List<String> data,int selectPos) {
        super(R.layout.item_segment_list_item, data);
        this.selectPos = selectPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_segment,item);
        helper.setText(R.id.tv_segment_selected,item);
        // selectPos never changes after construction, so tapping a cell does not move the
        // highlight. A position that matches no row, such as -1, shows no overlay at all.
        helper.setVisible(R.id.tv_segment_selected,helper.getAdapterPosition() == selectPos);
    }

}
