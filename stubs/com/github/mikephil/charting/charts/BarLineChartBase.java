// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no served repository holds:
// only the members this app calls, drawing simple charts on a View canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * A chart view with an x axis and a left y axis: the data drawn plainly inside the plotting area,
 * the lowest and highest value beside it, a label under each value, and the marker over the
 * highlighted value. Touch, zoom, viewport and look settings are taken and have no effect.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private IMarker marker;
    private Highlight highlight;
    protected final RectF content = new RectF();
    private float xMin, xMax, yMin, yMax;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() { return data; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public void setMarker(IMarker marker) { this.marker = marker; }

    // no touch handling: the chart is not dragged, scaled or zoomed
    public void setTouchEnabled(boolean enabled) {}
    public void setDoubleTapToZoomEnabled(boolean enabled) {}
    public void setDragEnabled(boolean enabled) {}
    public void setScaleEnabled(boolean enabled) {}
    public void setPinchZoom(boolean enabled) {}

    // the whole data shows, in fixed margins, plainly, drawn at once
    public void setViewPortOffsets(float left, float top, float right, float bottom) {}
    public void setDrawGridBackground(boolean enabled) {}
    public void setVisibleXRangeMaximum(float range) {}
    public void setVisibleYRangeMaximum(float range, YAxis.AxisDependency dependency) {}
    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easing) {}

    /** Selects the value at x of the given data set; the marker is drawn over it. */
    public void highlightValue(float x, float y, int dataSetIndex, boolean callListener) {
        highlight = new Highlight(x, dataSetIndex);
        invalidate();
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected float xToPx(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    protected float yToPx(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        // half an x unit of room on each side; the y range takes in zero, where bars start
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = yMax = 0f;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX() - 0.5f);
                xMax = Math.max(xMax, e.getX() + 0.5f);
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (!Float.isNaN(axisLeft.getAxisMinimum())) yMin = axisLeft.getAxisMinimum();
        if (!Float.isNaN(axisLeft.getAxisMaximum())) yMax = axisLeft.getAxisMaximum();
        if (yMax <= yMin) yMax = yMin + 1f;
        content.set(dp(36), dp(8), getWidth() - dp(8), getHeight() - dp(20));

        int save = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restoreToCount(save);

        paint.setTextSize(dp(10));
        paint.setColor(Color.GRAY);
        if (axisLeft.isEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(yMin, axisLeft), content.left - dp(4), content.bottom, paint);
            canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(yMax, axisLeft), content.left - dp(4), content.top + dp(10), paint);
        }
        IDataSet<? extends Entry> first = data.getDataSets().get(0);
        if (xAxis.isEnabled()) {
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < first.getEntryCount(); i++) {
                float x = first.getEntryForIndex(i).getX();
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis), xToPx(x), content.bottom + dp(14), paint);
            }
        }
        if (highlight != null && marker != null && highlight.getDataSetIndex() < data.getDataSets().size()) {
            IDataSet<? extends Entry> set = data.getDataSets().get(highlight.getDataSetIndex());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() == highlight.getX()) {
                    marker.refreshContent(e, highlight);
                    marker.draw(canvas, xToPx(e.getX()), yToPx(e.getY()));
                }
            }
        }
    }

    /** Draws the data sets inside the plotting area. */
    protected abstract void drawData(Canvas canvas);
}
