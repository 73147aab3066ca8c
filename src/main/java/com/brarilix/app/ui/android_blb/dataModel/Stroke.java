/*
 * Holds four stroke settings, width, color, dash width and dash gap, as strings with plain
 * accessors; nothing here checks or converts them.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class Stroke {
    public String width;
    public String color;
    public String dashWidth;
    public String dashGap;

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDashWidth() {
        return dashWidth;
    }

    public void setDashWidth(String dashWidth) {
        this.dashWidth = dashWidth;
    }

    public String getDashGap() {
        return dashGap;
    }

    public void setDashGap(String dashGap) {
        this.dashGap = dashGap;
    }
}
