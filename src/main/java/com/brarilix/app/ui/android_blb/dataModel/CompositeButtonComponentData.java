/*
 * Describes a titled group of selectable buttons. It holds the index that starts selected, title
 * and text fonts, and paired selected and unselected backgrounds, text colours and stroke colours.
 * The text and stroke colours start with hex defaults. The two backgrounds are built with a single
 * colour when read while null. So the background getters never return null, and the colour getters
 * return null only after a caller sets null.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import java.util.List;

public class CompositeButtonComponentData extends ViewGroupData {
    /**
     * Primitive int, so 0 when unset; nothing here bounds it by the size of the button list.
     */
    private int defaultSelected;
    /**
     * Public with a capitalised name; getTitle and setTitle read and write this same field.
     */
    public String Title;
    private String titleColor;
    private String textFontWeight;
    private String titleFontWeight;
    private String textFontSize;
    private String titleFontSize;
    private String titleFontFamily;
    private String textFontFamily;
    private CustomBackground selectedBackground;
    private CustomBackground unselectedBackground;
    /**
     * Defaults apply only to fields never set; setting null replaces them, and the getters then
     * return null.
     */
    private String selectedTextColor = "#FFFFFF";
    private String unselectedTextColor = "#828282";
    /**
     * Public and exposed directly: the getter hands back this same list, so changes a caller makes
     * show up here.
     */
    public List<String> buttonViewDataList;
    private String selectedStrokeColor = "#FD9801";
    /**
     * The unselected text and stroke defaults share "#828282".
     */
    private String unselectedStrokeColor = "#828282";

    public String getTitleFontSize() {
        return titleFontSize;
    }

    public void setTitleFontSize(String titleFontSize) {
        this.titleFontSize = titleFontSize;
    }

    public String getTextFontSize() {
        return textFontSize;
    }

    public void setTextFontSize(String textFontSize) {
        this.textFontSize = textFontSize;
    }

    /**
     * Built on first read when null, set to "#FFFFFF" and kept, so repeated reads return the same
     * object and edits to it persist.
     */
    public CustomBackground getUnselectedBackground() {
        if (this.unselectedBackground == null) {
            this.unselectedBackground = new CustomBackground();
            this.unselectedBackground.setSingleColor("#FFFFFF");
        }
        return unselectedBackground;
    }

    public void setUnselectedBackground(CustomBackground unselectedBackground) {
        this.unselectedBackground = unselectedBackground;
    }

    /**
     * Same lazy build as the unselected background, using "#FD9801", the same value as the default
     * selected stroke colour.
     */
    public CustomBackground getSelectedBackground() {
        if (this.selectedBackground == null) {
            this.selectedBackground = new CustomBackground();
            this.selectedBackground.setSingleColor("#FD9801");
        }
        return selectedBackground;
    }

    public void setSelectedBackground(CustomBackground selectedBackground) {
        this.selectedBackground = selectedBackground;
    }


    public String getSelectedTextColor() {
        return selectedTextColor;
    }

    public void setSelectedTextColor(String selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public String getUnselectedTextColor() {
        return unselectedTextColor;
    }

    public void setUnselectedTextColor(String unselectedTextColor) {
        this.unselectedTextColor = unselectedTextColor;
    }

    public String getTitleFontFamily() {
        return titleFontFamily;
    }

    public void setTitleFontFamily(String titleFontFamily) {
        this.titleFontFamily = titleFontFamily;
    }

    public String getTextFontFamily() {
        return textFontFamily;
    }

    public void setTextFontFamily(String textFontFamily) {
        this.textFontFamily = textFontFamily;
    }

    public int getDefaultSelected() {
        return defaultSelected;
    }

    public void setDefaultSelected(int defaultSelected) {
        this.defaultSelected = defaultSelected;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getTextFontWeight() {
        return textFontWeight;
    }

    public void setTextFontWeight(String textFontWeight) {
        this.textFontWeight = textFontWeight;
    }

    public String getTitleFontWeight() {
        return titleFontWeight;
    }

    public void setTitleFontWeight(String titleFontWeight) {
        this.titleFontWeight = titleFontWeight;
    }

    public List<String> getButtonViewDataList() {
        return buttonViewDataList;
    }

    public void setButtonViewDataList(List<String> buttonViewDataList) {
        this.buttonViewDataList = buttonViewDataList;
    }

    public String getUnselectedStrokeColor() {
        return unselectedStrokeColor;
    }

    public void setUnselectedStrokeColor(String unselectedStrokeColor) {
        this.unselectedStrokeColor = unselectedStrokeColor;
    }

    public String getSelectedStrokeColor() {
        return selectedStrokeColor;
    }

    public void setSelectedStrokeColor(String selectedStrokeColor) {
        this.selectedStrokeColor = selectedStrokeColor;
    }
}
