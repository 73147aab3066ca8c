/*
 * Shows a popup over a highlighted chart point with a fixed label and the point's Y value as a
 * rupee amount. The layout resource passed in must contain views with the ids tvContent and
 * tvContent1, since both are looked up once in the constructor and written on every refresh.
 */
package com.brarilix.app.ui.android_blb.dataModel.uimodel;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import in.rebase.app.R;

import app.sqlutil.TextHelper;

public class CustomMarkerView extends MarkerView implements IMarker {
    private TextView tvContent; // "pmv" val
    private TextView tvContent1; // INR value

    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        tvContent = findViewById(R.id.tvContent);
        tvContent1 = findViewById(R.id.tvContent1);

    }

    private MPPointF mOffset;

    @Override
    public MPPointF getOffset() {
        if (mOffset == null) {
            // Built on the first call and reused, so later size changes are not picked up. With
            // width 120 and height 60 the offset is (-60, -60), which centers the view and puts it
            // above the point; a width of 121 also gives -60 through integer division.
            mOffset = new MPPointF(-(getWidth() / 2) , -getHeight());
        }
        return mOffset;
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        tvContent.setText("PMV\n");
        tvContent1.setText(TextHelper.newBuilderString("₹").append(entry.getY()).toString());
        // Called after the texts are set because the library's refreshContent measures and lays
        // out the view, so the new text sizes are counted.
        super.refreshContent(entry, highlight);
    }
}
