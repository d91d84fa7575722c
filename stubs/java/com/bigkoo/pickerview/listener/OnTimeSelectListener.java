// Replacement for Android-PickerView (com.bigkoo.pickerview): a time picker's confirmed date (v: the view the picker was shown for).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
