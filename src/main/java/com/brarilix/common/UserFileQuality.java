/*
 * Review outcomes for an uploaded file, each with a readable label.
 */
package com.brarilix.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Quality of a file for approval purposes
 */
public enum UserFileQuality {

    PENDING("Pending"),
    PROCESSING("Processing"),
    PASSED("Passed"),
    INCORRECT("Incorrect"),
    UNCLEAR("Unclear"),
    NOT_SELF_SIGNED("Not Self-signed"),
    SKIP("Skip");

    /**
     * Built on the first getFailedQualityList call, then the same list is returned every time.
     */
    private static List<UserFileQuality> mFailedQualityList = null;

    public static List<UserFileQuality> getFailedQualityList() {
        if(mFailedQualityList == null){
            mFailedQualityList = new ArrayList<>();
            mFailedQualityList.add(INCORRECT);
            mFailedQualityList.add(UNCLEAR);
            mFailedQualityList.add(NOT_SELF_SIGNED);
        }
        return mFailedQualityList;
    }

    private String mDisplayName;

    UserFileQuality(String displayName) {
        mDisplayName = displayName;
    }

    /**
     * True for INCORRECT, UNCLEAR and NOT_SELF_SIGNED. PENDING, PROCESSING and SKIP are neither
     * failed nor passed.
     */
    public boolean isFailed() {
        return getFailedQualityList().contains(this);
    }

    public boolean isPassed() {
        return this == PASSED;
    }

    /**
     * Returns the label, for example "Not Self-signed", not the constant name.
     */
    @Override
    public String toString() {
        return mDisplayName;
    }
}
