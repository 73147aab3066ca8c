/*
 * Holds four Integer margins for a view, set all at once through the constructor and changeable
 * one side at a time through the setters.
 */
package com.brarilix.app.data;

public class Margin {

    private Integer marginBottom = 0;

    private Integer marginLeft = 0;

    private Integer marginRight = 0;

    private Integer marginTop = 0;

    /**
     * Takes the sides in left, top, right, bottom order, which differs from the field order. As
     * the only constructor, it gives every field the passed value, including null.
     */
    public Margin(Integer left, Integer top, Integer right, Integer bottom) {
        this.marginLeft = left;
        this.marginTop = top;
        this.marginRight = right;
        this.marginBottom = bottom;
    }

    public Integer getMarginBottom() {
        return this.marginBottom;
    }

    public Integer getMarginLeft() {
        return this.marginLeft;
    }

    public Integer getMarginRight() {
        return this.marginRight;
    }

    public Integer getMarginTop() {
        return this.marginTop;
    }

    public void setMarginBottom(Integer marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setMarginLeft(Integer marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(Integer marginRight) {
        this.marginRight = marginRight;
    }

    public void setMarginTop(Integer marginTop) {
        this.marginTop = marginTop;
    }
}
