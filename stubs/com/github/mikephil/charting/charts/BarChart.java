// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no served repository holds:
// only the members this app calls, drawing simple charts on a View canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** One bar per value, barWidth x units wide, in the set's colour or gradient. */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    @Override
    protected float xPadding() {
        return data == null ? 0f : data.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = data.getBarWidth() / 2f;
        float base = yToPx(Math.max(getAxisLeft().getAxisMinimum(), 0f));
        for (IBarDataSet set : data.getDataSets()) {
            int[] gradient = set instanceof BarDataSet ? ((BarDataSet) set).getGradientColor() : null;
            int count = (int) Math.ceil(set.getEntryCount() * phaseX);
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = xToPx(e.getX() - half);
                float right = xToPx(e.getX() + half);
                float top = yToPx(e.getY());
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                if (gradient != null) {
                    paint.setShader(new LinearGradient(left, top, left, base, gradient[0], gradient[1], Shader.TileMode.CLAMP));
                } else {
                    paint.setShader(null);
                    paint.setColor(set.getColor());
                }
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                paint.setShader(null);
                if (set.isDrawValuesEnabled()) {
                    textPaint.setColor(set.getValueTextColor());
                    textPaint.setTextSize(dp(set.getValueTextSize()));
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(getAxisLeft().getValueFormatter().getFormattedValue(e.getY()), (left + right) / 2f, Math.min(top, base) - dp(3), textPaint);
                }
            }
        }
    }
}
