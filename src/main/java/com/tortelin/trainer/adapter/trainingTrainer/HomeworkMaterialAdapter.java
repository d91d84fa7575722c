/*
 * Binds course-plan materials to rows that are either folders or files. A folder shows a folder
 * icon and an arrow for drilling in. A file shows its image thumbnail and a checkbox that reflects
 * its selected state.
 */
package com.tortelin.trainer.adapter.trainingTrainer;

import android.widget.ImageView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.homework.CoursePlanMaterialLight;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeworkMaterialAdapter extends BaseQuickAdapter<CoursePlanMaterialLight, BaseViewHolder> {


    public HomeworkMaterialAdapter(List<CoursePlanMaterialLight> coursePlanMaterials) {
        super(R.layout.homework_material_item, coursePlanMaterials);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePlanMaterialLight item) {
        // fileType 0 marks a folder, and any other value is treated as a file. Each branch sets
        // the icon, arrow, checkbox and name, so a recycled row keeps nothing from its earlier
        // item.
        if (item.getFileType() == 0) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_folder);
            helper.setVisible(R.id.iv_arrow, true);
            helper.setVisible(R.id.iv_check, false);
            // Folders are labelled with getMaterialName, while files use getFileName.
            helper.setText(R.id.tv_name, item.getMaterialName());
        } else {
            Utils.showImage(mContext, item.getFileUrl(), (ImageView) helper.getView(R.id.iv));
            helper.setVisible(R.id.iv_arrow, false);
            helper.setVisible(R.id.iv_check, true);
            helper.setText(R.id.tv_name, item.getFileName());
            // The check icon is swapped, rather than toggled, from isSelected on every bind. A
            // change in selection shows once the row is bound again.
            if (item.isSelected()) {
                helper.setImageResource(R.id.iv_check, R.mipmap.ic_all_read);
            } else {
                helper.setImageResource(R.id.iv_check, R.mipmap.ic_check_false_2);
            }
        }
    }
}
