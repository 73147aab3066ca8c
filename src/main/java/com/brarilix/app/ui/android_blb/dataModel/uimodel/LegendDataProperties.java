/*
 * Holds one switch for whether a chart legend is enabled; it defaults to false.
 */
package com.brarilix.app.ui.android_blb.dataModel.uimodel;

public class LegendDataProperties {
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
