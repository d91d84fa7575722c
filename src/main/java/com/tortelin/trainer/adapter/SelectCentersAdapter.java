/*
 * Shows a list of centers with one name per row.
 */
package com.tortelin.trainer.adapter;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.Center;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectCentersAdapter extends BaseQuickAdapter<Center, BaseViewHolder> {
    public SelectCentersAdapter(List<Center> list) {
        super(R.layout.item_center, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Center item) {
        // Only the name is bound, and the row has no selection state.
        helper.setText(R.id.tv_center_name, item.getName());
    }
}
