/*
 * Renders a list of sort labels as rounded chips and highlights the chip whose position equals
 * selectPosition. The hosting screen reads and changes the selection through the getter and
 * setter. Taps on the chip text are only forwarded as child clicks, so the caller decides when to
 * call setSelectPosition.
 */
package com.tortelin.trainer.adapter.schedule;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class CourseSortAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * Index of the highlighted row, starting at the first item. It is not range-checked, so a
     * value outside the list highlights no chip.
     */
    int selectPosition = 0;

    public CourseSortAdapter(@Nullable List<String> data) {
        super(R.layout.activity_schedule_class_sort_item, data);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Every row is rebound because two rows change at once: the old chip loses its highlight and
     * the new one gains it.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_sort,item);
        Drawable drawable;
        // Both branches build a fresh background with a 6 dp corner radius; only the fill colour
        // and text colour differ.
        if (helper.getAdapterPosition()==selectPosition){
            helper.setTextColor(R.id.tv_sort,mContext.getResources().getColor(R.color.white));
            drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext,6))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorPrimary))
                    .build();
        }else {
            helper.setTextColor(R.id.tv_sort,mContext.getResources().getColor(R.color.colorPrimaryText));
            drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext,6))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorLine2))
                    .build();
        }

        helper.getView(R.id.tv_sort).setBackgroundDrawable(drawable);
        // Registered on every bind so the adapter's child click listener receives taps on tv_sort.
        helper.addOnClickListener(R.id.tv_sort);
    }

}
