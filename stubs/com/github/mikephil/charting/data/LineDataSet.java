// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no served repository holds:
// only the members this app calls, drawing simple charts on a View canvas.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private Mode mode = Mode.LINEAR;
    private float lineWidth = 2.5f;
    private int[] circleColors = {Color.rgb(140, 234, 255)};
    private float circleRadius = 8f;
    private float circleHoleRadius = 4f;
    private int circleHoleColor = Color.WHITE;
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private boolean drawHorizontalHighlightIndicator = true;
    private boolean drawVerticalHighlightIndicator = true;
    private float[] dashedHighlight;
    private IFillFormatter fillFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setMode(Mode mode) { this.mode = mode; }
    public Mode getMode() { return mode; }
    /** In dp. */
    public void setLineWidth(float width) { this.lineWidth = width; }
    public float getLineWidth() { return lineWidth; }
    public void setCircleColors(int... colors) { this.circleColors = colors; }
    public void setCircleColor(int color) { this.circleColors = new int[]{color}; }
    public int getCircleColor(int index) { return circleColors[index % circleColors.length]; }
    /** In dp. */
    public void setCircleRadius(float radius) { this.circleRadius = radius; }
    public float getCircleRadius() { return circleRadius; }
    public void setCircleHoleRadius(float radius) { this.circleHoleRadius = radius; }
    public float getCircleHoleRadius() { return circleHoleRadius; }
    public void setCircleHoleColor(int color) { this.circleHoleColor = color; }
    public int getCircleHoleColor() { return circleHoleColor; }
    public void setDrawCircleHole(boolean enabled) { this.drawCircleHole = enabled; }
    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public void setDrawFilled(boolean filled) { this.drawFilled = filled; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { this.drawHorizontalHighlightIndicator = enabled; }
    public boolean isHorizontalHighlightIndicatorEnabled() { return drawHorizontalHighlightIndicator; }
    public void setDrawVerticalHighlightIndicator(boolean enabled) { this.drawVerticalHighlightIndicator = enabled; }
    public boolean isVerticalHighlightIndicatorEnabled() { return drawVerticalHighlightIndicator; }
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) { this.dashedHighlight = new float[]{lineLength, spaceLength, phase}; }
    public float[] getDashedHighlight() { return dashedHighlight; }
    public void setFillFormatter(IFillFormatter formatter) { this.fillFormatter = formatter; }
    public IFillFormatter getFillFormatter() { return fillFormatter; }
}
