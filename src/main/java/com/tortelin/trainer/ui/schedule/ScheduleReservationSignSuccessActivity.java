package com.tortelin.trainer.ui.schedule;

import android.view.View;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.BaseActivity;

/**
 * 会员扫码签到成功。由签到二维码页在收到签到成功后打开，点击关闭返回。
 */
public class ScheduleReservationSignSuccessActivity extends BaseActivity {

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_reservation_sign_success);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        finish();
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }
}
