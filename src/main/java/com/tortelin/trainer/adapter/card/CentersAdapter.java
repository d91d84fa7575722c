/*
 * Lists stores with a checkbox each. Tapping the row toggles the box, which is made non-clickable
 * so that only the row reacts. The new state is written to the Center and posted as a
 * SelectCenterEvent on the default EventBus.
 */
package com.tortelin.trainer.adapter.card;

import android.view.View;
import android.widget.CheckBox;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.preCard.Center;
import com.tortelin.trainer.event.SelectCenterEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CentersAdapter extends BaseQuickAdapter<Center, BaseViewHolder> {


    public CentersAdapter(List<Center> data) {
        super(R.layout.activity_deposit_item, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final Center item) {
        helper.setText(R.id.tv_deposit, "");
        helper.setText(R.id.tv_name, "" + item.getName());
        final CheckBox checkBox = helper.getView(R.id.cb);
        //设置不可编辑
        checkBox.setClickable(false);
        // The checked state is read from the item on each bind, so recycled rows never show
        // another store's selection.
        checkBox.setChecked(item.isSelect());
        helper.getView(R.id.rl_deposit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());

                // The item is updated before posting, so subscribers that read the Center see the
                // new state.
                item.setSelect(checkBox.isChecked());
                //选择门店
                EventBus.getDefault().post(new SelectCenterEvent(item, checkBox.isChecked()));
            }
        });
    }


}
