/*
 * Keeps switch colors as strings and turns them into Android color ints when read, using a fixed
 * default string when a color is null; the defaults are not stored back. The setters return this
 * so calls can be chained.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import android.graphics.Color;

public class SwitchButtonData extends ViewGroupData {
    public String checkedThumbColor;
    public String checkedTrackColor;
    public String uncheckedThumbColor;
    public String unchekedTrackColor;
    public Boolean isChecked;

    /**
     * Writes the unchecked thumb color, and setTrackColor below writes the unchecked track color.
     * No setter here writes these fields under their own names.
     */
    public SwitchButtonData setThumbColor(String thumbColor) {
        this.uncheckedThumbColor = thumbColor;
        return this;
    }

    public SwitchButtonData setTrackColor(String trackColor) {
        this.unchekedTrackColor = trackColor;
        return this;
    }


    /**
     * Color.parseColor throws IllegalArgumentException when the stored string is not a color it
     * accepts, so a bad value fails here on read, not when it is set.
     */
    public int getCheckedThumbColor() {
        if (checkedThumbColor == null) {
            return Color.parseColor("#FFFFFF");
        }
        return Color.parseColor(checkedThumbColor);
    }

    public SwitchButtonData setCheckedThumbColor(String checkedThumbColor) {
        this.checkedThumbColor = checkedThumbColor;
        return this;
    }

    public int getCheckedTrackColor() {
        if(checkedTrackColor==null){
            return Color.parseColor("#87C719");
        }
        return Color.parseColor(checkedTrackColor);
    }

    public SwitchButtonData setCheckedTrackColor(String checkedTrackColor) {
        this.checkedTrackColor = checkedTrackColor;
        return this;
    }


    public int getUncheckedThumbColor() {
        if (uncheckedThumbColor == null) {
            return Color.parseColor("#FFFFFF");
        }
        return Color.parseColor(uncheckedThumbColor);
    }

    public int getUncheckedTrackColor() {
        if(unchekedTrackColor==null){
            return Color.parseColor("#D0D0D0");
        }
        return Color.parseColor(unchekedTrackColor);
    }

    /**
     * Maps a null isChecked to false, so callers always get a non-null Boolean.
     */
    public Boolean getIsChecked(){
        if(isChecked==null){
            return false;
        }
        return isChecked;
    }


}
