/*
 * Holds one event: its name, which of three applications it targets, an attribute map, and a
 * minimum time difference in milliseconds. The constructor stamps the attribute map with the
 * current time under "timestamp". The getters and setters then read or replace each value without
 * checks.
 */
package com.brarilix.app.ui.android_blb.utillities;

import java.util.Date;
import java.util.Map;

public class EventDetails {
    private String eventName;
    private ApplicationName applicationName;
    private Long minimumTimeDifferenceInMilliSecs;

    private Map<String, Object> eventAttribute;

    /**
     * The caller's map is changed in place. "timestamp" replaces any earlier value under that key,
     * and that same map object is kept. So the map must be non-null and mutable, or put throws.
     */
    public EventDetails(String eventName, ApplicationName applicationName, Map<String, Object> eventAttribute, Long minimumTimeDiff) {
        super();
        this.eventName = eventName;
        this.applicationName = applicationName;
        this.minimumTimeDifferenceInMilliSecs = minimumTimeDiff;
        eventAttribute.put("timestamp",new Date());
        this.eventAttribute = eventAttribute;
    }

    public enum ApplicationName{
        MOENGAGE,APPSFLYER,BELRABEX
    }


    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public ApplicationName getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(ApplicationName applicationName) {
        this.applicationName = applicationName;
    }

    public Map<String, Object> getEventAttribute() {
        return eventAttribute;
    }

    /**
     * Stores the new map without adding a timestamp, so only maps passed to the constructor
     * receive one.
     */
    public void setEventAttribute(Map<String, Object> eventAttribute) {
        this.eventAttribute = eventAttribute;
    }

    /**
     * As a boxed Long this may be null, and unboxing null to long throws NullPointerException.
     */
    public Long getMinimumTimeDifferenceInMilliSecs() {
        return minimumTimeDifferenceInMilliSecs;
    }

    public void setMinimumTimeDifferenceInMilliSecs(Long minimumTimeDifferenceInMilliSecs) {
        this.minimumTimeDifferenceInMilliSecs = minimumTimeDifferenceInMilliSecs;
    }
}
