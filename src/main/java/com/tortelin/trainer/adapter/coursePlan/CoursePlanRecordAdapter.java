/*
 * Renders one media grid cell. A non-null item shows its thumbnail, a play icon when it has a
 * video URL, and a selection mark; a null item shows only the add tile.
 */
package com.tortelin.trainer.adapter.coursePlan;

import android.text.TextUtils;
import android.widget.ImageView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.CourseImgAdd;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CoursePlanRecordAdapter extends BaseQuickAdapter<CourseImgAdd, BaseViewHolder> {
    public CoursePlanRecordAdapter(List<CourseImgAdd> data) {
        super(R.layout.course_plan_photo_item_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseImgAdd item) {
        // Null entries stand for the add placeholder, so item fields are read only inside this
        // check.
        if(item!=null) {
            Utils.showImage(AppContext.mCtx, item.getfUrl(), (ImageView) helper.getView(R.id.riv_photo), R.mipmap.default_head_2);
            helper.setVisible(R.id.iv_play, !TextUtils.isEmpty(item.getvUrl()));
            helper.setVisible(R.id.iv_select, item.isSelected()?true:false);
        }
        // This sits outside the null check so rl_add is hidden again when a holder that showed the
        // add tile is rebound to a real item.
        helper.setVisible(R.id.rl_add, item==null?true:false);
    }

}
