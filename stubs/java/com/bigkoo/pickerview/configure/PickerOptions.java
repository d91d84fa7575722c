// Replacement for Android-PickerView (com.bigkoo.pickerview): the settings a picker builder collects for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;

    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;

    /** A layout of the caller's own (0: the default title bar and wheels). */
    public int layoutRes = 0;
    public CustomListener customListener;

    /** Which of year, month, day, hour, minute, second have a wheel. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /** Text after the value on each time wheel. */
    public String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};
    /** Step of the minute wheel. */
    public int minInterval = 1;
    public Calendar startDate;
    public Calendar endDate;

    public ViewGroup decorView;
    public boolean outSideCancelable = true;

    public int dividerColor = 0xFFd5d5d5;
    /** Wheel text size in sp (0: the wheel's own). */
    public int contentTextSize = 0;
    public int bgColor = Color.WHITE;
    public int titleBgColor = 0xFFf5f5f5;
    public int cancelColor = 0xFF057dff;
    public int submitColor = 0xFF057dff;
    public String cancelText = "取消";
    public String submitText = "确定";

    public PickerOptions(Context context) {
        this.context = context;
    }
}
