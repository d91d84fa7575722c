// Stand-in for MPAndroidChart (com.github.mikephil.charting), a renderer: the one data set of a pie chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(new ArrayList<>(Collections.singletonList(dataSet)));
    }

    @Override
    public void setDrawValues(boolean enabled) {
        super.setDrawValues(enabled);
        for (PieDataSet set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }

    @Override
    public void setValueTextSize(float size) {
        super.setValueTextSize(size);
        for (PieDataSet set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    @Override
    public void setValueTextColor(int color) {
        super.setValueTextColor(color);
        for (PieDataSet set : mDataSets) {
            set.setValueTextColor(color);
        }
    }
}
