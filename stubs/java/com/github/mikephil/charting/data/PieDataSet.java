// Stand-in for MPAndroidChart (com.github.mikephil.charting), a renderer: the slices of a pie.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Slice space and selection shift are kept as given; the library converts both from dp and caps
 * the space at 20.
 */
public class PieDataSet extends DataSet<PieEntry> {

    private float mSliceSpace = 0f;
    private float mSelectionShift = 18f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSliceSpace(float space) {
        mSliceSpace = space;
    }

    public void setSelectionShift(float shift) {
        mSelectionShift = shift;
    }

    public float getSelectionShift() {
        return mSelectionShift;
    }
}
