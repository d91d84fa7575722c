/*
 * Binds a photo picker grid. A null entry stands for the add tile, and non-null entries show a
 * rounded thumbnail, a play icon for video entries and an optional delete button.
 */
package com.tortelin.trainer.adapter.coursePlan;

import android.text.TextUtils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.CourseImgAdd;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<CourseImgAdd, BaseViewHolder> {

    /**
     * When false, delete buttons stay hidden; a change takes effect only on rows bound after it.
     */
    boolean isShowDelete = true;

    public PhotoAdapter(List<CourseImgAdd> data) {
        super(R.layout.course_plan_photo_item, data);
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseImgAdd item) {
        if(item==null) {
            helper.setVisible(R.id.rl_add, true);
            helper.setVisible(R.id.iv_delete, false);
            // Child clicks are registered only on the views shown for each kind: the add tile for
            // the placeholder, and delete and photo for real entries.
            helper.addOnClickListener(R.id.rl_add);
        } else {
            helper.setVisible(R.id.rl_add, false);
            helper.setVisible(R.id.iv_delete, isShowDelete);
            Utils.showImageShape(item.getfUrl(), (RoundedImageView) helper.getView(R.id.riv_photo));
            helper.setVisible(R.id.iv_play, !TextUtils.isEmpty(item.getvUrl()));
            helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.riv_photo);
        }
    }

}
