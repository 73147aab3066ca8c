/*
 * Holds the settings for one dynamically built card: the card's text, sizes, colours, link URIs,
 * buttons and analytics labels. Most getters hand back the stored field as it is. A few fill in a
 * default instead of null: an empty subtext, an empty button list and a title weight of "500". The
 * image location is passed through a helper before it is returned. The static getLayoutParam turns
 * a size string into an Android layout value. All fields are public, so code that reads a field
 * directly skips those getter defaults.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import android.widget.LinearLayout;

import com.brarilix.app.ui.android_blb.utillities.DynamicDataHelper;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import java.util.ArrayList;

/**
 * Plain mutable holder with no constructor logic; every numeric field starts at 0 and every object
 * field at null until something sets it.
 */
public class DynamicCardData {

    public String cardType;
    public String cardTitle;
    public int verticalMargin;
    public int horizontalMargin;
    public int verticalPadding;
    public int horizontalPadding;
    public int titleSize;
    public int subTitleSize;
    public int buttonHeight;
    public int buttonWidth;
    public int dividerHeight;
    public String cardSubtext;
    public String titleColor;
    /**
     * May stay null; read it through getButtonDataArrayList when an empty list is wanted instead
     * of null.
     */
    public ArrayList<DynamicButtonData> buttonDataArrayList;
    public String subColor;
    public String cardThumbImage;
    public String titleFontWeight;
    public String subCardBackgroundColor;
    public String uri;
    public String baseUri;
    public String data_uri;
    public String parentUri;
    public String parentBaseUri;
    public String parentDataUri;
    public String imageLocation;
    public CustomBackground customBackground;
    public String fontFamily;
    /**
     * Starts false, so a card only has haptic feedback when something sets it to true.
     */
    public boolean hapticFeedBack = false;
    public String createdAt;
    public String updatedAt;
    public String type;
    public String analyticsComponentTitle;
    public String analyticsComponentText;

    public String getAnalyticsComponentText() {
        return analyticsComponentText;
    }

    public void setAnalyticsComponentText(String analyticsComponentText) {
        this.analyticsComponentText = analyticsComponentText;
    }

    public String getAnalyticsComponentTitle() {
        return analyticsComponentTitle;
    }

    public void setAnalyticsComponentTitle(String analyticsComponentTitle) {
        this.analyticsComponentTitle = analyticsComponentTitle;
    }

    public String getBaseUri() {
        return baseUri;
    }

    public void setBaseUri(String baseUri) {
        this.baseUri = baseUri;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getSubTitleSize() {
        return subTitleSize;
    }

    public void setSubTitleSize(int subTitleSize) {
        this.subTitleSize = subTitleSize;
    }

    public int getVerticalMargin() {
        return verticalMargin;
    }

    public void setVerticalMargin(int verticalMargin) {
        this.verticalMargin = verticalMargin;
    }

    public int getHorizontalMargin() {
        return horizontalMargin;
    }

    public void setHorizontalMargin(int horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    /**
     * Turns a missing subtext into an empty string, so callers can measure or display it without a
     * null check.
     */
    public String getCardSubtext() {
        if (cardSubtext == null)
            return "";
        return cardSubtext;
    }

    public void setCardSubtext(String cardSubtext) {
        this.cardSubtext = cardSubtext;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    /**
     * When no list was set this builds a new, empty list on each call and never stores it. Items
     * added to that returned list are therefore lost; only setButtonDataArrayList attaches a list
     * to the card.
     */
    public ArrayList<DynamicButtonData> getButtonDataArrayList() {
        if (buttonDataArrayList == null)
            return new ArrayList<>();
        return buttonDataArrayList;
    }

    public void setButtonDataArrayList(ArrayList<DynamicButtonData> buttonDataArrayList) {
        this.buttonDataArrayList = buttonDataArrayList;
    }

    public String getSubColor() {
        return subColor;
    }

    public void setSubColor(String subColor) {
        this.subColor = subColor;
    }

    /**
     * Static and free of instance state. The strings "-2" and "-1" match the numeric values of
     * WRAP_CONTENT and MATCH_PARENT. So null or "-2" gives WRAP_CONTENT, "-1" gives MATCH_PARENT,
     * and any other string, such as "16", goes to DynamicViewHelper.convertStringToPx. The match
     * is exact, so " -1" with a space is not caught here and falls through to that conversion.
     */
    public static int getLayoutParam(String param) {

        if (param == null || param.equals("-2"))
            return LinearLayout.LayoutParams.WRAP_CONTENT;
        else if (param.equals("-1"))
            return LinearLayout.LayoutParams.MATCH_PARENT;
        return DynamicViewHelper.convertStringToPx(param);
    }

    public String getCardThumbImage() {
        return cardThumbImage;
    }

    public void setCardThumbImage(String cardThumbImage) {
        this.cardThumbImage = cardThumbImage;
    }

    /**
     * Falls back to "500" when no weight was set; an explicitly set empty string is returned as
     * is.
     */
    public String getTitleFontWeight() {
        if (titleFontWeight != null)
            return titleFontWeight;
        else
            return "500";
    }

    public void setTitleFontWeight(String titleFontWeight) {
        this.titleFontWeight = titleFontWeight;
    }

    public String getSubCardBackgroundColor() {
        return subCardBackgroundColor;
    }

    public void setSubCardBackgroundColor(String subCardBackgroundColor) {
        this.subCardBackgroundColor = subCardBackgroundColor;
    }

    public int getButtonHeight() {
        return buttonHeight;
    }

    public void setButtonHeight(int buttonHeight) {
        this.buttonHeight = buttonHeight;
    }

    public int getDividerHeight() {
        return dividerHeight;
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public int getButtonWidth() {
        return buttonWidth;
    }

    public void setButtonWidth(int buttonWidth) {
        this.buttonWidth = buttonWidth;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getData_uri() {
        return data_uri;
    }

    public void setData_uri(String data_uri) {
        this.data_uri = data_uri;
    }

    public String getParentUri() {
        return parentUri;
    }

    public void setParentUri(String parentUri) {
        this.parentUri = parentUri;
    }

    public String getParentBaseUri() {
        return parentBaseUri;
    }

    public void setParentBaseUri(String parentBaseUri) {
        this.parentBaseUri = parentBaseUri;
    }

    public String getParentDataUri() {
        return parentDataUri;
    }

    public void setParentDataUri(String parentDataUri) {
        this.parentDataUri = parentDataUri;
    }

    /**
     * Unlike the neighbouring getters, this one returns the helper's result for the stored value
     * rather than the raw field.
     */
    public String getImageLocation() {
        return DynamicDataHelper.isNull(imageLocation);
    }

    public void setImageLocation(String imageLocation) {
        this.imageLocation = imageLocation;
    }

    public CustomBackground getCustomBackground() {
        return customBackground;
    }

    public void setCustomBackground(CustomBackground customBackground) {
        this.customBackground = customBackground;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public boolean isHapticFeedBack() {
        return hapticFeedBack;
    }

    public void setHapticFeedBack(boolean hapticFeedBack) {
        this.hapticFeedBack = hapticFeedBack;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
