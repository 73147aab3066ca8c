/*
 * Holds what a navigation bar shows, which is a page title, text color, bar color and a
 * BasicImage, with colors kept as strings. The constructor sets all four fields, and the setters
 * can replace each one later.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class NavBarData {
    public String pageTitle;
    public String textColor;
    public String navBarColor;
    public BasicImage basicImage;

    /**
     * Copies the arguments as they are, with no null checks or defaults, so a null argument stays
     * null in the getter.
     */
    public NavBarData(String pageTitle, String textColor, String navBarColor, BasicImage basicImage) {
        this.pageTitle = pageTitle;
        this.textColor = textColor;
        this.navBarColor = navBarColor;
        this.basicImage = basicImage;
    }


    public BasicImage getBasicImage() {
        return basicImage;
    }

    public String getNavBarColor() {
        return navBarColor;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setBasicImage(BasicImage basicImage) {
        this.basicImage = basicImage;
    }

    public void setNavBarColor(String navBarColor) {
        this.navBarColor = navBarColor;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
