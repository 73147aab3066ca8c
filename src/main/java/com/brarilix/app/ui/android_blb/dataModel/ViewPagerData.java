/*
 * Extends ViewData with pager settings: page dots, auto-scroll, infinite scroll, off-screen page
 * limit and page margin. The fields are public, so reading them directly skips the defaults that
 * two getters supply.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class ViewPagerData extends ViewData {
    public int dotsLayoutWidth, dotsLayoutHeight, offScreenPageLimit, pageMargin;
    /**
     * This clipToPadding is a separate field that defaults to false, because ViewPagerData extends
     * ViewData and not ViewGroupData, where the flag defaults to true.
     */
    public boolean autoScroll, clipToPadding, infiniteScroll;
    /**
     * Boxed, so it stays null until set; isShowDots turns null into false.
     */
    public Boolean showDots;
    public long autoScrollDelayMillis;
    public String smallDot, bigDot;

    public ViewPagerData() {

    }

    public long getAutoScrollDelayMillis() {
        // A zero or unset delay falls back to 1500 without being stored, so the field still reads
        // 0; a delay of 3000 is returned as 3000.
        return (autoScrollDelayMillis == 0) ? 1500 : autoScrollDelayMillis;
    }

    public String getBigDot() {
        return bigDot;
    }

    public int getDotsLayoutHeight() {
        return dotsLayoutHeight;
    }

    public int getDotsLayoutWidth() {
        return dotsLayoutWidth;
    }

    public int getOffScreenPageLimit() {
        return offScreenPageLimit;
    }

    public int getPageMargin() {
        return pageMargin;
    }

    public String getSmallDot() {
        return smallDot;
    }

    public boolean isAutoScroll() {
        return autoScroll;
    }

    public boolean isClipToPadding() {
        return clipToPadding;
    }

    public boolean isInfiniteScroll() {
        return infiniteScroll;
    }

    public Boolean isShowDots() {
        // Null is replaced by false and written back, so this getter never returns null, though
        // setShowDots(null) makes the field null again.
        if(showDots == null) {
            showDots = false;
        }
        return showDots;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public void setAutoScrollDelayMillis(long autoScrollDelayMillis) {
        this.autoScrollDelayMillis = autoScrollDelayMillis;
    }

    /**
     * This setter and the other dot setters return this for chaining, while the remaining setters
     * return void.
     */
    public ViewPagerData setBigDot(String bigDot) {
        this.bigDot = bigDot;
        return this;
    }

    public void setClipToPadding(boolean clipToPadding) {
        this.clipToPadding = clipToPadding;
    }

    public ViewPagerData setDotsLayoutHeight(int dotsLayoutHeight) {
        this.dotsLayoutHeight = dotsLayoutHeight;
        return this;
    }

    public ViewPagerData setDotsLayoutWidth(int dotsLayoutWidth) {
        this.dotsLayoutWidth = dotsLayoutWidth;
        return this;
    }

    public void setInfiniteScroll(boolean infiniteScroll) {
        this.infiniteScroll = infiniteScroll;
    }

    public void setOffScreenPageLimit(int offScreenPageLimit) {
        this.offScreenPageLimit = offScreenPageLimit;
    }

    public void setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
    }

    public ViewPagerData setShowDots(Boolean showDots) {
        this.showDots = showDots;
        return this;
    }

    public ViewPagerData setSmallDot(String smallDot) {
        this.smallDot = smallDot;
        return this;
    }
}
