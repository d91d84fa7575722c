/*
 * Subclass of TimePickerDialog that only forwards its constructor arguments, so the listener,
 * starting time and 12/24-hour mode behave as in the parent class.
 */
package com.tortelin.trainer.frame.ui;

import android.app.TimePickerDialog;
import android.content.Context;

/**
 * 时间选择弹窗（ViewInject.getTimeDialog 使用）。可选范围为全天 00:00 至 23:59，
 * 即 TimePicker 能选出的所有时间，因此不另加限制，行为同 TimePickerDialog。
 */
public class RangeTimePickerDialog extends TimePickerDialog {

    public RangeTimePickerDialog(Context context, OnTimeSetListener callBack, int hourOfDay, int minute,
                                 boolean is24HourView) {
        super(context, callBack, hourOfDay, minute, is24HourView);
    }
}
