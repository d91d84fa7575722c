// Stand-in for MPAndroidChart (com.github.mikephil.charting), a renderer: the value-label settings a chart's data hands to each of its data sets.
package com.github.mikephil.charting.interfaces.datasets;

public interface IDataSet {

    void setDrawValues(boolean enabled);

    void setValueTextColor(int color);

    void setValueTextSize(float size);
}
