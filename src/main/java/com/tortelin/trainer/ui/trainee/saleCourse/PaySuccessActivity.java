package com.tortelin.trainer.ui.trainee.saleCourse;

import android.view.View;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.BaseActivity;

/**
 * 付款成功。订单详情页在订单状态变为已付款时打开，点击关闭返回订单详情。
 */
public class PaySuccessActivity extends BaseActivity {

    @Override
    public void setRootView() {
        setContentView(R.layout.sale_course_pay_success);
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
