// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no served repository holds:
// only the members this app calls, drawing simple charts on a View canvas.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected int gridColor = Color.GRAY;
    protected boolean drawGridLines = true;
    protected float granularity = 1f;
    protected int labelCount = 6;
    protected ValueFormatter valueFormatter;
    protected boolean customMinimum;
    protected float axisMinimum;
    protected boolean customMaximum;
    protected float axisMaximum;

    public void setGridColor(int color) { this.gridColor = color; }
    public int getGridColor() { return gridColor; }
    public void setDrawGridLines(boolean enabled) { this.drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public float getGranularity() { return granularity; }
    public void setLabelCount(int count) { this.labelCount = Math.max(2, Math.min(25, count)); }
    public int getLabelCount() { return labelCount; }
    public void setValueFormatter(ValueFormatter formatter) { this.valueFormatter = formatter; }
    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter() {
            };
        }
        return valueFormatter;
    }
    public void setAxisMinimum(float min) { this.customMinimum = true; this.axisMinimum = min; }
    public void setAxisMaximum(float max) { this.customMaximum = true; this.axisMaximum = max; }
    public boolean isAxisMinCustom() { return customMinimum; }
    public boolean isAxisMaxCustom() { return customMaximum; }
    /** The custom minimum, or the lowest value the chart last showed. */
    public float getAxisMinimum() { return axisMinimum; }
    public float getAxisMaximum() { return axisMaximum; }
    void setComputedRange(float min, float max) { this.axisMinimum = min; this.axisMaximum = max; }
}
