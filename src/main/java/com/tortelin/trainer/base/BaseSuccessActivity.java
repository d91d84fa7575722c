/*
 * Closes a success screen the same way from the cancel view and from the back key: both call back,
 * which finishes the activity and applies the push-up animations.
 */
package com.tortelin.trainer.base;

import android.view.View;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.BaseActivity;

/**
 * 操作成功页的基类：子类在 setRootView 中给出布局，点击关闭（tv_cancel）或返回键时收起页面。
 */
public abstract class BaseSuccessActivity extends BaseActivity {

    @Override
    public void initWidget() {
        super.initWidget();
        // The subclass layout must contain tv_cancel, since findViewById returns null otherwise
        // and this line throws.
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
