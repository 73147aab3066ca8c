/*
 * Describes one reward card as mutable data: section and card titles, subtext, thumbnail image,
 * URI, text colors, a custom background, a clickable flag and a list of button entries. It
 * implements GenericData and reports LithoDataType.REWARD_DATA as its kind, so code that handles
 * GenericData can tell it apart. An instance is either built empty and filled through setters or
 * public fields, or built all at once through the eleven-argument constructor.
 */
package com.brarilix.app.data;

import com.brarilix.app.ui.android_blb.dataModel.CustomBackground;
import com.brarilix.app.ui.android_blb.dataModel.DynamicButtonData;

import java.util.ArrayList;

public class RewardData implements GenericData {
    public String sectionTitle;
    public String type;
    public String cardTitle;
    public String cardSubtext;
    public String cardThumbImage;
    public String uri;
    public String titleColor;
    public String subColor;
    public CustomBackground customBackground;
    /**
     * A primitive, so it is false unless set, including after the no-argument constructor.
     */
    public boolean clickable;
    public ArrayList<DynamicButtonData> buttonDataArrayList;

    public RewardData() {
    }

    /**
     * Assigns each argument to the field of the same name with no checks; the list argument is
     * kept by reference, so later changes to the caller's list show up in this card.
     */
    public RewardData(String sectionTitle, String type, String cardTitle, String cardSubtext, String cardThumbImage, String uri, String titleColor, String subColor, CustomBackground customBackground, boolean clickable, ArrayList<DynamicButtonData> buttonDataArrayList) {

        this.sectionTitle = sectionTitle;
        this.type = type;
        this.cardTitle = cardTitle;
        this.cardSubtext = cardSubtext;
        this.cardThumbImage = cardThumbImage;
        this.uri = uri;
        this.titleColor = titleColor;
        this.subColor = subColor;
        this.customBackground = customBackground;
        this.clickable = clickable;
        this.buttonDataArrayList = buttonDataArrayList;
    }

    /**
     * Never returns null: when no list is stored it hands back a fresh empty list, which is not
     * saved, so items added to that returned list are lost; add them through
     * setButtonDataArrayList instead.
     */
    public ArrayList<DynamicButtonData> getButtonDataArrayList() {
        return buttonDataArrayList == null ? new ArrayList<>() : buttonDataArrayList;
    }

    public String getCardSubtext() {
        return cardSubtext;
    }

    public String getCardThumbImage() {
        return cardThumbImage;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public CustomBackground getCustomBackground() {
        return customBackground;
    }

    /**
     * Always the same constant, whatever the field values are.
     */
    @Override
    public LithoDataType getDataType() {
        return LithoDataType.REWARD_DATA;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getSubColor() {
        return subColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getType() {
        return type;
    }

    public String getUri() {
        return uri;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setButtonDataArrayList(ArrayList<DynamicButtonData> buttonDataArrayList) {
        this.buttonDataArrayList = buttonDataArrayList;
    }

    public void setCardSubtext(String cardSubtext) {
        this.cardSubtext = cardSubtext;
    }

    public void setCardThumbImage(String cardThumbImage) {
        this.cardThumbImage = cardThumbImage;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setCustomBackground(CustomBackground customBackground) {
        this.customBackground = customBackground;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setSubColor(String subColor) {
        this.subColor = subColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
