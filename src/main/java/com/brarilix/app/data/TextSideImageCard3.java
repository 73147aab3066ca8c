/*
 * Holds a card with left and right pairs of main and sub text, a bottom text, one image, a
 * background color and an extra string. Every field is private and is read or written only through
 * its getter and setter; no constructor sets them, so each is null until assigned.
 */
package com.brarilix.app.data;

public class TextSideImageCard3 implements GenericData {
    /**
     * The left and right texts are separate fields, so each side can be set or left null on its
     * own.
     */
    private BasicText mainTextLeft;
    private BasicText subTextLeft;
    private BasicText mainTextRight;
    private BasicText subTextRight;
    private BasicText bottomText;
    private BasicImage image;
    /**
     * Set to null on purpose, which matches the default for a reference field; getExtra returns
     * null until setExtra is called.
     */
    private String extra = null;

    private String backGroundColor;

    public String getBackGroundColor() {
        return backGroundColor;
    }

    public BasicText getBottomText() {
        return bottomText;
    }

    public String getExtra() {
        return extra;
    }

    public BasicImage getImage() {
        return image;
    }

    public BasicText getMainTextLeft() {
        return mainTextLeft;
    }

    public BasicText getMainTextRight() {
        return mainTextRight;
    }

    public BasicText getSubTextLeft() {
        return subTextLeft;
    }

    public BasicText getSubTextRight() {
        return subTextRight;
    }

    public void setBackGroundColor(String backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public void setBottomText(BasicText bottomText) {
        this.bottomText = bottomText;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setImage(BasicImage image) {
        this.image = image;
    }

    public void setMainTextLeft(BasicText mainTextLeft) {
        this.mainTextLeft = mainTextLeft;
    }

    public void setMainTextRight(BasicText mainTextRight) {
        this.mainTextRight = mainTextRight;
    }

    public void setSubTextLeft(BasicText subTextLeft) {
        this.subTextLeft = subTextLeft;
    }

    public void setSubTextRight(BasicText subTextRight) {
        this.subTextRight = subTextRight;
    }

    @Override
    public LithoDataType getDataType() {
        return null;
    }
}
