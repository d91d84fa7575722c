// Stand-in for MPAndroidChart (com.github.mikephil.charting), a renderer: the drawing area of a chart (passed to value formatters).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    public void setChartDimens(float width, float height) {
        contentRect.set(0, 0, width, height);
    }
}
