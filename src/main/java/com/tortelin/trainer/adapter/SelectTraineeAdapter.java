/*
 * Lists trainees with a head image, name and colour flag, and checks the box only on the row whose
 * position equals selectPos.
 */
package com.tortelin.trainer.adapter;

import android.widget.CheckBox;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.enums.FlagColorEnum2;
import com.tortelin.trainer.widget.CircleColorFlag;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectTraineeAdapter extends BaseQuickAdapter<LightTrainee, BaseViewHolder> {

    private int selectPos = -1;

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        // This does not redraw rows, so the caller must notify the adapter before the check boxes
        // change.
        this.selectPos = selectPos;
    }


    public SelectTraineeAdapter(List<LightTrainee> data) {
        super(R.layout.activity_trainee_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LightTrainee item) {
        CheckBox cbSelect = helper.getView(R.id.cb_select);
        helper.setVisible(R.id.cb_select, true);
        helper.setText(R.id.tv_name, item.getName());
        ((ImageTextView) helper.getView(R.id.riv_head)).setImage(item.getPhoto(), item.getName(), item.getId());
        ((CircleColorFlag) helper.getView(R.id.ccf_flag)).setColor(FlagColorEnum2.valueOf(item.getFlag()).resId());
        // This is set on every bind because rows are recycled, and -1 leaves every box unchecked.
        cbSelect.setChecked(selectPos == helper.getAdapterPosition());

    }
}
