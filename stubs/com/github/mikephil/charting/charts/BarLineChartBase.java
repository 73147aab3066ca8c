// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no served repository holds:
// only the members this app calls, drawing simple charts on a View canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/** Charts with an x axis and two y axes: grid, labels, the visible window and value positions. */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private float[] customOffsets;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private boolean drawGridBackground;
    private boolean doubleTapToZoom = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    protected final RectF content = new RectF();
    protected float visibleXMin;
    protected float visibleXMax;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public YAxis getAxis(YAxis.AxisDependency dependency) { return dependency == YAxis.AxisDependency.LEFT ? axisLeft : axisRight; }
    public void setDrawGridBackground(boolean enabled) { this.drawGridBackground = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { this.doubleTapToZoom = enabled; }
    public void setDragEnabled(boolean enabled) { this.dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { this.scaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { this.pinchZoom = enabled; }

    /** Fixed margins, in px, between the view's edges and the plotting area. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        customOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    /** At most this many x units show at once, from the start of the data. */
    public void setVisibleXRangeMaximum(float range) {
        this.visibleXRangeMaximum = range;
    }

    public void setVisibleYRangeMaximum(float range, YAxis.AxisDependency dependency) {
        // The y axis always fits the whole data range here.
    }

    /** The pixel position of a value inside the plotting area. */
    public MPPointF getPosition(Entry entry) {
        return new MPPointF(xToPx(entry.getX()), yToPx(entry.getY()));
    }

    protected float xToPx(float x) {
        float range = visibleXMax - visibleXMin;
        return content.left + (range == 0 ? content.width() / 2f : (x - visibleXMin) / range * content.width());
    }

    protected float yToPx(float y) {
        float min = axisLeft.getAxisMinimum();
        float max = axisLeft.getAxisMaximum();
        float value = min + (y - min) * phaseY;
        return content.bottom - (value - min) / (max - min) * content.height();
    }

    /** Extra room on each side of the data in x units (bars need half a bar). */
    protected float xPadding() {
        return 0f;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (customOffsets != null) {
            content.set(customOffsets[0], customOffsets[1], getWidth() - customOffsets[2], getHeight() - customOffsets[3]);
        } else {
            content.set(axisLeft.isEnabled() ? dp(36) : dp(8), dp(12), getWidth() - (axisRight.isEnabled() ? dp(36) : dp(8)),
                    getHeight() - (xAxis.isEnabled() ? dp(24) : dp(8)) - (legend.isEnabled() ? dp(16) : 0));
        }
        float xMin = data.getXMin() - xPadding();
        float xMax = data.getXMax() + xPadding();
        visibleXMin = xMin;
        visibleXMax = Math.min(xMax, xMin + visibleXRangeMaximum);
        xAxis.setRange(visibleXMin, visibleXMax);
        axisLeft.calculate(Math.min(data.getYMin(), axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : data.getYMin()), data.getYMax());
        axisRight.calculate(data.getYMin(), data.getYMax());

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, content.left - dp(4), Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, content.right + dp(4), Paint.Align.LEFT);
        drawXAxis(canvas);

        int save = canvas.save();
        canvas.clipRect(content.left - dp(8), content.top - dp(8), content.right + dp(8), content.bottom + dp(1));
        drawData(canvas);
        canvas.restoreToCount(save);

        if (highlight != null && marker != null) {
            Entry entry = findEntry(highlight.getX(), highlight.getDataSetIndex());
            if (entry != null && entry.getX() >= visibleXMin && entry.getX() <= visibleXMax) {
                marker.refreshContent(entry, highlight);
                marker.draw(canvas, xToPx(entry.getX()), yToPx(entry.getY()));
            }
        }
    }

    private Entry findEntry(float x, int dataSetIndex) {
        if (dataSetIndex >= data.getDataSetCount()) {
            return null;
        }
        IDataSet<? extends Entry> set = data.getDataSets().get(dataSetIndex);
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == x) {
                return set.getEntryForIndex(i);
            }
        }
        return null;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float labelX, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = axis.getLabelCount();
        float min = axis.getAxisMinimum();
        float step = (axis.getAxisMaximum() - min) / (count - 1);
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setTextAlign(align);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setPathEffect(null);
        paint.setColor(axis.getGridColor());
        for (int i = 0; i < count; i++) {
            float value = min + step * i;
            float y = content.bottom - (value - min) / (axis.getAxisMaximum() - min) * content.height();
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            canvas.drawText(axis.getValueFormatter().getAxisLabel(value, axis), labelX, y + dp(3), textPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float labelY = top ? content.top - dp(4) : content.bottom + dp(4) + dp(xAxis.getTextSize());
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setPathEffect(null);
        paint.setColor(xAxis.getGridColor());
        float granularity = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        float first = (float) Math.ceil(visibleXMin / granularity) * granularity;
        int labels = 0;
        for (float x = first; x <= visibleXMax + 1e-4f && labels < 100; x += granularity, labels++) {
            float px = xToPx(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            Paint.Align align = Paint.Align.CENTER;
            if (xAxis.isAvoidFirstLastClippingEnabled()) {
                if (x == first) align = Paint.Align.LEFT;
                else if (x + granularity > visibleXMax + 1e-4f) align = Paint.Align.RIGHT;
            }
            textPaint.setTextAlign(align);
            String label;
            try {
                label = xAxis.getValueFormatter().getAxisLabel(x, xAxis);
            } catch (RuntimeException e) {
                label = "";
            }
            canvas.drawText(label, px, labelY, textPaint);
        }
    }

    /** Draws the data sets inside the plotting area. */
    protected abstract void drawData(Canvas canvas);
}
