/*
 * Holds the settings for a linear layout, covering gravity, orientation, alpha and border and
 * relative flags. The getters replace zero or null values with defaults, and getAlpha and
 * getGravity also store their default back into the field.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class LinearLayoutData extends ViewGroupData {
    private int gravity;
    private boolean addBorder;
    private boolean relative;
    public String orientation;
    public float alpha;


    /**
     * A zero alpha counts as unset and becomes 1F, which is stored. A fully transparent layout
     * can't be expressed: 0 always reads back as 1.
     */
    public float getAlpha() {
        if (alpha == 0)
            alpha = 1F;
        return alpha;
    }

    /**
     * Gravity 0 is replaced by the fixed default and written back to the field.
     */
    public int getGravity() {
        if (gravity == 0)
            gravity = 8388659;
        return gravity;
    }

    /**
     * A null orientation reads as "1" but is not stored, so the field stays null.
     */
    public String getOrientation() {
        return orientation == null ? "1" : orientation;
    }

    public boolean isAddBorder() {
        return addBorder;
    }

    public boolean isRelative() {
        return relative;
    }

    public void setAddBorder(boolean addBorder) {
        this.addBorder = addBorder;
    }

    public LinearLayoutData setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setRelative(boolean relative) {
        this.relative = relative;
    }
}
