/*
 * Carries the settings for a selectable spinner view: item and data text, the current selection,
 * title styling, an optional search box and background, a non-empty check with its message, and
 * the redirection for a picked item. All fields are public, and each getter or setter reads or
 * writes one field without conversion. Values assigned directly and through setters are therefore
 * the same state. Visibility is kept in this class's own visible field through the overridden
 * ViewData accessors.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;

public class CustomSpinnerViewData extends ViewData {

    public String data;
    public String items;
    public String selectedValue;
    public boolean isSearchable;
    public String dropDownTitle;
    public String searchBoxResource;
    /**
     * Null until set; this class only stores it.
     */
    public UrlRedirectionParam onSelectUrlRedirectionParam;
    public String backgroundResource;
    /**
     * Primitive int, so an unset height reads as 0 rather than null.
     */
    public int itemDialogeHeight;
    /**
     * All four are kept as strings. isNonEmptyMessage is text, while the non-empty flag itself is
     * the boolean isNonEmpty below.
     */
    public String title, titleColor, titleSize,isNonEmptyMessage;
    public String leftPadding;
    public boolean isNonEmpty;
    public boolean visible;
    /**
     * Null until set; no getter here falls back to backgroundResource when it is missing.
     */
    public CustomBackground customBackground;
    public String actionUri;

    public String getActionUri() {
        return actionUri;
    }

    public String getBackgroundResource() {
        return backgroundResource;
    }

    public CustomBackground getCustomBackground() {
        return customBackground;
    }

    public String getData() {
        return data;
    }

    public String getDropDownTitle() {
        return dropDownTitle;
    }

    public String getIsNonEmptyMessage() {
        return isNonEmptyMessage;
    }

    public int getItemDialogeHeight() {
        return itemDialogeHeight;
    }

    public String getItems() {
        return items;
    }

    public String getLeftPadding() {
        return leftPadding;
    }

    public UrlRedirectionParam getOnSelectUrlRedirectionParam() {
        return onSelectUrlRedirectionParam;
    }

    public String getSearchBoxResource() {
        return searchBoxResource;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getTitleSize() {
        return titleSize;
    }

    /**
     * Reads the isNonEmpty flag, whose matching setter is setNonEmpty rather than setIsNonEmpty.
     */
    public boolean isNonEmpty() {
        return isNonEmpty;
    }

    public boolean isSearchable() {
        return isSearchable;
    }

    /**
     * Reports only this class's visible field, which defaults to false. It returns false until
     * setVisible(true) or a direct assignment.
     */
    @Override
    public boolean isVisible() {
        return visible;
    }

    public void setActionUri(String actionUri) {
        this.actionUri = actionUri;
    }

    public void setBackgroundResource(String backgroundResource) {
        this.backgroundResource = backgroundResource;
    }
    public void setCustomBackground(CustomBackground customBackground) {
        this.customBackground = customBackground;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDropDownTitle(String dropDownTitle) {
        this.dropDownTitle = dropDownTitle;
    }

    public void setIsNonEmptyMessage(String isNonEmptyMessage) {
        this.isNonEmptyMessage = isNonEmptyMessage;
    }

    public void setItemDialogeHeight(int itemDialogeHeight) {
        this.itemDialogeHeight = itemDialogeHeight;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public void setLeftPadding(String leftPadding) {
        this.leftPadding = leftPadding;
    }

    /**
     * Writes the isNonEmpty field despite the shorter method name.
     */
    public void setNonEmpty(boolean nonEmpty) {
        isNonEmpty = nonEmpty;
    }

    public void setOnSelectUrlRedirectionParam(UrlRedirectionParam onSelectUrlRedirectionParam) {
        this.onSelectUrlRedirectionParam = onSelectUrlRedirectionParam;
    }

    public void setSearchBoxResource(String searchBoxResource) {
        this.searchBoxResource = searchBoxResource;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleSize(String titleSize) {
        this.titleSize = titleSize;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

}
