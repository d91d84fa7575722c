/*
 * Asks for a date and one start time using DateTimePickDialogUtil's shared builders, with both
 * pickers seeded from the same initial Calendar. On confirm it passes the date and the time to the
 * callback as two separate zero-padded strings. No check links the two values, and cancelling
 * calls nothing.
 */
package com.tortelin.trainer.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.tortelin.trainer.service.CallBack;

import java.util.Calendar;
import java.util.Locale;

/**
 * 预约时间选择：日期加开始时间。确定后回调 finish("yyyy-MM-dd", "HH:mm")。
 */
public class DateTimePickDialogUtil2 {

    private final Activity activity;
    private final Calendar initTime;

    public DateTimePickDialogUtil2(Activity activity, Calendar initTime) {
        this.activity = activity;
        this.initTime = initTime == null ? Calendar.getInstance() : initTime;
    }

    public AlertDialog dateTimePicKDialog(final CallBack callBack) {
        final DatePicker datePicker = DateTimePickDialogUtil.datePicker(activity, initTime);
        final TimePicker timePicker = DateTimePickDialogUtil.timePicker(activity, initTime);
        return DateTimePickDialogUtil.show(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The month is zero-based in DatePicker, so the +1 is needed. For example, month
                // index 2 and day 5 give "-03-05".
                String date = String.format(Locale.CHINA, "%04d-%02d-%02d",
                        datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
                String time = String.format(Locale.CHINA, "%02d:%02d",
                        timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                callBack.finish(date, time);
            }
        }, datePicker, timePicker);
    }
}
