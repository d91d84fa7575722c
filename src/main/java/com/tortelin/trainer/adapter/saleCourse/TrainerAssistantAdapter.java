/*
 * Lists assisting sellers with a name, a percentage and an amount, titled "协助会籍" or "协助销售"
 * depending on getPos. isRatio decides which of two value slots holds the percentage, and setRatio
 * changes it and redraws every row. Trainer, ratio and delete taps are passed on as child clicks.
 */
package com.tortelin.trainer.adapter.saleCourse;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.saleCourse.SellerCommission;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 协助销售与会籍
 */
public class TrainerAssistantAdapter extends BaseQuickAdapter<SellerCommission, BaseViewHolder> {

    boolean isRatio = true;

    public TrainerAssistantAdapter(List<SellerCommission> list, boolean isRatio) {
        super(R.layout.sale_course_assistant_trainer_item, list);
        this.isRatio = isRatio;
    }

    public boolean isRatio() {
        return isRatio;
    }

    public void setRatio(boolean ratio) {
        isRatio = ratio;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SellerCommission item) {
        helper.setText(R.id.tv_name, item.getSellerName());

        // When isRatio is true, slot one gets the amount and slot two the percentage; false swaps
        // them. Ratio 30, amount 150 and isRatio true give "150元" and "30%".
        if (isRatio) {
            helper.setText(R.id.tv_val_2, item.getRatio() + "%");
            helper.setText(R.id.tv_val_1, item.getAmount() + "元");
        } else {
            helper.setText(R.id.tv_val_1, item.getRatio() + "%");
            helper.setText(R.id.tv_val_2, item.getAmount() + "元");
        }

        if (item.getPos()) {
            helper.setText(R.id.tv_title, "协助会籍");
        } else {
            helper.setText(R.id.tv_title, "协助销售");
        }
        // Rows where getPos is true hide the delete icon, so only "协助销售" rows can be deleted.
        helper.setVisible(R.id.iv_delete, !item.getPos());

        helper.addOnClickListener(R.id.rl_trainer)
                .addOnClickListener(R.id.rl_ratio)
                .addOnClickListener(R.id.iv_delete);
    }
}
