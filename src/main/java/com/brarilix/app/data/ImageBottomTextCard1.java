package com.brarilix.app.data;

/**
 * A card with an image above a main text, on a background colour.
 */
public class ImageBottomTextCard1 implements GenericData {
    private String backGroundColor;
    private BasicImage image;
    private BasicText mainText;

    public String getBackGroundColor() {
        return backGroundColor;
    }

    public void setBackGroundColor(String backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public BasicImage getImage() {
        return image;
    }

    public void setImage(BasicImage image) {
        this.image = image;
    }

    public BasicText getMainText() {
        return mainText;
    }

    public void setMainText(BasicText mainText) {
        this.mainText = mainText;
    }

    @Override
    public LithoDataType getDataType() {
        return LithoDataType.IMAGE_BOTTOM_TEXT_CARD_1;
    }
}
