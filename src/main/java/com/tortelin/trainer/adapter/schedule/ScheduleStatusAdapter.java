/*
 * Draws a legend of schedule statuses: a coloured swatch beside each status name, with the
 * checkbox icon hidden. The first row is a special case, drawn with a fixed fill and a blue border
 * instead of the item's own colour. No click handling is attached, so the rows are display only.
 */
package com.tortelin.trainer.adapter.schedule;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.schedule.StatusItem;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class ScheduleStatusAdapter extends BaseQuickAdapter<StatusItem, BaseViewHolder> {
    public ScheduleStatusAdapter(@Nullable List<StatusItem> data) {
        super(R.layout.schedule_team_status_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatusItem item) {

        TextView tv_status = helper.getView(R.id.tv_status);
        Drawable drawable;
        // Position 0 ignores item.getColor(); its swatch is a 1 dp blue outline over a fixed fill,
        // with the same 4 dp corner as the other rows.
        if (helper.getAdapterPosition()==0) {
            drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext,4))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorFont24))
                    .setStrokeWidth(DensityUtils.dip2px(mContext,1))
                    .setStrokeColor(mContext.getResources().getColor(R.color.colorBlue2))
                    .build();
        }else {
            drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext,4))
                    .setSolidColor(mContext.getResources().getColor(item.getColor()))
                    .build();
        }
        tv_status.setBackground(drawable);
        helper.setText(R.id.tv_name,item.getName());
        // Hidden on every bind, so the layout's checkbox never appears in this list.
        helper.getView(R.id.iv_check_status).setVisibility(View.GONE);

    }
}
