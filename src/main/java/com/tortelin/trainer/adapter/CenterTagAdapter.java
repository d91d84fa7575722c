/*
 * Shows member tags as chips for single-choice filtering. The selected chip gets the primary
 * background and white text, and the rest are grey. The adapter never changes a tag's selected
 * flag; each tap only posts SelectTagEvent with the tag and the state it should take. The row
 * looks different only after the receiver updates the tags and refreshes.
 */
package com.tortelin.trainer.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.CenterTag;
import com.tortelin.trainer.event.tag.SelectTagEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 筛选界面的会员标签宫格（单选）。点击一个标签发出 SelectTagEvent，选中状态由界面收到事件后
 * 通过 initCenterTag 统一设置。
 */
public class CenterTagAdapter extends BaseQuickAdapter<CenterTag, BaseViewHolder> {

    public CenterTagAdapter(List<CenterTag> data) {
        super(R.layout.new_item_center_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterTag item) {
        helper.setText(R.id.tv_tag, item.getTagName());
        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.shape_primary);
            helper.setTextColor(R.id.tv_tag, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.shape_grey);
            helper.setTextColor(R.id.tv_tag, mContext.getResources().getColor(R.color.colorPrimaryText));
        }
        // The wanted state is computed from the flag at tap time, not at bind time, so a tap on a
        // selected tag asks to deselect it.
        helper.getView(R.id.tv_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 再次点击已选中的标签为取消选择
                EventBus.getDefault().post(new SelectTagEvent(item, !item.isSelected()));
            }
        });
    }
}
