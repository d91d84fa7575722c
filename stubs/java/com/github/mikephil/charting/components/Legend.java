// Stand-in for MPAndroidChart (com.github.mikephil.charting), a renderer: the chart legend (only switched on/off by the app).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
