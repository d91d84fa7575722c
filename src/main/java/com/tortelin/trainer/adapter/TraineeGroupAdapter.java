/*
 * Shows each trainee group as its name with its count in parentheses (a group named A with count 3
 * renders as A(3)), and picks the icon from the name through Utils.getGroupIcon.
 */
package com.tortelin.trainer.adapter;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.Group;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeGroupAdapter extends BaseQuickAdapter<Group,BaseViewHolder> {


    public TraineeGroupAdapter(List<Group> data) {
        super(R.layout.activity_trainee_group_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Group item) {
        helper.setText(R.id.tv_group_name, item.getName()+"("+item.getCount()+")");
        helper.setImageResource(R.id.iv_group, Utils.getGroupIcon(item.getName()));
    }
}
