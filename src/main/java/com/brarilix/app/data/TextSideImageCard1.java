/*
 * Holds a single main text, one image and a background color string for a card; all three are
 * private, each has a getter and setter pair, and each is null until set, as no constructor
 * assigns them.
 */
package com.brarilix.app.data;

public class TextSideImageCard1 implements GenericData{
    private BasicText mainText;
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

    public void setBackGroundColor(String backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public void setImage(BasicImage image) {
        this.image = image;
    }

    public void setMainText(BasicText mainText) {
        this.mainText = mainText;
    }

    @Override
    public LithoDataType getDataType() {
        return null;
    }
}
