/*
 * Describes a calendar view with per-date labels, an out-of-range display flag, a selected-date
 * color and the redirection used when a date is picked. The selected date and the allowed range
 * are stored as text and turned into Date objects on each read, using the pattern in dateFormat.
 * dateFormat must therefore be set before any date getter runs. Several setters return this so
 * they can be chained, while the three date setters return nothing.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CustomisedCalenderData extends ViewData {

    private String selectedDate;
    private String dateFormat;
    private List<CustomCalendarDateProperties> calendarDatePropertiesList;

    private String minDate;
    private String maxDate;
    private boolean showOutOfRangeDates;
    private String selectedDateColor;

    private UrlRedirectionParam onDateSelectRedirectionParam;

    public CustomisedCalenderData() {
    }

    /**
     * Builds a new SimpleDateFormat on every call from dateFormat, so a changed pattern applies at
     * once. A null pattern makes the constructor throw. Text that does not match the pattern, such
     * as "ab" against "dd/MM/yyyy", is rethrown wrapped in a RuntimeException.
     */
    private Date convertDate(String date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        try {
            return simpleDateFormat.parse(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public List<CustomCalendarDateProperties> getCalendarDatePropertiesList() {
        return calendarDatePropertiesList;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    /**
     * Parses on every call, so each call returns a new Date object, and a bad maxDate only fails
     * when read.
     */
    public Date getMaxDate() {
        return convertDate(maxDate);
    }

    public Date getMinDate() {
        return convertDate(minDate);
    }

    public UrlRedirectionParam getOnDateSelectRedirectionParam() {
        return onDateSelectRedirectionParam;
    }

    public Date getSelectedDate() {
        return convertDate(selectedDate);
    }

    public String getSelectedDateColor() {
        return selectedDateColor;
    }

    public boolean isShowOutOfRangeDates() {
        return showOutOfRangeDates;
    }

    public CustomisedCalenderData setCalendarDatePropertiesList(List<CustomCalendarDateProperties> calendarDatePropertiesList) {
        this.calendarDatePropertiesList = calendarDatePropertiesList;
        return this;
    }

    public CustomisedCalenderData setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
        return this;
    }

    public void setMaxDate(String maxDate) {
        this.maxDate = maxDate;
    }

    public void setMinDate(String minDate) {
        this.minDate = minDate;
    }

    public CustomisedCalenderData setOnDateSelectRedirectionParam(UrlRedirectionParam onDateSelectRedirectionParam) {
        this.onDateSelectRedirectionParam = onDateSelectRedirectionParam;
        return this;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setSelectedDateColor(String selectedDateColor) {
        this.selectedDateColor = selectedDateColor;
    }

    public CustomisedCalenderData setShowOutOfRangeDates(boolean showOutOfRangeDates) {
        this.showOutOfRangeDates = showOutOfRangeDates;
        return this;
    }

    /**
     * Inner, non-static class: an instance needs an outer object, as in calendarData.new
     * CustomCalendarDateProperties(date, label). Its date text is kept as given and not parsed.
     */
    public class CustomCalendarDateProperties {
        private String date;
        private String label;

        /**
         * Null until setLabelColor is called; that setter returns this for chaining.
         */
        private String labelColor;


        public CustomCalendarDateProperties(String date, String label) {
            this.date = date;
            this.label = label;
        }
        public String getDate() {
            return date;
        }

        public String getLabel() {
            return label;
        }

        public String getLabelColor() {
            return labelColor;
        }

        public CustomCalendarDateProperties setLabelColor(String labelColor) {
            this.labelColor = labelColor;
            return this;
        }

    }
}
