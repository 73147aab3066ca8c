// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no served repository holds:
// only the members this app calls, drawing simple charts on a View canvas.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/** Entries of one series, drawn in its colour; the other look settings have no effect. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private final List<T> entries;
    private int color = Color.rgb(140, 234, 255);

    protected DataSet(List<T> entries, String label) {
        this.entries = entries;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setDrawValues(boolean drawValues) {}
    public void setValueTextColor(int color) {}
    public void setValueTextSize(float size) {}
    public void setHighlightEnabled(boolean enabled) {}
    public void setDrawIcons(boolean enabled) {}
    public void setFormLineWidth(float width) {}
    public void setFormLineDashEffect(DashPathEffect effect) {}
    public void setFormSize(float size) {}
}
