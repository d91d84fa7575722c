/*
 * Builds a time-picking dialog from plain framework widgets: a date picker and two 24-hour time
 * pickers, seeded from the start and end calendars and stacked in a scrolling vertical layout. On
 * confirm it reads the pickers, passes an empty string to the callback when the end is before the
 * start, and otherwise passes one formatted string. The static helpers show, datePicker and
 * timePicker are package-visible and are reused by DateTimePickDialogUtil2.
 */
package com.tortelin.trainer.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
        // When no end is given, the start is cloned, so both pickers open at the same time without
        // sharing one Calendar object.
        this.endTime = endTime == null ? (Calendar) this.startTime.clone() : endTime;
    }

    public AlertDialog dateTimePicKDialog(final CallBack callBack) {
        // The date comes only from startTime, and only the hour and minute of endTime are used.
        final DatePicker datePicker = datePicker(activity, startTime);
        final TimePicker startPicker = timePicker(activity, startTime);
        final TimePicker endPicker = timePicker(activity, endTime);
        return show(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int startHour = startPicker.getCurrentHour();
                int startMinute = startPicker.getCurrentMinute();
                int endHour = endPicker.getCurrentHour();
                int endMinute = endPicker.getCurrentMinute();
                // Both times are compared as minutes since midnight. For example, a start of 09:30
                // (570) and an end of 09:00 (540) give "". Equal times are accepted.
                if (endHour * 60 + endMinute < startHour * 60 + startMinute) {
                    callBack.finish("");
                    return;
                }
                // DatePicker months are zero-based, hence the +1, so month index 0 prints as "01".
                // Locale.CHINA keeps the digits in ASCII.
                String result = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d-%02d:%02d",
                        datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(),
                        startHour, startMinute, endHour, endMinute);
                callBack.finish(result);
            }
        }, datePicker, label("开始时间"), startPicker, label("结束时间"), endPicker);
    }

    /**
     * 在“选择时间”弹窗中从上到下（可滚动）显示这些控件，点“确定”时执行 onConfirm。
     */
    static AlertDialog show(Activity activity, DialogInterface.OnClickListener onConfirm, View... views) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        for (View view : views) {
            layout.addView(view);
        }

        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(layout);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("选择时间")
                .setView(scrollView)
                .setPositiveButton("确定", onConfirm)
                .setNegativeButton("取消", null)
                .create();
        // The dialog is already showing when it is returned, so callers only hold it, for example
        // to dismiss it.
        dialog.show();
        return dialog;
    }

    static DatePicker datePicker(Activity activity, Calendar calendar) {
        DatePicker picker = new DatePicker(activity);
        // No change listener is set because the date is read only when the user confirms.
        picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        return picker;
    }

    static TimePicker timePicker(Activity activity, Calendar calendar) {
        TimePicker picker = new TimePicker(activity);
        // The 24-hour view matches the 00–23 hour values written into the HH fields of the result.
        picker.setIs24HourView(true);
        picker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        picker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        return picker;
    }

    private TextView label(String text) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(15);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }
}
