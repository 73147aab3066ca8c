package com.brarilix.app.ui.android_blb.factoryBuilder.base;

import com.brarilix.app.ui.android_blb.dataModel.CustomBackground;

/**
 * Look of a tag-like button: corner radius, border colour, text colour and background.
 */
public class ComponentAttributes {

    private float radius;
    private String color;
    private String textColor;
    private CustomBackground bg;

    public float getRadius() {
        return radius;
    }

    public String getColor() {
        return color;
    }

    public String getTextColor() {
        return textColor;
    }

    public CustomBackground getBg() {
        return bg;
    }
}
