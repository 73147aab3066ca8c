/*
 * Describes a nudge card: a background color, main and sub text, a main image, button data with
 * its own button image, and three strings for a uri, a data uri and extra. The fields are private
 * and reach callers only through the getters and setters, which store and return references
 * unchanged.
 */
package com.brarilix.app.data;

public class NudgeCard implements GenericData {

    private String backGroundColor;

    private ButtonData buttonData;

    /**
     * Kept apart from image. setButtonImage and setImage both take a BasicImage, so swapping the
     * two calls still compiles but fills the wrong slot.
     */
    private BasicImage buttonImage;

    /**
     * uri and dataUri are independent strings; setting one leaves the other as it was.
     */
    private String dataUri;

    private String extra;

    private BasicImage image;

    private BasicText mainText;

    private BasicText subText;

    private String uri;

    public String getBackGroundColor() {
        return this.backGroundColor;
    }

    public ButtonData getButtonData() {
        return this.buttonData;
    }

    public BasicImage getButtonImage() {
        return this.buttonImage;
    }

    public String getDataUri() {
        return this.dataUri;
    }

    public String getExtra() {
        return this.extra;
    }

    public BasicImage getImage() {
        return this.image;
    }

    public BasicText getMainText() {
        return this.mainText;
    }

    public BasicText getSubText() {
        return this.subText;
    }

    public String getUri() {
        return this.uri;
    }

    public void setBackGroundColor(String backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public void setButtonData(ButtonData buttonData) {
        this.buttonData = buttonData;
    }

    public void setButtonImage(BasicImage basicImage) {
        this.buttonImage = basicImage;
    }

    public void setDataUri(String dataUri) {
        this.dataUri = dataUri;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setImage(BasicImage basicImage) {
        this.image = basicImage;
    }

    public void setMainText(BasicText basicText) {
        this.mainText = basicText;
    }

    public void setSubText(BasicText basicText) {
        this.subText = basicText;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public LithoDataType getDataType() {
        return null;
    }
}
