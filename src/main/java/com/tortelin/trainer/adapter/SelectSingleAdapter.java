/*
 * A single-choice list of strings that checks and colours the row at selectPos, which starts at -1
 * so nothing is selected.
 */
package com.tortelin.trainer.adapter;

import android.text.TextUtils;

import com.tortelin.trainer.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectSingleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    int selectPos = -1;

    public SelectSingleAdapter(List<String> data) {
        super(R.layout.dialog_choose_trial_choose_item, data);
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * The string is looked up in the list, and one that is not found gives -1, which clears the
     * selection. A null or empty string leaves the selection unchanged.
     */
    public void setSelect(String select) {
        if (!TextUtils.isEmpty(select)) {
            setSelectPos(mData.indexOf(select));
        }
    }

    /**
     * A value of -1 is ignored here, so clearing the selection needs setSelectPos.
     */
    public void setSelect(int select) {
        if (select != -1) {
            setSelectPos(select);
        }
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // Every row is redrawn so the previously selected one loses its check mark.
        SelectSingleAdapter.this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        if (selectPos == helper.getAdapterPosition()) {
            helper.setVisible(R.id.iv_check_status, true);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setVisible(R.id.iv_check_status, false);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorPrimaryText));
        }
    }
}
