// Replacement for Android-PickerView (com.bigkoo.pickerview): the date under the wheels whenever one of them turns.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
