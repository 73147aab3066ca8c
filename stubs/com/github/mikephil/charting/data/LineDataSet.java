// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no served repository holds:
// only the members this app calls, drawing simple charts on a View canvas.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** A line's entries and colour; its look settings (smoothing, circles, fill, highlight lines) have no effect. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode { HORIZONTAL_BEZIER }

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setMode(Mode mode) {}
    public void setLineWidth(float width) {}
    public void setCircleColors(int... colors) {}
    public void setCircleColor(int color) {}
    public void setCircleRadius(float radius) {}
    public void setCircleHoleRadius(float radius) {}
    public void setCircleHoleColor(int color) {}
    public void setDrawCircleHole(boolean enabled) {}
    public void setDrawFilled(boolean filled) {}
    public void setDrawHorizontalHighlightIndicator(boolean enabled) {}
    public void setDrawVerticalHighlightIndicator(boolean enabled) {}
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {}
    public void setFillFormatter(IFillFormatter formatter) {}
}
