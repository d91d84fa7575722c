package com.tortelin.trainer.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);

        final DatePicker datePicker = new DatePicker(activity);
        datePicker.init(initTime.get(Calendar.YEAR), initTime.get(Calendar.MONTH), initTime.get(Calendar.DAY_OF_MONTH), null);
        layout.addView(datePicker);

        final TimePicker timePicker = new TimePicker(activity);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(initTime.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(initTime.get(Calendar.MINUTE));
        layout.addView(timePicker);

        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(layout);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("选择时间")
                .setView(scrollView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String date = String.format(Locale.CHINA, "%04d-%02d-%02d",
                                datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
                        String time = String.format(Locale.CHINA, "%02d:%02d",
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                        callBack.finish(date, time);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        return dialog;
    }
}
