// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no served repository holds:
// only the members this app calls, drawing simple charts on a View canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** A dot at each value, joined by straight lines, in the set's colour. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    @Override
    protected void drawData(Canvas canvas) {
        paint.setStrokeWidth(dp(2));
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawCircle(xToPx(e.getX()), yToPx(e.getY()), dp(3), paint);
                if (i > 0) {
                    Entry previous = set.getEntryForIndex(i - 1);
                    canvas.drawLine(xToPx(previous.getX()), yToPx(previous.getY()), xToPx(e.getX()), yToPx(e.getY()), paint);
                }
            }
        }
    }
}
