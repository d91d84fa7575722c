/*
 * Draws a breadcrumb-style navigation trail: each entry shows its name, and only the final entry
 * differs by hiding its arrow and using a different text color. Position is compared against the
 * full data size, so appending an entry changes which row counts as last.
 */
package com.tortelin.trainer.adapter.trainingTrainer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.homework.MaterialNavigationItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NavigationAdapter extends BaseQuickAdapter<MaterialNavigationItem, BaseViewHolder> {
    public NavigationAdapter(List<MaterialNavigationItem> data) {
        super(R.layout.homework_material_navigation_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialNavigationItem item) {
        TextView tv = helper.getView(R.id.tv);
        ImageView iv = helper.getView(R.id.iv_arrow);

        tv.setText(item.getName());

        // Last-row test: with three entries, position 2 gives 2 + 1 == 3, so that row hides the
        // arrow and takes colorFont2 while positions 0 and 1 keep the arrow in colorBlue3.
        if (helper.getAdapterPosition()+1 == mData.size()){
            iv.setVisibility(View.GONE);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont2));
        }else {
            iv.setVisibility(View.VISIBLE);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorBlue3));
        }
    }
}
