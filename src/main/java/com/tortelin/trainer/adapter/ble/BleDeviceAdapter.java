/*
 * Lists BLE scan results by device name and marks a single row as chosen. Only selectPos decides
 * which row shows the checked drawable, so changing it through setSelectPos redraws every row.
 */
package com.tortelin.trainer.adapter.ble;

import com.tortelin.trainer.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

public class BleDeviceAdapter extends BaseQuickAdapter<ScanResult, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no row starts checked.
     */
    private int selectPos = -1;


    public BleDeviceAdapter(List<ScanResult> items) {
        super(R.layout.ble_device_item, items);
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // A full refresh is needed because both the newly chosen row and the previously checked
        // row must rebind.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanResult item) {
        helper.setText(R.id.tv_name,item.getDevice().getName());
        if (helper.getAdapterPosition() == selectPos) {
            helper.setImageResource(R.id.iv,R.mipmap.ic_check_true_4);
        } else {
            helper.setImageResource(R.id.iv,R.mipmap.ic_check_false);
        }
    }
}
