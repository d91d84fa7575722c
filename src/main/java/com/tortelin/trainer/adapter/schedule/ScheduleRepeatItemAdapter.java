/*
 * Lets the user toggle weekdays for a repeat rule. Each RepeatItem carries its own selected flag,
 * a tap on the label flips it, and that row is rebound to show the new colours. initData builds
 * the seven entries, all unselected, and reset clears every flag and refreshes the list. Because
 * the state lives in the items, the caller reads the chosen days from the data list rather than
 * from the adapter.
 */
package com.tortelin.trainer.adapter.schedule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.schedule.RepeatItem;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

public class ScheduleRepeatItemAdapter extends BaseQuickAdapter<RepeatItem, BaseViewHolder> {
    public ScheduleRepeatItemAdapter(@Nullable List<RepeatItem> data) {
        super(R.layout.dialog_repeat_item, data);
    }

    /**
     * Builds a new list on each call, so separate dialogs do not share selection flags.
     */
    public static List<RepeatItem> initData(){
        List<RepeatItem> strings = new ArrayList<>();
        strings.add(new RepeatItem("周一",false));
        strings.add(new RepeatItem("周二",false));
        strings.add(new RepeatItem("周三",false));
        strings.add(new RepeatItem("周四",false));
        strings.add(new RepeatItem("周五",false));
        strings.add(new RepeatItem("周六",false));
        strings.add(new RepeatItem("周日",false));
        return strings;
    }

    /**
     * Changes the items in place, so any list the caller kept that holds the same items sees them
     * cleared.
     */
    public void reset(){
        for (RepeatItem item : mData) {
            item.setSelected(false);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RepeatItem item) {

        TextView tv = helper.getView(R.id.tv);
        tv.setText(item.getTitle());
        // Selected days get the primary fill with white text and the others a light fill; both use
        // a 4 dp corner.
        if (item.isSelected()){
            tv.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext,4))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorPrimary))
                    .build());
            tv.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        }else {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryText));
            tv.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext,4))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorLine6))
                    .build());
        }

        // A new listener replaces the old one on every bind, so a recycled view always toggles the
        // item it currently shows. The position is looked up at click time rather than at bind
        // time, so the refreshed row matches the holder's current place.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }
}
