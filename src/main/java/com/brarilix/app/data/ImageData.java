/*
 * Plain mutable holder for an image's URL, height, width, bottom margin and Yoga alignment. It is
 * filled either field by field through the setters or all at once through the five-argument
 * constructor.
 */
package com.brarilix.app.data;

import com.facebook.yoga.YogaAlign;

public class ImageData {
    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    private int bottomMargin;

    public int getHeight() {
        return height;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public YogaAlign getYogaAlign() {
        return yogaAlign;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setYogaAlign(YogaAlign yogaAlign) {
        this.yogaAlign = yogaAlign;
    }

    private String imageUrl;
    private int height;
    private int width;
    private YogaAlign yogaAlign;



    /**
     * Takes height before width, so swapping the two int arguments still compiles but stores each
     * value in the other field.
     */
    public ImageData(String imageUrl, int height, int width, int bottomMargin, YogaAlign yogaAlign) {
        this.imageUrl = imageUrl;
        this.height = height;
        this.width = width;
        this.bottomMargin = bottomMargin;
        this.yogaAlign = yogaAlign;
    }
    /**
     * Leaves imageUrl and yogaAlign null and the three sizes zero until the setters run.
     */
    public ImageData() {}

}
