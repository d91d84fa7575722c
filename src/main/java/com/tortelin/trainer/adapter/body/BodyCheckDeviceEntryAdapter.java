/*
 * Lists the body-check device entries, each with its title and icon. A Bluetooth badge appears
 * only on the INBODY entry, and only while the connection flag is on. setInbodyConnected changes
 * that flag and rebinds every row, so the badge follows the latest connection state.
 */
package com.tortelin.trainer.adapter.body;

import android.view.View;
import android.widget.ImageView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.body.BodyCheckDeviceEntry;
import com.tortelin.trainer.domain.body.BodyCheckDeviceType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 体测设备入口列表 Adapter
 */
public class BodyCheckDeviceEntryAdapter extends BaseQuickAdapter<BodyCheckDeviceEntry, BaseViewHolder> {

    /**
     * Defaults to false, so the badge stays hidden until a caller reports a connection.
     */
    private boolean inbodyConnected;

    public BodyCheckDeviceEntryAdapter(List<BodyCheckDeviceEntry> items) {
        super(R.layout.body_check_device_entry_item, items);
    }

    public void setInbodyConnected(boolean connected) {
        this.inbodyConnected = connected;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyCheckDeviceEntry item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The bound entry is stored as the row's tag, so click handlers can read the entry back
        // from the view.
        helper.itemView.setTag(item);
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageView ivBleBadge = helper.getView(R.id.iv_ble_badge);

        ivIcon.setImageResource(item.getIconResId());
        // Both branches set visibility, so a recycled row never keeps a badge from an earlier
        // entry.
        if (item.getDeviceType() == BodyCheckDeviceType.INBODY && inbodyConnected) {
            ivBleBadge.setVisibility(View.VISIBLE);
        } else {
            ivBleBadge.setVisibility(View.GONE);
        }
    }
}
