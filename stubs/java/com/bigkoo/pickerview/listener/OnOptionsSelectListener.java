// Replacement for Android-PickerView (com.bigkoo.pickerview): an options picker's confirmed wheel indexes (v: the view the picker was shown for).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
