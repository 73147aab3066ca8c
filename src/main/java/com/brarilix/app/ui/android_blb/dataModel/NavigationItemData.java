/*
 * Holds the image URL, title and condensed title for one navigation entry. Every field is private
 * and starts as null until its setter is called.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class NavigationItemData {
    private String sectionImageUrl;
    private String sectionTitle;
    private String titleCondensed;

    public String getSectionImageUrl() {
        return sectionImageUrl;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getTitleCondensed() {
        return titleCondensed;
    }

    public void setSectionImageUrl(String sectionImageUrl) {
        this.sectionImageUrl = sectionImageUrl;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setTitleCondensed(String titleCondensed) {
        this.titleCondensed = titleCondensed;
    }
}
