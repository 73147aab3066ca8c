/*
 * Holds a navigation bar's title, text color, bar color and image; the fields are public and also
 * have plain accessors.
 */
package com.brarilix.app.data;

public class NavBarData {

    public BasicImage basicImage;

    public String navBarColor;

    public String pageTitle;

    public String textColor;

    /**
     * Arguments come in the order title, text color, bar color, image, unlike the field order. As
     * the only constructor, it requires all four values, though any of them may be null.
     */
    public NavBarData(String pageTitle, String textColor, String navBarColor, BasicImage basicImage) {
        this.pageTitle = pageTitle;
        this.textColor = textColor;
        this.navBarColor = navBarColor;
        this.basicImage = basicImage;
    }

    public BasicImage getBasicImage() {
        return this.basicImage;
    }

    public String getNavBarColor() {
        return this.navBarColor;
    }

    public String getPageTitle() {
        return this.pageTitle;
    }

    public String getTextColor() {
        return this.textColor;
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
