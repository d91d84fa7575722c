// Stand-in for MPAndroidChart (com.github.mikephil.charting), a renderer: a list of entries with its drawing settings held as values.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds entries and style as plain values, without the library's y minimum and maximum.
 */
public abstract class DataSet<T extends Entry> implements IDataSet {

    protected List<T> mValues;
    protected String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    protected boolean mDrawValues = true;
    protected boolean mDrawIcons = true;
    protected boolean mHighlightEnabled = true;
    protected int mValueTextColor = 0xff000000;
    protected float mValueTextSize = 17f;
    protected Typeface mValueTypeface;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<T>() : values;
        mLabel = label;
        mColors.add(0xff8ceaff);
    }

    public void setValues(List<T> values) {
        mValues = values == null ? new ArrayList<T>() : values;
    }

    public List<T> getValues() {
        return mValues;
    }

    public int getEntryCount() {
        return mValues.size();
    }

    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        mColors = colors == null ? new ArrayList<Integer>() : colors;
    }

    /** Colour at the index, cycling through the list. */
    public int getColor(int index) {
        // An empty colour list gives black here; the library divides by zero and throws.
        if (mColors.isEmpty()) {
            return 0xff000000;
        }
        return mColors.get(index % mColors.size());
    }

    public int getColor() {
        return getColor(0);
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public void setValueTextSize(float size) {
        // Stored as given, while MPAndroidChart converts the size from dp to pixels.
        mValueTextSize = size;
    }

    public void setValueTypeface(Typeface typeface) {
        mValueTypeface = typeface;
    }
}
