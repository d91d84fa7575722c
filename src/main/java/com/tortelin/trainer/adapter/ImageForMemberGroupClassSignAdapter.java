/*
 * Shows a read-only avatar grid of trainees with a class reservation, reusing the item_image_2
 * cell. A success mark appears only for CheckIn status, and the delete icon from the shared layout
 * is always hidden.
 */
package com.tortelin.trainer.adapter;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.privateGroupCourse.LightTraineeWithReservation;
import com.tortelin.trainer.enums.CourseReservationStatus;
import com.tortelin.trainer.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ImageForMemberGroupClassSignAdapter extends BaseQuickAdapter<LightTraineeWithReservation, BaseViewHolder> {


    public ImageForMemberGroupClassSignAdapter(List<LightTraineeWithReservation> data) {
        super(R.layout.item_image_2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LightTraineeWithReservation item) {

        // Every status other than CheckIn hides the success mark, so a recycled checked-in cell is
        // reset.
        holder.setVisible(R.id.iv_success,item.getStatus() == CourseReservationStatus.CheckIn.value());

        ImageTextView riv = holder.getView(R.id.riv);
        riv.setImage(item.getPhoto(), item.getName(), item.getId());
        holder.setText(R.id.tv_name, item.getName());
        holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorFont17));

        holder.setVisible(R.id.iv_delete,false);

    }



}
