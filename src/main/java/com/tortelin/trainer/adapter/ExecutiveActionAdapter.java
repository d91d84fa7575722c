/*
 * Binds each Action to a row showing its type description, name, count with unit and rest interval
 * in seconds. Tapping the count opens a number picker seeded with the current count. The picked
 * value is written into the backing list, the whole list is sent to WorkoutManager.updateWorkout,
 * and the rows are redrawn through save.
 */
package com.tortelin.trainer.adapter;

import android.view.View;
import android.widget.AbsListView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.Action;
import com.tortelin.trainer.enums.ActionTypeEnum;
import com.tortelin.trainer.frame.widget.AdapterHolder;
import com.tortelin.trainer.frame.widget.KJAdapter;
import com.tortelin.trainer.manager.WorkoutManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.UIHelper;

import java.util.List;

public class ExecutiveActionAdapter extends KJAdapter<Action> {


    public ExecutiveActionAdapter(AbsListView view, List<Action> mDatas) {
        super(view, mDatas, R.layout.activity_executive_action_item);
    }

    @Override
    public void convertView(AdapterHolder helper, final Action item, boolean isScrolling, final int position) {

        helper.setText(R.id.tv_action_type, ActionTypeEnum.valueOf(item.getType()).getDesc());
        helper.setText(R.id.tv_action_name, item.getName());
        // The int count is joined straight to the unit from the action details with no space, so
        // 12 with unit "次" reads "12次".
        helper.setText(R.id.tv_number, item.getNumber() + item.getActionDetails().getUnit());
        helper.setText(R.id.tv_slot, "间歇" + item.getSlot() + "秒");
        helper.getView(R.id.tv_number).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's result string is parsed as an int and stored on the list entry at
                // this row's position. save then persists the list and redraws it.
                UIHelper.create().getNumberPicker1(mCxt, 1, 200, 1, item.getNumber(), "每组(" + item.getActionDetails().getUnit() + ")", new CallBack() {
                    @Override
                    public void finish(String data) {
                        ((List<Action>) mDatas).get(position).setNumber(Integer.parseInt(data));
                        save();
                    }
                });
            }
        });

        helper.getView(R.id.tv_weight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    private void save() {


        // The whole list is sent, not just the changed row, so every action goes out on each edit.
        WorkoutManager.getInstance().updateWorkout("toUpdateActions", (List<Action>) mDatas, true);

        // Redraws all rows from the updated list so the new count shows at once.
        refresh(mDatas);

    }

}
