/*
 * Abstract base for form fields, adding a required-field flag and the message that goes with it to
 * the shared view settings.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public abstract class FormFieldData extends ViewData {

    private boolean isNonEmpty;
    private String isNonEmptyMessage;

    /**
     * False until set, so a field is optional unless marked otherwise; the message may be null
     * even when the flag is true.
     */
    public boolean isNonEmpty() {
        return isNonEmpty;
    }

    public void setNonEmpty(boolean nonEmpty) {
        isNonEmpty = nonEmpty;
    }

    public String getIsNonEmptyMessage() {
        return isNonEmptyMessage;
    }

    public void setIsNonEmptyMessage(String nonEmptyMessage) {
        isNonEmptyMessage = nonEmptyMessage;
    }
}
