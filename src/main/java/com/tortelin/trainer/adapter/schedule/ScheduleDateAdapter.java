/*
 * Shows a row of date shortcut labels as pill-shaped chips and highlights the chip at index pos.
 * initData and initData2 supply two fixed label sets, of four and three entries, and either can be
 * passed to the constructor. The selection is kept in pos and applied on each bind, so setPos
 * refreshes every row.
 */
package com.tortelin.trainer.adapter.schedule;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ScheduleDateAdapter(@Nullable List<String> data) {
        super(R.layout.schedule_date_item, data);
    }

    /**
     * Returns four labels in a fixed order. With pos defaulting to 1, the second label is
     * highlighted at first.
     */
    public static List<String> initData(){
        List<String> strings = new ArrayList<>();
        strings.add("昨天");
        strings.add("今天");
        strings.add("明天");
        strings.add("后天");
        return strings;
    }

    /**
     * Returns three labels. The default pos of 1 highlights the second one here too, unless the
     * caller sets another index.
     */
    public static List<String> initData2(){
        List<String> strings = new ArrayList<>();
        strings.add("今日");
        strings.add("本月");
        strings.add("上月");
        return strings;
    }

    /**
     * Highlighted index, 1 by default. Any int is accepted, and one outside the data highlights no
     * chip.
     */
    int pos =1;
    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item);
        Drawable drawable;
        // Both looks use a 12 dp corner: a dark fill with white text for the selected chip, a
        // white fill with muted text otherwise.
        if (pos == helper.getAdapterPosition()){
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext,12))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorPrimaryText))
                    .build();
        }else {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorBlack40));
            drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext,12))
                    .setSolidColor(mContext.getResources().getColor(R.color.white))
                    .build();
        }
        tv.setBackground(drawable);
    }
}
