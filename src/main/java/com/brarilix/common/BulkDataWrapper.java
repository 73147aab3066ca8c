/*
 * Collects pairs of a class name and a JSON string in a list that is created on the first
 * addDataPoint call, alongside a nullable last-sync timestamp.
 */
package com.brarilix.common;

import java.util.ArrayList;
import java.util.List;

public class BulkDataWrapper {

    /**
     * Stays null until addDataPoint or setDataPoints runs, so getDataPoints returns null for a
     * fresh wrapper.
     */
    private List<DataPoint> dataPoints;

    private Long lastSyncTimestamp;

    public void addDataPoint(String className, String jsonString) {
        if (this.dataPoints == null) {
            this.dataPoints = new ArrayList<>();
        }
        this.dataPoints.add(new DataPoint(className, jsonString));
    }

    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }

    public Long getLastSyncTimestamp() {
        return lastSyncTimestamp;
    }

    /**
     * The given list is stored as is, and later addDataPoint calls append to it. Passing null
     * makes the next add start a new list.
     */
    public void setDataPoints(List<DataPoint> dataPoints) {
        this.dataPoints = dataPoints;
    }

    public void setLastSyncTimestamp(Long lastSyncTimestamp) {
        this.lastSyncTimestamp = lastSyncTimestamp;
    }

    public static class DataPoint {
        private String className;
        private String jsonString;

        public DataPoint(String className, String jsonString) {
            this.className = className;
            this.jsonString = jsonString;
        }

        public String getClassName() {
            return className;
        }

        public String getJsonString() {
            return jsonString;
        }
    }
}
