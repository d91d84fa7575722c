/*
 * Binds body-check summary rows in one of two renderings, chosen by the type field. The
 * one-argument constructor inflates the base item layout and leaves type at 0. The two-argument
 * constructor inflates the standard layout and stores the given type, but convert branches on type
 * alone, not on which layout was inflated. Type 0 puts value and unit in one spanned text and adds
 * a rounded, coloured description pill that the isShowStandard toggle can hide. Any other type
 * fills title, unit and value into separate views.
 */
package com.tortelin.trainer.adapter.body;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.body.BodyBaseInfo;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class BodyCheckSummaryAdapter extends BaseQuickAdapter<BodyBaseInfo, BaseViewHolder> {
    /**
     * Zero selects the spanned value-with-description binding; any other value selects the plain
     * title/unit/value binding.
     */
    int type = 0;
    boolean isShowStandard = true;

    public BodyCheckSummaryAdapter(List<BodyBaseInfo> data) {
        super(R.layout.body_check_result_summary_base_item, data);
    }

    public BodyCheckSummaryAdapter(List<BodyBaseInfo> data, int type) {
        super(R.layout.body_check_result_summary_standard, data);
        this.type = type;
    }

    public boolean isShowStandard() {
        return isShowStandard;
    }

    public void setShowStandard(boolean showStandard) {
        this.isShowStandard = showStandard;
        // Description visibility is worked out inside convert, so every row has to be rebound for
        // the new flag to take effect.
        notifyDataSetChanged();
    }

    /**
     * Builds a new pill background on each call with a 14dp corner radius; colorRes must be a
     * colour resource id, which convert takes from the row's getColor().
     */
    public void setShapeColor(TextView tv, int colorRes) {
        Drawable shape = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(mContext, 14.0F))
                .setSolidColor(mContext.getResources().getColor(colorRes))  //内部颜色
                .build();
        tv.setBackground(shape);
    }

    @Override
    protected void convert(BaseViewHolder holder, BodyBaseInfo data) {
        if (type == 0) {
            // Value and unit share one TextView, with the value at font size 15 and the unit at
            // 12.
            holder.setText(R.id.tv_val, new SpanUtils()
                    .append(data.getVal())
                    .setFontSize(15, true)
                    .append(data.getUnit())
                    .setFontSize(12, true)
                    .create());
            TextView descView = holder.getView(R.id.tv_desc);
            descView.setText(data.getDesc());
            holder.setText(R.id.tv_type_name, data.getTitle());
            // A "--" value hides the description and skips the coloured background.
            if (data.getVal().equals("--")) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setVisibility(View.VISIBLE);
                setShapeColor(descView, data.getColor());
            }
            // The description is shown only when isShowStandard is on and the value is not "--";
            // setShowStandard changes the toggle for every row at once.
            if (isShowStandard && !data.getVal().equals("--")) {
                descView.setVisibility(View.VISIBLE);
            } else {
                descView.setVisibility(View.GONE);
            }
        } else {
            holder.setText(R.id.tv_title, data.getTitle());
            holder.setText(R.id.tv_unit, data.getUnit());
            holder.setText(R.id.tv_val, data.getVal());
            // Only this branch applies the DIN condensed bold typeface to the value.
            Utils.setDinCondensedBoldTypeface(mContext, holder.getView(R.id.tv_val));
        }
    }
}
