package com.tortelin.trainer.frame.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

/**
 * 限定可选时间范围的 TimePickerDialog：选到范围之外时退回到最近的边界（默认 00:00 至 23:59）
 */
public class RangeTimePickerDialog extends TimePickerDialog {

    private int minHour = 0;
    private int minMinute = 0;
    private int maxHour = 23;
    private int maxMinute = 59;

    private int currentHour;
    private int currentMinute;

    public RangeTimePickerDialog(Context context, OnTimeSetListener callBack, int hourOfDay, int minute,
                                 boolean is24HourView) {
        super(context, callBack, hourOfDay, minute, is24HourView);
        currentHour = hourOfDay;
        currentMinute = minute;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        boolean valid = true;
        if (hourOfDay < minHour || (hourOfDay == minHour && minute < minMinute)) {
            valid = false;
        }
        if (hourOfDay > maxHour || (hourOfDay == maxHour && minute > maxMinute)) {
            valid = false;
        }
        if (valid) {
            currentHour = hourOfDay;
            currentMinute = minute;
        } else {
            // 退回上一次合法的时间
            updateTime(currentHour, currentMinute);
        }
    }
}
