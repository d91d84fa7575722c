// Stand-in for MPAndroidChart (com.github.mikephil.charting), a renderer: the data sets of a chart and the value-label settings, handed on to each set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet> {

    protected List<T> mDataSets;
    protected IValueFormatter mValueFormatter;
    protected float mValueTextSize = 17f;
    protected int mValueTextColor = 0xff000000;
    protected boolean mDrawValues = true;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        if (index < 0 || index >= mDataSets.size()) {
            return null;
        }
        return mDataSets.get(index);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    /** Called after entries change; the stand-in reads the entries at draw time, so nothing is cached. */
    public void notifyDataChanged() {
    }

    public void setValueFormatter(IValueFormatter f) {
        mValueFormatter = f;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
        for (T set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
        for (T set : mDataSets) {
            set.setValueTextColor(color);
        }
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
        for (T set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }
}
