/*
 * Builds a month calendar from a component's JSON, lets the user pick a day, and reports that day
 * as a formatted string. buildView stores the context, helper, data and a SimpleDateFormat in
 * instance fields that the inner decorators and span read later, so buildView must run before any
 * decorator does. Navigation is bounded by the months holding the minimum and maximum dates. Each
 * day of those months outside the range gets its own DisableDecorator, and each configured date
 * gets a DateTextDecorator that draws a selector background and a label.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.style.LineBackgroundSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.CustomisedCalenderData;
import com.brarilix.app.ui.android_blb.dataModel.CustomisedCalenderData.CustomCalendarDateProperties;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.FormListener;
import com.brarilix.common.DateUtility;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;

import in.rebase.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

import app.ui.dynamic.listener.CalendarDateSelectedListener;

public class CustomCalendarComponentBuilder extends BaseComponentBuilder {

    private Context context;
    private CustomisedCalenderData customisedCalenderData;
    private SimpleDateFormat simpleDateFormat;
    private Date firstDate;
    private Date lastDate;
    private String selectedDate = "";
    private DynamicViewHelper dynamicViewHelper;

    /**
     * Checked and pressed days show custom_calendar_selector, and all others the transparent
     * drawable. StateListDrawable uses the first state set that matches, and the empty set matches
     * every state, so it must stay last.
     */
    private static Drawable generateSelector(Context context) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.setExitFadeDuration(200);
        drawable.addState(new int[]{android.R.attr.state_checked},
                context.getResources().getDrawable(R.drawable.custom_calendar_selector));
        drawable.addState(new int[]{android.R.attr.state_pressed},
                context.getResources().getDrawable(R.drawable.custom_calendar_selector));
        drawable.addState(new int[]{}, context.getResources().getDrawable(R.drawable.transparent_toolbar));
        return drawable;
    }

    /**
     * Shows the picked day in a toast, stores it in the component's date format for getFormValue,
     * and follows the redirection parameter when one is set.
     */
    public void onDateSelected(Context context, DynamicViewHelper dynamicViewHelper, MaterialCalendarView widget, CalendarDay date, boolean selected) {
        Toast.makeText(context, date.toString(), Toast.LENGTH_LONG).show();
        selectedDate = simpleDateFormat.format(date.getDate());
        if (customisedCalenderData.getOnDateSelectRedirectionParam() != null) {
            dynamicViewHelper.urlRedirection(context, customisedCalenderData.getOnDateSelectRedirectionParam());
        }
    }

    @Override
    public View buildView(Context context, String url, JSONObject params, DynamicViewHelper dynamicViewHelper) {
        this.context = context;
        this.dynamicViewHelper = dynamicViewHelper;
        customisedCalenderData = SerializerUtility.fromJson(params.toString(), CustomisedCalenderData.class);
        // The pattern comes from the JSON and serves both for formatting the selection and for
        // parsing each configured label date, so both must follow it.
        simpleDateFormat = new SimpleDateFormat(customisedCalenderData.getDateFormat());
        MaterialCalendarView materialCalendarView = new MaterialCalendarView(context);
        firstDate = customisedCalenderData.getMinDate();
        lastDate = customisedCalenderData.getMaxDate();
        Date firstDateMonth = DateUtility.getMonthStart(firstDate, 0, 0, 1);
        List<CustomCalendarDateProperties> calendarPropertiesList = customisedCalenderData.getCalendarDatePropertiesList();
        Date endDate = DateUtility.getMonthStart(lastDate, 23, 59, 59);
        Calendar calendar = Calendar.getInstance();
        // Finds the last day of the maximum date's month. For a March date: add one month to reach
        // April, set the day to 1, then step back one day to March 31. The time of day from
        // endDate is kept.
        calendar.setTime(endDate);
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.DATE, -1);
        Date lastDateMonth = calendar.getTime();
        // Limit the calendar to the whole months that contain the allowed range
        MaterialCalendarView.StateBuilder builder = materialCalendarView.state().edit();
        builder.setMinimumDate(CalendarDay.from(firstDateMonth));
        builder.setMaximumDate(CalendarDay.from(lastDateMonth));
        builder.setCalendarDisplayMode(CalendarMode.MONTHS);
        builder.commit();
        materialCalendarView.setAllowClickDaysOutsideCurrentMonth(customisedCalenderData.isShowOutOfRangeDates());
        materialCalendarView.setDateSelected(CalendarDay.from(customisedCalenderData.getSelectedDate()), true);
        // Without an initial date, selectedDate stays empty and getFormValue returns an empty
        // string until the user picks a day.
        if (customisedCalenderData.getSelectedDate() != null) {
            selectedDate = simpleDateFormat.format(customisedCalenderData.getSelectedDate());
        }
        materialCalendarView.setSelectionColor(Color.parseColor(customisedCalenderData.getSelectedDateColor()));
        // Disable the days of the first month before the minimum date
        Date stDate = firstDateMonth;
        // Walks forward a day at a time from the start of the first month, adding one decorator
        // per disabled day.
        while (DateUtility.getDaysDiff(firstDate, stDate) > 0) {
            DisableDecorator disableDecorator = new DisableDecorator(stDate);
            materialCalendarView.addDecorator(disableDecorator);
            stDate = DateUtility.addDays(stDate, 1);
        }
        // Disable the days of the last month after the maximum date
        Date edDate = DateUtility.addDays(lastDate, 1);
        while (DateUtility.getDaysDiff(lastDateMonth, edDate) >= 0) {
            DisableDecorator disableDecorator = new DisableDecorator(edDate);
            materialCalendarView.addDecorator(disableDecorator);
            edDate = DateUtility.addDays(edDate, 1);
        }
        for (CustomCalendarDateProperties calendarDateProperties: calendarPropertiesList) {
            DateTextDecorator datedecorator = new DateTextDecorator(calendarDateProperties);
            materialCalendarView.addDecorator(datedecorator);
        }

        materialCalendarView.setArrowColor(Color.DKGRAY);
        materialCalendarView.setLeftArrowMask(context.getResources().getDrawable(R.drawable.left_arrow));
        materialCalendarView.setRightArrowMask(context.getResources().getDrawable(R.drawable.right_arrow));

        materialCalendarView.setWeekDayTextAppearance(R.style.CustomCalendarWeekDays);
        // Seven one-letter labels, Sunday first.
        String[] weekDays = {"S", "M", "T", "W", "T", "F", "S"};
        materialCalendarView.setWeekDayFormatter(new ArrayWeekDayFormatter(weekDays));
        materialCalendarView.setDateTextAppearance(R.color.black);

        // Selection events go to CalendarDateSelectedListener, which receives this builder
        // together with the context and helper.
        materialCalendarView.setOnDateChangedListener(new CalendarDateSelectedListener(this, context, dynamicViewHelper) );

        dynamicViewHelper.setViewDataValues(context, materialCalendarView, customisedCalenderData);

        DynamicViewFragment.formListeners.add(new FormListener(this, customisedCalenderData.getId(), new ArrayList<>()));
        return materialCalendarView;
    }

    @Override
    public String getFormValue() {
        return selectedDate;
    }

    /**
     * Looks up the view registered under this component's id. View.isShown is true only when the
     * view and all its ancestors are visible, so a hidden or unregistered calendar returns false.
     */
    @Override
    public boolean isFormListenerAllowed() {
        View view = DynamicViewFragment.viewMap.get(customisedCalenderData.getId());
        if (view != null && view.isShown())
            return true;
        return false;
    }

    /**
     * Draws a label under a day's number as a line background. The text size is 12 dp converted to
     * pixels and rounded: at density 2.0, 12 * 2.0 + 0.5 = 24.5 gives 24. The x position is the
     * integer midpoint of left and right minus 5 px. y is the baseline plus the font's bottom
     * metric, read before the size change, plus 40 px.
     */
    public class CalendarTextSpan implements LineBackgroundSpan {

        private String text;

        public CalendarTextSpan(String text) {
            this.text = text;
        }

        @Override
        public void drawBackground(@NonNull Canvas c, @NonNull Paint p, int left, int right,
                                   int top, int baseline, int bottom,
                                   @NonNull CharSequence charSequence, int start, int end, int lineNum) {

            // A null or empty label draws nothing.
            if (text != null && text.length() > 0) {
                p.measureText(text);
                float x = (left + right) / 2;
                float y = baseline + p.getFontMetrics().bottom;
                float scale = context.getResources().getDisplayMetrics().density;
                int r = (int) (12.0f * scale + 0.5f);
                p.setTextSize(r);
                c.drawText(text, x - 5, y + 40, p);
            }
        }
    }

    /**
     * Disables one day: the day whose absolute day difference from the stored date is zero; a null
     * date matches nothing.
     */
    public class DisableDecorator implements DayViewDecorator {
        private final Date date;

        public DisableDecorator(Date date) {
            this.date = date;
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return date != null && DateUtility.getAbsoluteDaysDiff(date, day.getDate()) == 0;
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.setDaysDisabled(true);
        }
    }

    public class DateTextDecorator implements DayViewDecorator {
        private final CustomCalendarDateProperties customCalendarDateProperties;

        public DateTextDecorator(CustomCalendarDateProperties customCalendarDateProperties) {
            this.customCalendarDateProperties = customCalendarDateProperties;
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            Date date;
            try {
                // The string is parsed with the component's format on every call; a string that
                // does not match throws ParseException, which is rethrown as an unchecked
                // RuntimeException while the calendar draws.
                date = simpleDateFormat.parse(customCalendarDateProperties.getDate());
                return date != null && DateUtility.getAbsoluteDaysDiff(date, day.getDate()) == 0;
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void decorate(DayViewFacade view) {
            // A fresh selector is built from the builder's context for each decorated day.
            Drawable drawable = generateSelector(context);
            if (drawable == null) {
                throw new IllegalArgumentException("Cannot be null");
            }
            view.setSelectionDrawable(drawable);
            LineBackgroundSpan backgroundSpan = new CalendarTextSpan(customCalendarDateProperties.getLabel());
            view.addSpan(backgroundSpan);
        }
    }
}
