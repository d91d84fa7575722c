/*
 * Binds one selectable trainee row: a two-line label with the name in bold above the phone, the
 * avatar, and a check icon chosen from the item's selection flag.
 */
package com.tortelin.trainer.adapter.group;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Describe:  分组添加会员-->选择才所有会员 列表适配器
 */
public class TraineeAllAdapter extends BaseQuickAdapter<LightTrainee, BaseViewHolder> {

    public TraineeAllAdapter(List<LightTrainee> list) {
        super(R.layout.item_trainee_all, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LightTrainee item) {
        helper.setText(R.id.tv_name, new SpanUtils().append(item.getName() + "\n").setBold().setFontSize(15, true).append(item.getPhone()).setFontSize(13, true).create());

        ImageTextView headView = helper.getView(R.id.riv_head);
        headView.setImage(item.getPhoto(), item.getName(), item.getId());

        // The icon follows isSelect alone; callers must change the item and notify the adapter for
        // the icon to update.
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_selected);
        } else {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_check_false);
        }
    }
}
