// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no served repository holds:
// only the members this app calls, drawing simple charts on a View canvas.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** A line's entries and colour; its other look settings have no effect. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode { HORIZONTAL_BEZIER }

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    // the line is straight and of one width, with one dot size and no fill
    public void setMode(Mode mode) {}
    public void setLineWidth(float width) {}
    public void setDrawFilled(boolean filled) {}
    public void setFillFormatter(IFillFormatter formatter) {}

    public void setCircleColors(int... colors) {}
    public void setCircleColor(int color) {}
    public void setCircleRadius(float radius) {}

    public void setCircleHoleRadius(float radius) {}
    public void setCircleHoleColor(int color) {}
    public void setDrawCircleHole(boolean enabled) {}

    // no highlight lines are drawn, only the marker; no icons, no legend
    public void setHighlightEnabled(boolean enabled) {}
    public void setDrawHorizontalHighlightIndicator(boolean enabled) {}
    public void setDrawVerticalHighlightIndicator(boolean enabled) {}
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {}
    public void setDrawIcons(boolean enabled) {}
    public void setFormLineWidth(float width) {}
    public void setFormLineDashEffect(DashPathEffect effect) {}
    public void setFormSize(float size) {}
}
