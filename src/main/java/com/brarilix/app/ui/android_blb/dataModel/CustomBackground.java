/*
 * Holds the description of a view background, tagged by one of the three type constants, and turns
 * its text values into Android drawing values. A direction word becomes a
 * GradientDrawable.Orientation, and color strings become packed color ints. Colors can arrive as a
 * list or as one comma-separated string. getColors fills the list from the string only when the
 * list is still null, while setColorsList always refills it.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import java.util.Arrays;
import java.util.List;

public class CustomBackground {

    public static final String GRADIENT = "GRADIENT";
    public static final String IMAGE_BACKGROUND = "IMAGE_BACKGROUND";
    public static final String SINGLE_COLOR = "SINGLE_COLOR";

    public String direction;
    public String singleColor;
    public String type, colorsList;
    public Integer shape;
    public Stroke stroke;
    public List<String> colors;
    public Float[] cornerRadii;

    public CustomBackground() {
    }

    /**
     * Exact enum names such as TOP_BOTTOM are matched case-sensitively first. Otherwise the
     * lower-cased words "up", "down" and "left" map to their orientation, and null, "right" or any
     * other word falls back to LEFT_RIGHT.
     */
    private GradientDrawable.Orientation setGradientDirection(String direction) {
        if (direction == null)
            return GradientDrawable.Orientation.LEFT_RIGHT; // Default direction
        try {
            return GradientDrawable.Orientation.valueOf(direction);
        } catch (IllegalArgumentException e) {
            switch (direction.toLowerCase()) {
                case "up": return GradientDrawable.Orientation.BOTTOM_TOP;
                case "down": return GradientDrawable.Orientation.TOP_BOTTOM;
                case "left": return GradientDrawable.Orientation.RIGHT_LEFT;
                case "right":
                default: return GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
    }

    public int[] getColors() {
        // Splits colorsList once and caches the pieces in colors, so later calls skip the split.
        // Entries are not trimmed, so a space after a comma stays part of the next color.
        if (colors == null && colorsList != null)
            colors = Arrays.asList(colorsList.split(","));
        // Grows by one slot per color: "#FF0000,#00FF00" ends as two ints, and an empty list gives
        // an empty array. Color.parseColor throws IllegalArgumentException on an unknown color,
        // and the whole call fails with it.
        int[] colorInt = new int[0];
        if (colors != null)
            for (String color : colors) {
                int parsedColor = Color.parseColor(color);
                colorInt = Arrays.copyOf(colorInt, colorInt.length + 1);
                colorInt[colorInt.length - 1] = parsedColor;
            }
        return colorInt;
    }

    public String getColorsList() {
        return colorsList;
    }

    public Float[] getCornerRadii() {
        return cornerRadii;
    }

    public GradientDrawable.Orientation getDirection() {
        return setGradientDirection(direction);
    }

    public Integer getShape() {
        return shape;
    }

    public String getSingleColor() {
        return singleColor;
    }

    public Stroke getStroke() {
        return stroke;
    }

    public String getType() {
        return type;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }
    public void setColorsList(String colorsList) {
        this.colorsList = colorsList;
        // colorsList must not be null here, since split is called on it. The new list replaces any
        // earlier colors.
        setColors(Arrays.asList(colorsList.split(",")));
    }

    public void setCornerRadii(Float[] cornerRadii) {
        this.cornerRadii = cornerRadii;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setShape(Integer shape) {
        this.shape = shape;
    }

    public void setSingleColor(String singleColor) {
        this.singleColor = singleColor;
    }

    public void setStroke(Stroke stroke) {
        this.stroke = stroke;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Leaves colorsList, shape, stroke and cornerRadii null.
     */
    public CustomBackground(String type, String direction, List<String> colors, String singleColor) {
        this.type = type;
        this.direction = direction;
        this.colors = colors;
        this.singleColor = singleColor;
    }
}
