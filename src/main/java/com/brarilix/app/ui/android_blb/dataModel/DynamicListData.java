/*
 * Holds one row of a dynamic list: title, description, image URL, timestamps, an extra string, a
 * target URI with its type, and an active flag. Every value comes in through the one nine-argument
 * constructor, and public setters may change it afterwards.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class DynamicListData {

    public String title;
    public String description;
    public String imageUrl;
    public String createdAt;
    public String updatedAt;
    public String extra;
    public String uri;
    public String urlType;
    /**
     * The true initializer is always overwritten, because the only constructor assigns active from
     * its argument.
     */
    public boolean active = true;

    /**
     * The argument order differs from the field order: createdAt and updatedAt come third and
     * fourth, and imageUrl comes after extra. Positional calls must follow this order or values
     * land in the wrong fields. There is no no-argument constructor.
     */
    public DynamicListData(String title, String description, String createdAt, String updatedAt, String extra, String imageUrl, String uri, String urlType, boolean active) {
        this.title = title;
        this.description = description;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.extra = extra;
        this.imageUrl = imageUrl;
        this.uri = uri;
        this.urlType = urlType;
        this.active = active;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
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

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
