package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.BarGraphData;
import com.brarilix.app.ui.android_blb.dataModel.uimodel.BarChartProperties;
import com.brarilix.app.ui.android_blb.dataModel.uimodel.ChartDataProperties;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicDataHelper;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar chart of a BarGraphData: the first graphItems string is a JSON array of {date, value},
 * one bar per item labelled by its date, drawn with the bar and chart properties.
 */
public class BarChartComponentBuilder extends BaseComponentBuilder {

    @Override
    public View buildView(Context context, String componentType, JSONObject component, DynamicViewHelper dynamicViewHelper) throws JSONException {
        BarGraphData model = SerializerUtility.fromJson(component.toString(), BarGraphData.class);
        BarChart chart = new BarChart(context);
        dynamicViewHelper.setViewDataValues(context, chart, model);

        List<BarEntry> entries = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (model.getGraphItems() != null && !model.getGraphItems().isEmpty()) {
            JSONArray items = new JSONArray(model.getGraphItems().get(0));
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                entries.add(new BarEntry(i, (float) item.optDouble("value", 0)));
                labels.add(item.optString("date", ""));
            }
        }

        BarDataSet dataSet = new BarDataSet(entries, model.getTitle());
        BarChartProperties bar = model.getBarChartProperties();
        BarData barData = new BarData(dataSet);
        if (bar != null) {
            if (DynamicDataHelper.isNotNull(bar.getBarGradientStartColor()) && DynamicDataHelper.isNotNull(bar.getBarGradientEndColor())) {
                dataSet.setGradientColor(Color.parseColor(bar.getBarGradientStartColor()), Color.parseColor(bar.getBarGradientEndColor()));
                dataSet.setColor(Color.parseColor(bar.getBarGradientStartColor()));
            }
            dataSet.setDrawValues(bar.getDrawValues() != null && bar.getDrawValues());
            if (DynamicDataHelper.isNotNull(bar.getBarDrawValueColor())) {
                dataSet.setValueTextColor(Color.parseColor(bar.getBarDrawValueColor()));
            }
            if (bar.getBarDrawValueSize() != null) {
                dataSet.setValueTextSize(bar.getBarDrawValueSize());
            }
            if (bar.getBarWidth() != null) {
                barData.setBarWidth(bar.getBarWidth());
            }
        }
        chart.setData(barData);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                int index = Math.round(value);
                return index >= 0 && index < labels.size() ? labels.get(index) : "";
            }
        });
        chart.getLegend().setEnabled(model.getLegendDataProperties() != null && model.getLegendDataProperties().isEnabled());

        ChartDataProperties properties = model.getChartDataProperties();
        if (properties != null) {
            chart.getDescription().setEnabled(properties.isDescriptionEnabled());
            chart.setDrawGridBackground(properties.isDrawGridBackground());
            chart.setTouchEnabled(properties.isTouchEnabled());
            chart.setDoubleTapToZoomEnabled(properties.isDoubleTapToZoomEnabled());
            chart.setDragEnabled(properties.isDragEnabled());
            chart.setScaleEnabled(properties.isScaleEnabled());
            chart.setPinchZoom(properties.isPinchZoom());
            chart.getAxisLeft().setEnabled(properties.isAxisLeftEnabled());
            chart.getAxisRight().setEnabled(properties.isAxisRightEnabled());
            xAxis.setEnabled(properties.isxAxisEnabled());
            if (DynamicDataHelper.isNotNull(properties.getxAxisTextColor())) {
                xAxis.setTextColor(Color.parseColor(properties.getxAxisTextColor()));
            }
            if (properties.getxAxisTextSize() > 0) {
                xAxis.setTextSize(properties.getxAxisTextSize());
            }
            if (DynamicDataHelper.isNotNull(properties.getyAxisTextColor())) {
                chart.getAxisLeft().setTextColor(Color.parseColor(properties.getyAxisTextColor()));
            }
            if (DynamicDataHelper.isNotNull(properties.getyAxisGridColor())) {
                chart.getAxisLeft().setGridColor(Color.parseColor(properties.getyAxisGridColor()));
            }
            chart.getAxisLeft().setDrawGridLines(properties.isDrawHorizontalGrid());
            chart.getAxisRight().setDrawGridLines(false);
            chart.getAxisLeft().setAxisMinimum(properties.getyAxisMinValue() != null ? properties.getyAxisMinValue() : 0f);
            if (properties.getyAxisMaxValue() != null) {
                chart.getAxisLeft().setAxisMaximum(properties.getyAxisMaxValue());
            }
            chart.animateXY(properties.getAnimateX(), properties.getAnimateY(), Easing.EaseOutBack);
        }
        chart.invalidate();
        return chart;
    }
}
