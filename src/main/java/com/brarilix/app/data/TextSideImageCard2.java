/*
 * Holds a card's main text, sub text, one image and a background color string. Each field is
 * private, exposed by a plain getter and setter pair, and starts as null because no constructor or
 * initializer assigns it.
 */
package com.brarilix.app.data;

public class TextSideImageCard2 implements GenericData{
    private BasicText mainText;
    private BasicText subText;
    private BasicImage image;

    private String backGroundColor;

    public String getBackGroundColor() {
        return backGroundColor;
    }

    public BasicImage getImage() {
        return image;
    }

    public BasicText getMainText() {
        return mainText;
    }

    public BasicText getSubText() {
        return subText;
    }

    public void setBackGroundColor(String backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public void setImage(BasicImage image) {
        this.image = image;
    }

    public void setMainText(BasicText mainText) {
        this.mainText = mainText;
    }

    public void setSubText(BasicText subText) {
        this.subText = subText;
    }

    @Override
    public LithoDataType getDataType() {
        return null;
    }
}
