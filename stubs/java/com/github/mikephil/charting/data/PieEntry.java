// Stand-in for MPAndroidChart (com.github.mikephil.charting), a renderer: one slice value with its label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
