/*
 * Holds a preference key and its raw value and derives an integer show value from the text after
 * the value's last underscore.
 */
package com.brarilix.app.ui.android_blb.utillities;

public class SharedPreferencesEntry {

    private String key;
    private int show;
    private String unformattedValue;

    public SharedPreferencesEntry(String key, String unformattedValue) {
        this.key = key;
        this.unformattedValue = unformattedValue;
        this.setShow(unformattedValue);
    }

    public String getKey() {
        return key;
    }

    public int getShow() {
        return show;
    }

    public String getUnformattedValue() {
        return unformattedValue;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setShow(String unformattedValue) {
        // Parses the text after the last underscore, for example "banner_3" gives 3. Without an
        // underscore the whole string is parsed, and a trailing underscore or non-digit text
        // throws NumberFormatException.
        this.show = Integer.parseInt(unformattedValue.substring(unformattedValue.lastIndexOf("_")+1));
    }

    public void setUnformattedValue(String unformattedValue) {
        this.unformattedValue = unformattedValue;
    }
}
