/*
 * Shows strings as chips, where selected chips get a white pill with a primary outline and text,
 * and the others a filled grey pill. In single mode the selection is the position in selectPos. In
 * multi mode it is the list of one-based values in selectVal, and selectPos is not consulted.
 */
package com.tortelin.trainer.adapter;

import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

public class SelectStrAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    int selectPos = -1;
    boolean isMulti = false;
    private List<Integer> selectVal = new ArrayList<>();

    public SelectStrAdapter(List<String> data) {
        super(R.layout.item_select_time, data);
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        SelectStrAdapter.this.notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item);
        boolean isSelect = false;
        if (isMulti) {
            // Multi mode compares one-based numbers, so position 0 counts as selected when
            // selectVal holds 1.
            isSelect = selectVal.contains((helper.getAdapterPosition() + 1));
        } else {
            isSelect = selectPos == helper.getAdapterPosition();
        }
        if (isSelect) {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            // Chips have an 18 dp corner radius, and selected ones add a 1 dp primary stroke.
            tv.setBackground(
                    new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(mContext, 18))
                            .setSolidColor(mContext.getResources().getColor(R.color.white))
                            .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                            .setStrokeColor(mContext.getResources().getColor(R.color.colorPrimary)).build());

        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont22));

            tv.setBackground(
                    new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(mContext, 18))
                            .setSolidColor(mContext.getResources().getColor(R.color.colorLine2)).build());
        }
    }


    /**
     * The caller's list itself is stored, so values the caller adds or removes take effect on the
     * next bind.
     */
    public SelectStrAdapter(List<String> data, List<Integer> selectVal, boolean isMulti) {
        super(R.layout.item_select_time, data);
        this.selectVal = selectVal;
        this.isMulti = isMulti;
    }

}
