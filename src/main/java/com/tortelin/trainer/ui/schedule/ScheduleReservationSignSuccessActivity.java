package com.tortelin.trainer.ui.schedule;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.BaseSuccessActivity;

/**
 * 会员扫码签到成功。由签到二维码页在收到签到成功后打开，点击关闭返回。
 */
public class ScheduleReservationSignSuccessActivity extends BaseSuccessActivity {

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_reservation_sign_success);
    }
}
