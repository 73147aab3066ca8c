/*
 * Holds the pieces of a card layout: header, main and sub text as BasicText, a side image and a
 * button image as BasicImage, and a background color string. The fields are private and reached
 * only through the paired getters and setters; with no constructor declared, each field starts as
 * null until it is set.
 */
package com.brarilix.app.data;

public class TextSideImageButtonCard1 implements GenericData{
    private BasicText headerText;
    private BasicText mainText;
    private BasicText subText;
    private BasicImage image;
    private BasicImage buttonImage;
    /**
     * Stored as a raw string, with no parsing or format check here.
     */
    private String backGroundColor;

    public String getBackGroundColor() {
        return backGroundColor;
    }

    public BasicImage getButtonImage() {
        return buttonImage;
    }

    public BasicText getHeaderText() {
        return headerText;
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

    public void setHeaderText(BasicText headerText) {
        this.headerText = headerText;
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
