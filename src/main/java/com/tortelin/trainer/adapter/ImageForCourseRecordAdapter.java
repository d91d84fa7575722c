/*
 * Feeds a course-record photo grid with up to maxNum photos (5 by default). In edit mode setData
 * appends an empty-string add cell and photos show a delete icon. Clicks are registered with
 * addOnClickListener, so the host's item-child click listener receives the add, photo and delete
 * taps.
 */
package com.tortelin.trainer.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageForCourseRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int maxNum = 5;

    public ImageForCourseRecordAdapter(List<String> data) {
        super(R.layout.item_image_3, data);
    }

    public ImageForCourseRecordAdapter(List<String> data, int maxNum) {
        super(R.layout.item_image_3, data);
        this.maxNum = maxNum;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Read by both setData and convert. setEdit does not rebind anything, so a caller must call
     * setData or notify the adapter after changing it.
     */
    boolean isEdit = false;

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ConstraintLayout cl_add = holder.getView(R.id.cl_add);
        // The add cell registers only cl_add for clicks and hides the photo and delete views that
        // a recycled photo cell would have shown.
        if (TextUtils.isEmpty(item)) {
            cl_add.setVisibility(View.VISIBLE);
            holder.addOnClickListener(R.id.cl_add);
            holder.setVisible(R.id.iv_delete,false);
            holder.setVisible(R.id.riv_photo,false);
        } else {
            cl_add.setVisibility(View.GONE);
            holder.setVisible(R.id.iv_delete,isEdit);
            holder.setVisible(R.id.riv_photo,true);
            Utils.showImage(item,(RoundedImageView)holder.getView(R.id.riv_photo));
            // The delete icon is registered for clicks even when it is hidden outside edit mode.
            holder.addOnClickListener(R.id.riv_photo,R.id.iv_delete);
        }
    }


    public void setData(List<String> data) {
        List<String> strings = new ArrayList<>();
        strings.addAll(data);
        // Outside edit mode no add cell is appended, even when there are fewer photos than maxNum.
        if (isEdit) {
            if (strings.size() < maxNum) {
                strings.add("");
            }
        }
        this.setNewData(strings);
    }

    public void setMaxNum(int maxNum) {
        // Zero is raised to one. For example, setMaxNum(0) followed by setData with an empty list
        // in edit mode still yields one add cell.
        this.maxNum = maxNum == 0 ? 1 : maxNum;
    }


}
