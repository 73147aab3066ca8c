/*
 * Turns chart x-axis positions into labels taken from the dates in a list of graph items,
 * shortening "MMM-yyyy" dates to their month alone.
 */
package com.brarilix.app.ui.android_blb.utillities;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets.GraphComponentBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DayAxisValueFormatter extends ValueFormatter {

    private final BarLineChartBase<?> chart;
    private ArrayList<GraphComponentBuilder.GraphItems> items;

    public DayAxisValueFormatter(BarLineChartBase<?> chart, ArrayList<GraphComponentBuilder.GraphItems> items) {
        this.chart = chart;
        this.items = items;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {

        // The axis value is rounded to the nearest item index, so 2.4 picks item 2 and 2.6 picks
        // item 3.
        int intValue = Math.round(value);

        // Both formats use the device's default locale, so month names are parsed and printed in
        // that language.
        SimpleDateFormat inputFormat = new SimpleDateFormat("MMM-yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMM");

        // A date that parses gives only its month abbreviation. A date that doesn't parse is shown
        // as its raw string. An index outside the list throws from get and ends with an empty
        // label.
        try {
            Date oneWayTripDate = inputFormat.parse(items.get(intValue).getDate());
            return outputFormat.format(oneWayTripDate);
        } catch (Exception e) {
            return intValue >= 0 && intValue < items.size() ? items.get(intValue).getDate() : "";
        }
    }
}
