// Stand-in for MPAndroidChart (com.github.mikephil.charting), a renderer: colour constants.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /** A light blue, used by the app as the last colour of its pie colour lists. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
