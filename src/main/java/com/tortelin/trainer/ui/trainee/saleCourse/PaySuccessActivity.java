/*
 * Payment success screen that only supplies its layout and inherits all other behaviour from
 * BaseSuccessActivity.
 */
package com.tortelin.trainer.ui.trainee.saleCourse;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.BaseSuccessActivity;

/**
 * 付款成功。订单详情页在订单状态变为已付款时打开，点击关闭返回订单详情。
 */
public class PaySuccessActivity extends BaseSuccessActivity {

    @Override
    public void setRootView() {
        setContentView(R.layout.sale_course_pay_success);
    }
}
