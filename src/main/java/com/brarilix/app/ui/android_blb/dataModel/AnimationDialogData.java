/*
 * Holds the settings for an animation dialog as a plain bean extending ViewData: title and
 * subtitle text, a button label, a data URI, animation and audio locations, a playback speed and a
 * sound flag. Every getter returns its field unchanged and every setter overwrites it, so no
 * defaults are applied here.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class AnimationDialogData extends ViewData{
    public String data_uri;
    /**
     * Unlike AnimationViewData.getSpeed, a zero speed here is returned as zero rather than
     * replaced by 1.
     */
    public float playBackSpeed;
    public String title;
    public String subTitle;

    public String animationUrl;
    public String audioUrl;
    public String buttonText;
    /**
     * False is the Java default when the flag is never set.
     */
    public boolean playSound;

    public String getData_uri() {
        return data_uri;
    }

    public float getPlayBackSpeed() {
        return playBackSpeed;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setData_uri(String data_uri) {
        this.data_uri = data_uri;
    }

    public void setPlayBackSpeed(float playBackSpeed) {
        this.playBackSpeed = playBackSpeed;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public boolean isPlaySound() {
        return playSound;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setPlaySound(boolean playSound) {
        this.playSound = playSound;
    }
}
