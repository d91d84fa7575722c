/*
 * Single-choice list of a parent's children. The row whose adapter position equals selectPosition
 * shows the selected checkbox and every other row shows the empty one. The screen handles the
 * ll_item child click and calls setSelectPosition.
 */
package com.tortelin.trainer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.enums.SexEnum;

import java.util.List;

/**
 * 添加子会员时，家长名下已有的子会员列表，单选。-1 表示未选中。
 */
public class AddTraineeChildAdapter extends BaseQuickAdapter<LightTrainee, BaseViewHolder> {

    private int selectPosition = -1;

    public AddTraineeChildAdapter(List<LightTrainee> data) {
        super(R.layout.new_item_add_trainee_child, data);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Redraws every row, so the previously checked row is cleared; -1 leaves no row checked.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LightTrainee item) {
        helper.setText(R.id.tv_name, item.getTraineeName());
        // A null sex skips the enum lookup and shows an empty label.
        String sex = item.getSex() == null ? null : SexEnum.getString(item.getSex());
        helper.setText(R.id.tv_sex, sex == null ? "" : sex);
        helper.setImageResource(R.id.iv_check, helper.getAdapterPosition() == selectPosition
                ? R.mipmap.ic_checkbox_selected : R.mipmap.ic_check_false);
        // 整行和选择框都作为子控件点击交给界面处理
        helper.addOnClickListener(R.id.ll_item);
    }
}
