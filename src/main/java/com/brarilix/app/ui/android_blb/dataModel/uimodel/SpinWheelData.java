/*
 * Spin-wheel settings layered on the shared ViewData fields: rotation target and duration, image
 * references, text and font styling, audio options, a reward count and the look of a button. Most
 * members are public fields with matching accessors. Two getters supply defaults when the font
 * fields are null, and they behave differently: getTextFontWeight leaves the field null, while
 * getFontFamily writes its default back into the field.
 */
package com.brarilix.app.ui.android_blb.dataModel.uimodel;

import com.brarilix.app.ui.android_blb.dataModel.CustomBackground;
import com.brarilix.app.ui.android_blb.dataModel.ViewData;

public class SpinWheelData extends ViewData {
    public int rotateTo;
    public int rotationDuration;
    public String centerImage, wheelImage;

    public String wheelItemImage;
    public int textSize;
    public String shimmerData;
    public String innerMargin;
    public String textFontWeight, fontFamily;

    public String audioUrl;

    /**
     * Starts at 1.0f, unlike the other numeric fields, which start at zero. The setter accepts any
     * float.
     */
    public float playBackSpeed = 1.0f;

    /**
     * Set to false explicitly, which matches the Java default, so a new instance has sound on
     * until setSoundMute(true) is called.
     */
    public boolean soundMute = false;

    public int reward;

    /**
     * The button colour is a CustomBackground object, while the button text colour below is a
     * plain string.
     */
    public  CustomBackground buttonColor;
    public  String buttonTextColor;
    public  String buttonText;

    public int getRotateTo() {
        return rotateTo;
    }

    public void setRotateTo(int rotateTo) {
        this.rotateTo = rotateTo;
    }

    public int getRotationDuration() {
        return rotationDuration;
    }

    public void setRotationDuration(int rotationDuration) {
        this.rotationDuration = rotationDuration;
    }

    public String getCenterImage() {
        return centerImage;
    }

    public void setCenterImage(String centerImage) {
        this.centerImage = centerImage;
    }

    public String getWheelItemImage() {
        return wheelItemImage;
    }

    public void setWheelItemImage(String wheelItemImage) {
        this.wheelItemImage = wheelItemImage;
    }

    public String getWheelImage() {
        return wheelImage;
    }

    public void setWheelImage(String wheelImage) {
        this.wheelImage = wheelImage;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public String getShimmerData() {
        return shimmerData;
    }

    public void setShimmerData(String shimmerData) {
        this.shimmerData = shimmerData;
    }

    public String getInnerMargin() {
        return innerMargin;
    }

    public void setInnerMargin(String innerMargin) {
        this.innerMargin = innerMargin;
    }

    public String getTextFontWeight() {
        // Returns "500" when the field is null but does not store it, so reading textFontWeight
        // directly still gives null.
        return textFontWeight == null ? "500" : textFontWeight;
    }

    public void setTextFontWeight(String textFontWeight) {
        this.textFontWeight = textFontWeight;
    }

    public String getFontFamily() {
        // Stores the default in the field on the first call, so later direct reads of fontFamily
        // see it. Calling setFontFamily(null) clears it, and the next getter call sets the default
        // again.
        if(fontFamily==null){
            fontFamily="font/notosans_regular";
        }
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public float getPlayBackSpeed() {
        return playBackSpeed;
    }

    public void setPlayBackSpeed(float playBackSpeed) {
        this.playBackSpeed = playBackSpeed;
    }
    public boolean isSoundMute() {
        return soundMute;
    }

    public void setSoundMute(boolean soundMute) {
        this.soundMute = soundMute;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public CustomBackground getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(CustomBackground buttonColor) {
        this.buttonColor = buttonColor;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }
}
