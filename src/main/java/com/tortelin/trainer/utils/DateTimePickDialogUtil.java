package com.tortelin.trainer.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.tortelin.trainer.service.CallBack;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日程时间选择：一个日期加开始、结束两个时间（同一天）。
 * 确定后回调 finish("yyyy-MM-dd HH:mm-HH:mm")；结束时间早于开始时间时回调空串。
 */
public class DateTimePickDialogUtil {

    private final Activity activity;
    private final Calendar startTime;
    private final Calendar endTime;

    public DateTimePickDialogUtil(Activity activity, Calendar startTime, Calendar endTime) {
        this.activity = activity;
        this.startTime = startTime == null ? Calendar.getInstance() : startTime;
        this.endTime = endTime == null ? (Calendar) this.startTime.clone() : endTime;
    }

    public AlertDialog dateTimePicKDialog(final CallBack callBack) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);

        final DatePicker datePicker = new DatePicker(activity);
        datePicker.init(startTime.get(Calendar.YEAR), startTime.get(Calendar.MONTH), startTime.get(Calendar.DAY_OF_MONTH), null);
        layout.addView(datePicker);

        layout.addView(label("开始时间"));
        final TimePicker startPicker = timePicker(startTime);
        layout.addView(startPicker);

        layout.addView(label("结束时间"));
        final TimePicker endPicker = timePicker(endTime);
        layout.addView(endPicker);

        android.widget.ScrollView scrollView = new android.widget.ScrollView(activity);
        scrollView.addView(layout);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("选择时间")
                .setView(scrollView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int startHour = startPicker.getCurrentHour();
                        int startMinute = startPicker.getCurrentMinute();
                        int endHour = endPicker.getCurrentHour();
                        int endMinute = endPicker.getCurrentMinute();
                        if (endHour * 60 + endMinute < startHour * 60 + startMinute) {
                            callBack.finish("");
                            return;
                        }
                        String result = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d-%02d:%02d",
                                datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(),
                                startHour, startMinute, endHour, endMinute);
                        callBack.finish(result);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        return dialog;
    }

    private TextView label(String text) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(15);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private TimePicker timePicker(Calendar calendar) {
        TimePicker picker = new TimePicker(activity);
        picker.setIs24HourView(true);
        picker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        picker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        return picker;
    }
}
