/*
 * Shows each training class as a single text row holding its name.
 */
package com.tortelin.trainer.adapter.trainingTrainer;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.trainingTrainer.CenterTrainingClass;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectClassListAdapter extends BaseQuickAdapter<CenterTrainingClass, BaseViewHolder> {
    public SelectClassListAdapter(List<CenterTrainingClass> data) {
        super(R.layout.item_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterTrainingClass item) {
        helper.setText(R.id.tv, item.getName());
    }
}
