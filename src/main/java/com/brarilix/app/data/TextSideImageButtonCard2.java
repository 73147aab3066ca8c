/*
 * Holds the data for a card with main and sub text, a side image, a button image and a background
 * color, each private and reached through its own getter and setter. It has the same members as
 * TextSideImageButtonCard1 except for the header text. No constructor is declared, so every field
 * is null until its setter runs.
 */
package com.brarilix.app.data;

public class TextSideImageButtonCard2 implements GenericData{
    private BasicText mainText;
    private BasicText subText;
    private BasicImage image;
    private BasicImage buttonImage;
    private String backGroundColor;

    public String getBackGroundColor() {
        return backGroundColor;
    }

    public BasicImage getButtonImage() {
        return buttonImage;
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

    public void setButtonImage(BasicImage buttonImage) {
        this.buttonImage = buttonImage;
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
