// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no served repository holds:
// only the members this app calls, drawing simple charts on a View canvas.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency dependency;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() { return dependency; }
    /** Room above the highest value, in percent of the range. */
    public void setSpaceTop(float percent) { this.spaceTop = percent; }
    public float getSpaceTop() { return spaceTop; }
    public void setSpaceBottom(float percent) { this.spaceBottom = percent; }
    public float getSpaceBottom() { return spaceBottom; }

    /** Fits the axis to the data, keeping a custom minimum or maximum. */
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) range = Math.max(1f, Math.abs(dataMax));
        float min = customMinimum ? axisMinimum : dataMin - range / 100f * spaceBottom;
        float max = customMaximum ? axisMaximum : dataMax + range / 100f * spaceTop;
        if (max <= min) max = min + 1f;
        setComputedRange(min, max);
    }
}
