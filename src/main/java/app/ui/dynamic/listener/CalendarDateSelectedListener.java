/*
 * Connects a MaterialCalendarView date selection to the custom calendar component builder, passing
 * along the context and helper captured at construction.
 */
package app.ui.dynamic.listener;

import android.content.Context;

import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.CustomCalendarComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

public final class CalendarDateSelectedListener implements OnDateSelectedListener {
    public final CustomCalendarComponentBuilder builder;
    public final Context context;
    public final DynamicViewHelper helper;
    public CalendarDateSelectedListener(CustomCalendarComponentBuilder builder, Context context, DynamicViewHelper helper) {
        this.builder = builder;
        this.context = context;
        this.helper = helper;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Each selection or deselection is forwarded with the widget, the date and the selected
        // flag unchanged. All handling happens in the builder.
        builder.onDateSelected(context, helper, widget, date, selected);
    }
}
