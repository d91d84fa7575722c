/*
 * Renders deposits as tappable rows, each showing the amount with the seller name in parentheses
 * and a checkbox that mirrors the item's select flag. A row tap toggles the box, writes the new
 * state back into the Deposit and posts a DepositEvent on the default EventBus for subscribers.
 */
package com.tortelin.trainer.adapter.studio;

import android.view.View;
import android.widget.CheckBox;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.chart.Deposit;
import com.tortelin.trainer.event.DepositEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DepositAdapter extends BaseQuickAdapter<Deposit, BaseViewHolder> {

    public DepositAdapter(List<Deposit> depositList) {
        super(R.layout.activity_deposit_item, depositList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Deposit item) {
        helper.setText(R.id.tv_deposit, String.format("%s(%s)", item.getAmount(), item.getSellerName()));
        final CheckBox checkBox = helper.getView(R.id.cb);
        // Set on every bind because a recycled row keeps the previous item's check state.
        checkBox.setChecked(item.isSelect());
        helper.getView(R.id.rl_deposit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());
                item.setSelect(checkBox.isChecked());
                EventBus.getDefault().post(new DepositEvent(item, checkBox.isChecked()));
            }
        });
    }
}
