/*
 * Carries the data for a chart view. It holds a title, a list of item strings and three property
 * objects for the chart, its legend and its lines. Each getter returns its stored reference, null
 * included, with no default filled in.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import com.brarilix.app.ui.android_blb.dataModel.uimodel.ChartDataProperties;
import com.brarilix.app.ui.android_blb.dataModel.uimodel.LegendDataProperties;
import com.brarilix.app.ui.android_blb.dataModel.uimodel.LineDataProperties;

import java.util.ArrayList;

public class GraphData extends ViewData{

    public String title;
    /**
     * Returned by reference, so changes made through getGraphItems change this object's list.
     * Unlike the button list in DynamicCardData, it comes back as null rather than an empty list
     * when unset.
     */
    public ArrayList<String> graphItems;
    /**
     * All three property objects stay null unless set, so callers must check before reading their
     * settings.
     */
    public ChartDataProperties chartDataProperties;
    public LegendDataProperties legendDataProperties;
    public LineDataProperties lineDataProperties;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<String> getGraphItems() {
        return graphItems;
    }

    public void setGraphItems(ArrayList<String> graphItems) {
        this.graphItems = graphItems;
    }

    public ChartDataProperties getChartDataProperties() {
        return chartDataProperties;
    }

    public void setChartDataProperties(ChartDataProperties chartDataProperties) {
        this.chartDataProperties = chartDataProperties;
    }

    public LegendDataProperties getLegendDataProperties() {
        return legendDataProperties;
    }

    public void setLegendDataProperties(LegendDataProperties legendDataProperties) {
        this.legendDataProperties = legendDataProperties;
    }

    public LineDataProperties getLineDataProperties() {
        return lineDataProperties;
    }

    public void setLineDataProperties(LineDataProperties lineDataProperties) {
        this.lineDataProperties = lineDataProperties;
    }
}
