/*
 * Shows a selectable card for each body-check device type. The card's selected state comes
 * straight from each item's selected flag, so callers toggle that flag and refresh to move the
 * highlight.
 */
package com.tortelin.trainer.adapter.body;

import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BodyCheckDeviceConfigAdapter extends BaseQuickAdapter<BodyCheckDeviceConfigAdapter.DeviceItem, BaseViewHolder> {

    public BodyCheckDeviceConfigAdapter(@Nullable List<DeviceItem> data) {
        super(R.layout.body_check_device_config_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceItem item) {
        helper.setText(R.id.tv_device_name, item.name);
        helper.setImageResource(R.id.iv_device, item.iconRes);
        // setSelected drives the card's selected state, so a state-based background can reflect
        // the choice.
        helper.getView(R.id.rl_card).setSelected(item.selected);
    }

    /**
     * Plain holder. deviceType is never shown in the row, and selected starts false.
     */
    public static class DeviceItem {
        public String name;
        public int iconRes;
        public int deviceType;
        public boolean selected;

        public DeviceItem(int deviceType, String name, int iconRes) {
            this.deviceType = deviceType;
            this.name = name;
            this.iconRes = iconRes;
        }
    }

}
