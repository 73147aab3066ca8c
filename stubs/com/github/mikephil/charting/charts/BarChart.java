// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no served repository holds:
// only the members this app calls, drawing simple charts on a View canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** One bar per value, from zero, barWidth x units wide, in the set's colour. */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = data.getBarWidth() / 2f;
        for (BarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                canvas.drawRect(xToPx(e.getX() - half), yToPx(Math.max(e.getY(), 0f)),
                        xToPx(e.getX() + half), yToPx(Math.min(e.getY(), 0f)), paint);
            }
        }
    }
}
