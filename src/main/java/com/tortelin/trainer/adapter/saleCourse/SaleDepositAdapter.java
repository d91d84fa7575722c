/*
 * Lists deposits as rows showing amount and seller, each with a check box. setStatus marks each
 * deposit selected when its id is in the given list and redraws, and convert copies that flag into
 * the check box.
 */
package com.tortelin.trainer.adapter.saleCourse;

import android.widget.CheckBox;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.chart.Deposit;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SaleDepositAdapter extends BaseQuickAdapter<Deposit, BaseViewHolder> {

    public SaleDepositAdapter(List<Deposit> datas) {
        super(R.layout.activity_deposit_item, datas);
    }

    /**
     * Membership uses List.contains, so ids compare by Long equality; an empty list clears every
     * selection.
     */
    public void setStatus(List<Long> list){
        for(Deposit deposit : mData){
            deposit.setSelect(list.contains(deposit.getId()));
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Deposit deposit) {
        baseViewHolder.setText(R.id.tv_deposit, deposit.getAmount() + "元（" + deposit.getSellerName() + "）");
        CheckBox cb = baseViewHolder.getView(R.id.cb);
        cb.setChecked(deposit.isSelect());
    }
}
