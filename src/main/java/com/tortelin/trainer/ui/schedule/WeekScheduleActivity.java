/*
 * An activity shell whose setRootView sets no layout, so it shows no content of its own.
 */
package com.tortelin.trainer.ui.schedule;

import com.tortelin.trainer.frame.BaseActivity;

public class WeekScheduleActivity extends BaseActivity {

    @Override
    public void setRootView() {
    }
}
