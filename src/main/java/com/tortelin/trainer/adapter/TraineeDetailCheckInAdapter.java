/*
 * Binds check-in records to rows of the shared follow-up item layout, showing the center name and
 * a content text made of the check-in time and the time on site.
 */
package com.tortelin.trainer.adapter;

import android.view.View;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.TraineeCheckInInfo;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeDetailCheckInAdapter extends BaseQuickAdapter<TraineeCheckInInfo,BaseViewHolder> {


    public TraineeDetailCheckInAdapter(List<TraineeCheckInInfo> data) {
        super(R.layout.activity_trainee_detail_follow_up_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TraineeCheckInInfo item) {

        helper.setText(R.id.tv_trainer_name, item.getCenter());
        helper.setText(R.id.tv_time, Utils.timestamp2Str(item.getCheckInTime(),"yyyy-MM-dd HH:mm"));
        /***计算在场时间****/
        if (item.getCheckoutTime() != null) {
            // With a checkout time, the stay is DateUtils.compareMinDiff between check-in and
            // checkout followed by 分钟; without one, the stay shows as --.
            helper.setText(R.id.tv_content, "签到时间：" + Utils.timestamp2Str(item.getCheckInTime(),"yyyy-MM-dd HH:mm")+"\n"+"在场时间："+DateUtils.compareMinDiff(item.getCheckInTime(), item.getCheckoutTime())+"分钟");
        }else {
            helper.setText(R.id.tv_content, "签到时间：" + Utils.timestamp2Str(item.getCheckInTime(),"yyyy-MM-dd HH:mm")+"\n"+"在场时间："+"--");
        }
        // The time label set above, the rv list and the edit icon come from the shared follow-up
        // layout and are hidden here, leaving only the center name and the content.
        helper.getView(R.id.tv_time).setVisibility(View.GONE);
        helper.getView(R.id.rv).setVisibility(View.GONE);
        helper.setVisible(R.id.iv_edit, false);
    }
}
