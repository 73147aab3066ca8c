/*
 * Describes one dropdown entry: its display text plus an app URI and a data URI, stored as given
 * and read back unchanged. The no-argument constructor leaves all three null so setters can fill
 * them.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class DropdownSpinnerData {

    public String text;
    public String appUri;
    public String dataUri;

    public DropdownSpinnerData() {
    }

    public DropdownSpinnerData(String text, String appUri, String dataUri) {
        this.text = text;
        this.appUri = appUri;
        this.dataUri = dataUri;
    }

    public String getAppUri() {
        return appUri;
    }

    public String getDataUri() {
        return dataUri;
    }

    public String getText() {
        return text;
    }

    public void setAppUri(String appUri) {
        this.appUri = appUri;
    }

    public void setDataUri(String dataUri) {
        this.dataUri = dataUri;
    }

    public void setText(String text) {
        this.text = text;
    }

}
