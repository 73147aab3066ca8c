// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no served repository holds:
// only the members this app calls, drawing simple charts on a View canvas.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int[] gradient;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /** Bars shade from startColor at the top to endColor at the base. */
    public void setGradientColor(int startColor, int endColor) {
        this.gradient = new int[]{startColor, endColor};
    }

    public int[] getGradientColor() {
        return gradient;
    }
}
