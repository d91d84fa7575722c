/*
 * Draws each tag as a pill with 10dp rounded corners. Tags with a real id use a blue background.
 * An id of -1 marks a tag that has no server id: the "添加标签" ("add tag") entry uses the line
 * colour, and any other such tag takes a colour picked from its tag type by
 * Utils.getFollowupColor.
 */
package com.tortelin.trainer.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.CenterTag;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class TraineeTagAdapter extends BaseQuickAdapter<CenterTag, BaseViewHolder> {

    public TraineeTagAdapter(List<CenterTag> data) {
        super(R.layout.trainee_tag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterTag item) {

        TextView tv = helper.getView(R.id.tv);
        tv.setText(item.getTagName());


        // Both checks are needed: an id of -1 alone does not tell the add entry apart from the
        // typed tags. The name comparison is exact, so any other wording falls through to the type
        // colour.
        if (item.getTagId() == -1) {
            if (item.getTagName().equals("添加标签")) {
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(DensityUtils.dip2px(mContext, 10))
                        .setSolidColor(mContext.getResources().getColor(R.color.colorLine2))
                        .build();
                tv.setTextColor(mContext.getResources().getColor(R.color.colorFont17));
                tv.setBackgroundDrawable(drawable);

            } else {
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(DensityUtils.dip2px(mContext, 10))
                        .setSolidColor(mContext.getResources().getColor(Utils.getFollowupColor(item.getTagType())))
                        .build();
                // Typed tags always get white text, whatever background colour their type maps to.
                tv.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                tv.setBackgroundDrawable(drawable);
            }

        } else {

            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 10))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorBlue))
                    .build();
            tv.setTextColor(mContext.getResources().getColor(R.color.colorBlue5));
            tv.setBackgroundDrawable(drawable);
        }
    }
}
