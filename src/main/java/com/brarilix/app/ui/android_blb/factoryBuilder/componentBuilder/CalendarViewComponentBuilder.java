/*
 * Inflates a CalendarView from R.layout.calendar, converts the JSON into CalendarViewData, applies
 * the shared view values, then sets any selected, minimum and maximum dates and attaches a
 * date-change listener that gets the same data model.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CalendarView;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.CalendarViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import in.rebase.app.R;

import org.json.JSONObject;

import app.ui.dynamic.listener.CalendarDateChangeListener;

public class CalendarViewComponentBuilder extends BaseComponentBuilder {
    @Override
    public View buildView(Context context, String keyName, JSONObject jsonObject, DynamicViewHelper dynamicViewHelper) {
        LayoutInflater layoutInflater = dynamicViewHelper.getTabActivity(context).getLayoutInflater();
        // Inflated with a null root, so the caller's container supplies the layout params.
        CalendarView calendarView = (CalendarView) layoutInflater.inflate(R.layout.calendar, null);
        CalendarViewData calendarViewData = SerializerUtility.fromJson(jsonObject.toString(), CalendarViewData.class);
        dynamicViewHelper.setViewDataValues(context, calendarView, calendarViewData);
        // Each date is optional; a null value keeps the CalendarView default. CalendarView reads
        // these values as milliseconds since the epoch.
        if (calendarViewData.selectedDate != null) {
            calendarView.setDate(calendarViewData.selectedDate);
        }
        if (calendarViewData.minDate != null) {
            calendarView.setMinDate(calendarViewData.minDate);
        }
        if (calendarViewData.maxDate != null) {
            calendarView.setMaxDate(calendarViewData.maxDate);
        }
        // The listener gets the data model, helper and context so it can handle selection changes.
        calendarView.setOnDateChangeListener(new CalendarDateChangeListener(calendarViewData, dynamicViewHelper, context));
        return calendarView;
    }
}
