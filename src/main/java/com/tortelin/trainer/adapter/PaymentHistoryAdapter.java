/*
 * Fills one list row per trainee payment: avatar, name, amount, trade time, service name and
 * service period.
 */
package com.tortelin.trainer.adapter;

import android.widget.AbsListView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.LightTraineePayInfo;
import com.tortelin.trainer.frame.widget.AdapterHolder;
import com.tortelin.trainer.frame.widget.KJAdapter;
import com.tortelin.trainer.widget.ImageTextView;

import java.util.List;

public class PaymentHistoryAdapter extends KJAdapter<LightTraineePayInfo> {
    public PaymentHistoryAdapter(AbsListView view, List<LightTraineePayInfo> mDatas) {
        super(view, mDatas, R.layout.activity_custom_service_history_item);
    }

    @Override
    public void convertView(AdapterHolder helper, LightTraineePayInfo item, boolean isScrolling, int pos) {
        helper.setText(R.id.tv_name, item.getName());
        ImageTextView imageTextView = helper.getView(R.id.riv_head);
        imageTextView.setImage(item.getPhoto(),item.getName(),item.getId());
        // A null price shows as 0.0; otherwise the double value is printed, e.g. a price of 120
        // becomes "120.0" before the unit suffix.
        helper.setText(R.id.tv_payment,(item.getPrice()!=null?item.getPrice().doubleValue():0.0)+"元");
        helper.setText(R.id.tv_pay_time,item.getTradeTime());
        helper.setText(R.id.tv_custom_service,item.getServiceName());
        // Start and end are joined with a hyphen exactly as given, with no reformatting.
        helper.setText(R.id.tv_service_time,item.getStartTime()+"-"+item.getEndTime());
    }
}
