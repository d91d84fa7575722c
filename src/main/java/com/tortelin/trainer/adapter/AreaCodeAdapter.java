/*
 * Lists country and region calling codes and marks the one matching the code passed in. That row
 * shows its check icon and a primary-colored name; the others hide the icon and use the normal
 * text color.
 */
package com.tortelin.trainer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.AreaCode;

import java.util.List;

/**
 * 国家/地区区号列表，当前区号（code）高亮并打勾。
 */
public class AreaCodeAdapter extends BaseQuickAdapter<AreaCode, BaseViewHolder> {

    /**
     * Set once in the constructor; null marks no row.
     */
    private String code;

    public AreaCodeAdapter(List<AreaCode> data, String code) {
        super(R.layout.new_item_area_code, data);
        this.code = code;
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaCode item) {
        helper.setText(R.id.tv_name, item.getCountryName());
        helper.setText(R.id.tv_code, item.getCountryCode());
        // Exact string comparison against the item's country code.
        boolean isSelect = code != null && code.equals(item.getCountryCode());
        helper.setVisible(R.id.iv_check, isSelect);
        helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(isSelect ? R.color.colorPrimary : R.color.colorPrimaryText));
    }
}
