/*
 * Bundles a bar graph's title, item strings and three property objects for chart data, legend and
 * bars on top of ViewGroupData. Its setters return the same instance, so values can be chained,
 * for example new BarGraphData().setTitle("Sales").setGraphItems(items), while the public fields
 * can also be assigned directly.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import com.brarilix.app.ui.android_blb.dataModel.uimodel.BarChartProperties;
import com.brarilix.app.ui.android_blb.dataModel.uimodel.ChartDataProperties;
import com.brarilix.app.ui.android_blb.dataModel.uimodel.LegendDataProperties;

import java.util.ArrayList;

public class BarGraphData extends ViewGroupData {
    public String title;
    /**
     * Declared as ArrayList rather than List, so setGraphItems accepts only ArrayList instances;
     * the list is stored as given, not copied.
     */
    public ArrayList<String> graphItems;
    public ChartDataProperties chartDataProperties;
    public LegendDataProperties legendDataProperties;
    public BarChartProperties barChartProperties;

    public BarChartProperties getBarChartProperties() {
        return barChartProperties;
    }

    public ChartDataProperties getChartDataProperties() {
        return chartDataProperties;
    }

    public ArrayList<String> getGraphItems() {
        return graphItems;
    }

    public LegendDataProperties getLegendDataProperties() {
        return legendDataProperties;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Unlike the void setters of the other models shown here, each setter in this class returns
     * this.
     */
    public BarGraphData setBarChartProperties(BarChartProperties barChartProperties) {
        this.barChartProperties = barChartProperties;
        return this;
    }

    public BarGraphData setChartDataProperties(ChartDataProperties chartDataProperties) {
        this.chartDataProperties = chartDataProperties;
        return this;
    }

    public BarGraphData setGraphItems(ArrayList<String> graphItems) {
        this.graphItems = graphItems;
        return this;
    }

    public BarGraphData setLegendDataProperties(LegendDataProperties legendDataProperties) {
        this.legendDataProperties = legendDataProperties;
        return this;
    }

    public BarGraphData setTitle(String title) {
        this.title = title;
        return this;
    }

}
