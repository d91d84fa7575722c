// Stand-in for MPAndroidChart (com.github.mikephil.charting), a renderer: the lines of a line chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<ILineDataSet> {

    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }

    @Override
    public void setDrawValues(boolean enabled) {
        super.setDrawValues(enabled);
        for (ILineDataSet set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }

    @Override
    public void setValueTextSize(float size) {
        super.setValueTextSize(size);
        for (ILineDataSet set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    @Override
    public void setValueTextColor(int color) {
        super.setValueTextColor(color);
        for (ILineDataSet set : mDataSets) {
            set.setValueTextColor(color);
        }
    }
}
