/*
 * Public fields for a calendar: nullable Long min, max and selected dates, an extra string and a
 * request URI.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class CalendarViewData extends ViewData{

    public Long minDate;
    public Long maxDate;
    public String extra;
    public Long selectedDate;
    public String requestUri;

}
