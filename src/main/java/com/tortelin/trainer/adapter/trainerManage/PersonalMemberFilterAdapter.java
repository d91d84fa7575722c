/*
 * Renders the filter-group tabs for the deposit list and highlights each tab whose group has a
 * condition set in the item's search object. convert picks the group from the item's
 * FilterParentType and checks only that group's fields. setActivate and setUnActivate apply the
 * primary or the neutral stroke style.
 */
package com.tortelin.trainer.adapter.trainerManage;

import android.text.TextUtils;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.FilterItem;
import com.tortelin.trainer.enums.FilterParentType;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class PersonalMemberFilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {

    public PersonalMemberFilterAdapter(List<FilterItem> data) {
        super(R.layout.item_sort_type, data);
    }

    /**
     * Active look: primary text and a 1dp primary stroke with 2dp corners; no fill color is set.
     */
    private void setActivate(TextView textView){
        textView .setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        textView .setBackground(new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(mContext, 2))
                .setStrokeColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setStrokeWidth(DensityUtils.dip2px(mContext,1))
                .build());
    }

    /**
     * Inactive look: colorFont12 text and a 1dp colorLine3 stroke with the same 2dp corners.
     */
    private void setUnActivate(TextView textView){
        textView .setTextColor(mContext.getResources().getColor(R.color.colorFont12));
        textView .setBackground(new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(mContext, 2))
                .setStrokeColor(mContext.getResources().getColor(R.color.colorLine3))
                .setStrokeWidth(DensityUtils.dip2px(mContext,1))
                .build());
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterItem item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item.getTitle());
        // The course tab is highlighted as soon as any course text is chosen.
        if (item.getFilterParentType() == FilterParentType.PRIVATE_DEPOSIT_SORT_COURSE.value()) {
            if (!TextUtils.isEmpty(item.getSearch().getCourseStr())){
                setActivate(tv);
            }else {
                setUnActivate(tv);
            }
        }else if (item.getFilterParentType() == FilterParentType.PRIVATE_DEPOSIT_AGREEMENT.value()) {
            // The agreement tab stays plain only when all five conditions are empty: both
            // remaining-count bounds are null, both expiry dates are empty, and there is no
            // contract status. For example, setting only remainEnd is enough to highlight it.
            if (item.getSearch().getRemainStart()==null && item.getSearch().getRemainEnd()==null
                    && TextUtils.isEmpty(item.getSearch().getExpireStartTime()) && TextUtils.isEmpty(item.getSearch().getExpireEndTime())
                    && TextUtils.isEmpty(item.getSearch().getElectronicContractStatusStr())){//有任何一个有值都选中
                setUnActivate(tv);
            }else {
                setActivate(tv);
            }
        }else if (item.getFilterParentType() == FilterParentType.PRIVATE_DEPOSIT_BUY_DATE.value()) {
            // The purchase-date tab is highlighted when either end of the range is set.
            if (TextUtils.isEmpty(item.getSearch().getCreateStartDate()) && TextUtils.isEmpty(item.getSearch().getCreateEndDate())){
                setUnActivate(tv);
            }else {
                setActivate(tv);
            }
        }else if (item.getFilterParentType() == FilterParentType.PRIVATE_DEPOSIT_SALE_INFO.value()) {
            if (!TextUtils.isEmpty(item.getSearch().getCourseSaleTypeStr())){
                setActivate(tv);
            }else {
                setUnActivate(tv);
            }
        }
    }
}
