/*
 * Holds tab layout appearance settings: text and underline colors for selected and unselected
 * tabs, an indicator value, a full-width flag and a tab height. Each getter and setter passes its
 * value through unchanged.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class TabLayoutData extends ViewData {
    public String unselectedTextColor;
    public String selectedTextColor;
    public String selectedTabIndicator;
    public String unselectedUnderLineColor;
    public String selectedUnderLineColor;
    /**
     * A primitive boolean, so it reads false when it has never been set.
     */
    public boolean indicatorFullWidth;

    /**
     * A primitive int, so an unset height reads as 0 and cannot be told apart from an explicit
     * zero.
     */
    public int tabHeight;

    public String getSelectedTabIndicator() {
        return selectedTabIndicator;
    }

    public void setSelectedTabIndicator(String selectedTabIndicator) {
        this.selectedTabIndicator = selectedTabIndicator;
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

    /**
     * The setter spells the name with "UnSelected", while the field and getter use "Unselected",
     * so any code that calls it by name must use this spelling.
     */
    public void setUnSelectedTextColor(String unselectedTextColor) {
        this.unselectedTextColor = unselectedTextColor;
    }

    public String getSelectedUnderLineColor() {
        return selectedUnderLineColor;
    }

    public void setSelectedUnderLineColor(String selectedUnderLineColor) {
        this.selectedUnderLineColor = selectedUnderLineColor;
    }

    public String getUnselectedUnderLineColor() {
        return unselectedUnderLineColor;
    }

    public void setUnselectedUnderLineColor(String unselectedUnderLineColor) {
        this.unselectedUnderLineColor = unselectedUnderLineColor;
    }

    public boolean isIndicatorFullWidth() {
        return indicatorFullWidth;
    }

    public void setIndicatorFullWidth(boolean indicatorFullWidth) {
        this.indicatorFullWidth = indicatorFullWidth;
    }

    public int getTabHeight() {
        return tabHeight;
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
    }
}
