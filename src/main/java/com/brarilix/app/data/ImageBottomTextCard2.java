/*
 * Holds one card's background color string, image and main text. LithoDataParser fills one of
 * these with SerializerUtility.fromJson for each element of an IMAGE_BOTTOM_TEXT_CARD_2 data
 * array.
 */
package com.brarilix.app.data;

public class ImageBottomTextCard2 implements GenericData {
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

    private String backGroundColor;
    private BasicImage image;
    private BasicText mainText;

    @Override
    public LithoDataType getDataType() {
        // Returns null, not a LithoDataType constant.
        return null;
    }



}
