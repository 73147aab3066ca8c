/*
 * Pairs an image location with a background colour, both preset to defaults so a fresh instance is
 * usable without calling setters.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class BasicImage {
    private String imageUrl = "https://assets.example/images/app/gold_icon.png";
    /**
     * Setting null replaces the default; nothing restores it.
     */
    private String backGroundColor = "#FFFFFF";

    public String getBackGroundColor() {
        return backGroundColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setBackGroundColor(String backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
