/*
 * Holds the settings for a spinner view as plain fields, each with a getter and setter that read
 * or write it directly, with no defaults or parsing. The visibility pair overrides the ViewData
 * methods and keeps its state in the visible field declared here. Most values stay as strings, so
 * the code that reads them does any parsing or checking.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import java.util.List;

/**
 * Every field except errorTextId is public, so a value can be set through its setter or by direct
 * assignment, and both write the same storage.
 */
public class SpinnerViewData extends ViewData {
    public int itemDialogeHeight;
    public String leftPadding;
    public String items;
    public String data;
    public String selectedValue;
    /**
     * The getter returns this same list reference, so changes made through it show up in this
     * object.
     */
    public List<ViewData> childView;

    public boolean visible;
    public String title;
    public String titleSize;

    /**
     * A boxed Boolean can stay null, and getOlyvVersion then returns null; a caller that unboxes
     * that result into a boolean gets a NullPointerException.
     */
    public Boolean olyvVersion;

    /**
     * Reads the visible field of this class rather than any state kept in ViewData, so this is the
     * flag that setVisible changes.
     */
    @Override
    public boolean isVisible() {

        return visible;
    }

    @Override
    public void setVisible(boolean visible) {

        this.visible = visible;
    }
    public String getSelectedValue() {
        return selectedValue;
    }
    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public List<ViewData> getChildView() {
        return childView;
    }

    public void setChildView(List<ViewData> childView) {
        this.childView = childView;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public int getItemDialogeHeight() {
        return itemDialogeHeight;
    }

    public void setItemDialogeHeight(int itemDialogeHeight) {
        this.itemDialogeHeight = itemDialogeHeight;
    }
    public CustomBackground customBackground;
    public boolean enableDialog;
    public String backgroundResource;
    public String actionUri;
    public String titleColor;
    /**
     * Read through isNonEmpty() and written through setNonEmpty, whose names drop the field's "is"
     * prefix. isNonEmptyMessage is stored separately and no code here ties it to this flag.
     */
    public boolean isNonEmpty;
    public String isNonEmptyMessage;
    /**
     * There is a getter but no setter, so code outside this class can change it only by assigning
     * the public field.
     */
    public boolean isSearchable;
    public String searchBoxResource;
    public String dropDownTitle;
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(String titleSize) {
        this.titleSize = titleSize;
    }
    public String getIsNonEmptyMessage() {
        return isNonEmptyMessage;
    }


    public void setIsNonEmptyMessage(String isNonEmptyMessage) {
        this.isNonEmptyMessage = isNonEmptyMessage;
    }


    public void setNonEmpty(boolean nonEmpty) {
        isNonEmpty = nonEmpty;
    }
    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }


   public boolean isNonEmpty() {
        return isNonEmpty;
   }


    public String getActionUri() {
        return actionUri;
    }

    public void setActionUri(String actionUri) {
        this.actionUri = actionUri;
    }


    public CustomBackground getCustomBackground() {
        return customBackground;
    }

    public void setCustomBackground(CustomBackground customBackground) {
        this.customBackground = customBackground;
    }

    public boolean isEnableDialog() {
        return enableDialog;
    }

    public void setEnableDialog(boolean enableDialog) {
        this.enableDialog = enableDialog;
    }

    public String getBackgroundResource() {
        return backgroundResource;
    }

    public void setBackgroundResource(String backgroundResource) {
        this.backgroundResource = backgroundResource;
    }


    public String getLeftPadding() {
        return leftPadding;
    }

    public void setLeftPadding(String leftPadding) {
        this.leftPadding = leftPadding;
    }
    public boolean isSearchable() {
        return isSearchable;
    }

    public void setOlyvVersion(Boolean olyvVersion) {
        this.olyvVersion = olyvVersion;
    }

    public Boolean getOlyvVersion() {
        return olyvVersion;
    }
    public String getSearchBoxResource() {
        return searchBoxResource;
    }

    public void setSearchBoxResource(String searchBoxResource) {
        this.searchBoxResource = searchBoxResource;
    }

    public String getDropDownTitle() {
        return dropDownTitle;
    }

    public void setDropDownTitle(String dropDownTitle) {
        this.dropDownTitle = dropDownTitle;
    }
    public String getErrorTextId() {
        return errorTextId;
    }

    public void setErrorTextId(String errorTextId) {
        this.errorTextId = errorTextId;
    }
    /**
     * The only private field, declared after its accessors; code outside this class reaches it
     * through getErrorTextId and setErrorTextId.
     */
    private String errorTextId;

}
