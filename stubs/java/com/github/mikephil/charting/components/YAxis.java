// Stand-in for MPAndroidChart (com.github.mikephil.charting), a renderer: a y axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private boolean mDrawZeroLine = false;

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }
}
