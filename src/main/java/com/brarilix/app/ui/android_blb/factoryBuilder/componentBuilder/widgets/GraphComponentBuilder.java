/*
 * Builds an MPAndroidChart line chart from a JSON component. buildView reads the GraphData model,
 * then parses a JSON list of GraphItems out of it into the items field. It turns the items into
 * one styled data set, applies chart-wide settings, and finally sets the data, highlights the last
 * point and starts the animation. The chart, items and context fields are shared across the
 * private methods, so setChartProperties needs context and items set first. setupChart needs the
 * data set built from the same items list.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.CustomBackground;
import com.brarilix.app.ui.android_blb.dataModel.GraphData;
import com.brarilix.app.ui.android_blb.dataModel.uimodel.ChartDataProperties;
import com.brarilix.app.ui.android_blb.dataModel.uimodel.CustomMarkerView;
import com.brarilix.app.ui.android_blb.dataModel.uimodel.LineDataProperties;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DayAxisValueFormatter;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import in.rebase.app.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GraphComponentBuilder extends BaseComponentBuilder {
    public LineChart chart;
    public ArrayList<GraphItems> items;
    public Context context;

    @Override
    public View buildView(Context context, String componentType, JSONObject component, DynamicViewHelper dynamicViewHelper) {
        GraphData model = SerializerUtility.fromJson(component.toString(), GraphData.class);
        chart = new LineChart(context);
        this.context = context;
        Gson gson = new Gson();
        // Only the first string of graphItems is read, and it must itself hold a JSON array of
        // {date, value} objects.
        String jsonObject1 = model.getGraphItems().get(0);
        // The anonymous TypeToken keeps the generic type List<GraphItems> at runtime, so Gson
        // builds GraphItems objects rather than maps.
        Type type = new TypeToken<List<GraphItems>>() {
        }.getType();
        items = gson.fromJson(jsonObject1, type);
        // getLineData also paints the chart background through setGraphColor, before the
        // chart-wide properties are applied.
        LineData data = getLineData(context, chart, model);
        dynamicViewHelper.setViewDataValues(context, chart, model);
        setChartProperties(chart, model.getChartDataProperties());
        setupChart(chart, data, model);
        return chart;
    }

    private void setupChart(LineChart chart, LineData data, GraphData model) {
        chart.setData(data);
        // Shows at most a span of 5 x units at once, e.g. indices 0 to 5; the rest is reached by
        // dragging.
        chart.setVisibleXRangeMaximum(5f);
        chart.setVisibleYRangeMaximum(5f, YAxis.AxisDependency.LEFT);
        // Highlights the last point so the marker shows it at first draw. items.size() - 1 is a
        // valid entry index because getLineData adds exactly one entry per item. The final true
        // also notifies any selection listener.
        chart.highlightValue(chart.getData().getDataSets().get(0).getEntryForIndex(items.size() - 1).getX(), chart.getData().getDataSets().get(0).getEntryForIndex(items.size() - 1).getY(),0,true);
        chart.invalidate();
        boolean legendEnabled = model.getLegendDataProperties().isEnabled();
        chart.getLegend().setEnabled(legendEnabled);
        // Animation durations come from the model, and EaseOutBack overshoots slightly before
        // settling.
        chart.animateXY(model.getChartDataProperties().getAnimateX(), model.getChartDataProperties().getAnimateY(), Easing.EaseOutBack);
    }

    private LineData getLineData(Context context, LineChart chart, GraphData model) {
        ArrayList<Entry> values = new ArrayList<Entry>();

        for (GraphItems item : items) {
            // GraphItems does not override equals, so indexOf matches by identity and gives the
            // item's position, e.g. the third item gets x 2. The third argument stores a Boolean
            // as the entry's data, true only when the value is exactly 0.
            values.add( new Entry(items.indexOf(item), item.getValue(), item.getValue() == 0 ? true:false ) );
        }

        LineDataSet d1 = new LineDataSet(values, model.getTitle());
        // The area under the line is filled down to the left axis minimum, which
        // setChartProperties sets to 0. The formatter reads it at draw time, so the later call
        // still applies.
        d1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chart.getAxisLeft().getAxisMinimum();
            }
        });

        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();
        sets.add(getLineDataProperties(d1, model));
        setGraphColor(chart, model.getBackground(), context);
        return new LineData(sets);
    }

    /**
     * Applies the model's LineDataProperties to the set. Every color string goes through
     * Color.parseColor, which throws IllegalArgumentException on an unparsable value.
     */
    private LineDataSet getLineDataProperties(LineDataSet d1, GraphData model) {
        LineDataProperties lineDataProperties = model.getLineDataProperties();
        List<Integer> colors = new ArrayList<>();
        List<Integer> cirCleColors = new ArrayList<>();
        // Builds one color per item. A negative value gets 0, which is a fully transparent color
        // int, e.g. values [3, -1, 5] give circles [color, transparent, color].
        for (GraphItems item : items) {
            if (item.getValue() < 0) {
                colors.add(0);
                cirCleColors.add(0);
            } else {
                colors.add(Color.parseColor(lineDataProperties.getColor()));
                cirCleColors.add(Color.parseColor(lineDataProperties.getCircleColor()));
            }
        }


        d1.setDrawIcons(lineDataProperties.isDrawIcons());

        // On API 24 and up, the per-point circle colors are applied, hiding circles on negative
        // points. Older versions get one circle color for every point.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] array = colors.stream().mapToInt(i -> i).toArray();
            int[] circleArry = cirCleColors.stream().mapToInt(i -> i).toArray();
            d1.setColor(Color.parseColor(lineDataProperties.getColor()));


            d1.setCircleColors(circleArry);
        } else {
            d1.setColor(Color.parseColor(lineDataProperties.getColor()));
            d1.setCircleColor(Color.parseColor(lineDataProperties.getCircleColor()));
        }


        d1.setLineWidth(lineDataProperties.getLineWidth());
        d1.setHighlightEnabled(lineDataProperties.isHighlightEnabled());
        d1.setDrawHorizontalHighlightIndicator(lineDataProperties.isDrawHorizontalHighlightIndicator());
        d1.setDrawVerticalHighlightIndicator(lineDataProperties.isDrawVerticalHighlightIndicator());
        d1.setDrawCircleHole(lineDataProperties.isDrawCircleHole());
        d1.setCircleRadius(lineDataProperties.getCircleRadius());
        d1.setCircleHoleRadius(lineDataProperties.getCircleHoleRadius());
        d1.setCircleHoleColor(Color.parseColor(lineDataProperties.getCircleHoleColor()));
        d1.setDrawFilled(lineDataProperties.isDrawFilled());
        d1.setFormLineWidth(lineDataProperties.getFormLineWidth());
        // The legend form line is dashed, 10 units drawn and then 5 skipped.
        d1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        d1.setFormSize(lineDataProperties.getFormSize());
        d1.setValueTextSize(lineDataProperties.getValueTextSize());
        d1.setValueTextColor(Color.WHITE);
        // Point values are never drawn as text, so the value text size and color only matter if
        // this is turned on.
        d1.setDrawValues(false);
        d1.enableDashedHighlightLine(lineDataProperties.getDashedHighlightLineLength(), lineDataProperties.getDashedHighlightLineSpace(), lineDataProperties.getDashedHighlightLinePhase());
        // HORIZONTAL_BEZIER smooths the line between points while keeping each point's x position.
        d1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        return d1;
    }

    private void setChartProperties(LineChart chart, ChartDataProperties properties) {
        chart.getDescription().setEnabled(properties.isDescriptionEnabled());
        chart.setDrawGridBackground(properties.isDrawGridBackground());
        chart.setTouchEnabled(properties.isTouchEnabled());
        chart.setClickable(properties.isClickable());
        chart.setDoubleTapToZoomEnabled(properties.isDoubleTapToZoomEnabled());
        chart.setDragEnabled(properties.isDragEnabled());
        chart.setScaleEnabled(properties.isScaleEnabled());
        chart.setPinchZoom(properties.isPinchZoom());
        // The marker reads the context field, so buildView must have set it before this method
        // runs.
        MarkerView mv = new CustomMarkerView(context, R.layout.chart_marker_view);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart

        chart.setViewPortOffsets(properties.getViewPortOffsetsLeft(), properties.getViewPortOffsetsTop(),
                properties.getViewPortOffsetsRight(), properties.getViewPortOffsetsBottom());
        chart.getAxisLeft().setEnabled(properties.isAxisLeftEnabled());
        chart.getAxisLeft().setSpaceTop(properties.getAxisLeftSpaceTop());

        chart.getAxisLeft().setSpaceBottom(properties.getAxisLeftSpaceBottom());
        chart.getAxisRight().setEnabled(properties.isAxisRightEnabled());
        chart.getXAxis().setAvoidFirstLastClipping(true);
        chart.getXAxis().setEnabled(true);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setGridColor(Color.parseColor(properties.getxAxisGridColor()));
        chart.getXAxis().setTextColor(Color.parseColor(properties.getxAxisTextColor()));
        chart.getXAxis().setTextSize(properties.getxAxisTextSize());
        chart.getAxisRight().setDrawGridLines(false);
        chart.getXAxis().setGranularity(properties.getxAxisGranularity());
        // Both y axes start at 0, so negative values fall below the visible floor. That floor is
        // also the fill line used by the fill formatter.
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisRight().setAxisMinimum(0f);
        chart.getXAxis().setLabelCount(properties.getxAxisLabelCount());
        // The formatter gets the same items list whose positions are the chart's x values.
        DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(chart, items);
        chart.getXAxis().setValueFormatter(xAxisFormatter);
    }

    /**
     * Sets the chart background from the model. A null background counts as SINGLE_COLOR, and
     * IMAGE_BACKGROUND leaves the background unchanged.
     */
    private void setGraphColor(LineChart chart, CustomBackground background, Context context) {
        String type = background != null ? background.getType() : "SINGLE_COLOR";
        GradientDrawable drawable = null;
        // The type check here ignores case but the switch below does not, so a lower-case
        // "gradient" builds a drawable yet falls to the default white.
        if (type.equalsIgnoreCase("GRADIENT")) {
            int length = background.getColors().length;
            String tag = "" + background.getDirection();
            drawable = new GradientDrawable(background.getDirection(), background.getColors());
        }
        switch (type) {

            case "GRADIENT":
                // GRADIENT uses the drawable only when the SDK is 18 or higher, and otherwise
                // falls back to white.
                if (drawable != null && Utils.getSDKInt() >= 18) {
                    drawable.setOrientation(background.getDirection());
                    chart.setBackgroundDrawable(drawable);
                } else {
                    chart.setBackgroundColor(Color.WHITE);
                }
                break;
            case "IMAGE_BACKGROUND":
                break;

            case "SINGLE_COLOR":
                // Uses the model's single color when one is given, otherwise the ms_white color
                // resource.
                chart.setBackgroundColor(background != null && background.getSingleColor() != null ? Color.parseColor(background.getSingleColor()) : context.getResources().getColor(R.color.ms_white));
                break;
            default:
                chart.setBackgroundColor(Color.WHITE);
                break;
        }

    }


    /**
     * One data point as Gson reads it: date is a string and value is the plotted y value.
     */
    public class GraphItems {
        public String date;
        public float value;

        public String getDate() {
            return date;
        }

        public float getValue() {
            return value;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }

}
