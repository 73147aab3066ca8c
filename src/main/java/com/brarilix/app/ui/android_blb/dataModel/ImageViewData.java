/*
 * Holds the settings for one image view, with its source, tint, fade and delay timings, size
 * limits, scaling and an optional tooltip with text, style, arrow and offsets. Several getters
 * fill in a default the first time they find a field unset and write it back, so later reads
 * return the stored value. Maximum sizes are kept as strings and turned into pixels by
 * DynamicViewHelper on each read. The tooltip style name is resolved to a style resource id in the
 * app's own package through a Context.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import android.content.Context;

import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

public class ImageViewData extends ViewData {
    public String userFileImage;
    public String dummyPhoto;
    public String src;
    public String tint;
    public String tintMode;
    public Long fadeDuration;
    public Long activateDelay;
    public String baseline;
    public String baselineAlignBottom;
    public String scaleType;
    /**
     * Starts as true, unlike the other flags, so bounds are adjusted unless the data turns it off.
     */
    public boolean adjustViewBounds = true;
    public String cropToPadding;
    public String maxHeight;
    public String maxWidth;
    /**
     * Read and written through isToolTipArrow and setToolTipArrow, which drop the "is" prefix of
     * the field.
     */
    public boolean isToolTipArrow;
    public String toolTipText;
    public String toolTipStyle;
    public Long showDuration;
    public boolean chatMessage;
    public int xxOffSet;
    public int yyOffSet;

    /**
     * A null delay becomes 0 and is stored, so callers can unbox the result without a null check.
     */
    public Long getActivateDelay() {
        if (activateDelay == null)
            activateDelay = 0L;
        return activateDelay;
    }

    public String getBaseline() {
        return baseline;
    }

    public String getBaselineAlignBottom() {
        return baselineAlignBottom;
    }

    public String getCropToPadding() {
        return cropToPadding;
    }

    public String getDummyPhoto() {
        return dummyPhoto;
    }

    /**
     * Same lazy default as getActivateDelay: null is stored as 0 and returned.
     */
    public Long getFadeDuration() {
        if (fadeDuration == null)
            fadeDuration = 0L;
        return fadeDuration;
    }

    /**
     * The string is converted on every call and the pixel result is not cached. What a null or
     * malformed string yields depends on DynamicViewHelper.
     */
    public int getMaxHeight() {
        return DynamicViewHelper.convertStringToPx(maxHeight);
    }

    public int getMaxWidth() {
        return DynamicViewHelper.convertStringToPx(maxWidth);
    }

    public String getScaleType() {
        return scaleType;
    }

    /**
     * Null and 0 are both treated as unset and replaced with 10000, which is stored. An explicit
     * zero duration can't be kept; setting 0 reads back as 10000.
     */
    public Long getShowDuration() {
        // The null check must come first, because comparing a null Long with 0 would unbox it and
        // throw.
        if (showDuration == null || showDuration == 0)
            showDuration = 10000L;
        return showDuration;
    }

    public String getSrc() {
        return src;
    }

    public String getTint() {
        return tint;
    }

    public String getTintMode() {
        return tintMode;
    }

    /**
     * With no style set, the name "ToolTipBLB" is stored and returned, so getToolTipStyleId always
     * has a name to look up.
     */
    public String getToolTipStyle() {
        if (toolTipStyle == null)
            toolTipStyle = "ToolTipBLB";
        return toolTipStyle;
    }

    public String getToolTipText() {
        return toolTipText;
    }

    public String getUserFileImage() {
        return userFileImage;
    }

    public boolean isAdjustViewBounds() {
        return adjustViewBounds;
    }

    public boolean isChatMessage() {
        return chatMessage;
    }

    public boolean isToolTipArrow() {
        return isToolTipArrow;
    }

    public void setActivateDelay(Long activateDelay) {
        this.activateDelay = activateDelay;
    }

    public void setAdjustViewBounds(boolean adjustViewBounds) {
        this.adjustViewBounds = adjustViewBounds;
    }

    public void setBaseline(String baseline) {
        this.baseline = baseline;
    }

    public void setBaselineAlignBottom(String baselineAlignBottom) {
        this.baselineAlignBottom = baselineAlignBottom;
    }

    public void setChatMessage(boolean chatMessage) {
        this.chatMessage = chatMessage;
    }

    public void setCropToPadding(String cropToPadding) {
        this.cropToPadding = cropToPadding;
    }

    public void setDummyPhoto(String dummyPhoto) {
        this.dummyPhoto = dummyPhoto;
    }

    public void setFadeDuration(Long fadeDuration) {
        this.fadeDuration = fadeDuration;
    }

    public void setMaxHeight(String maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMaxWidth(String maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setScaleType(String scaleType) {
        this.scaleType = scaleType;
    }

    public void setShowDuration(Long showDuration) {
        this.showDuration = showDuration;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setTint(String tint) {
        this.tint = tint;
    }

    public void setTintMode(String tintMode) {
        this.tintMode = tintMode;
    }

    public void setToolTipArrow(boolean toolTipArrow) {
        isToolTipArrow = toolTipArrow;
    }

    public void setToolTipStyle(String toolTipStyle) {
        this.toolTipStyle = toolTipStyle;
    }

    public void setToolTipText(String toolTipText) {
        this.toolTipText = toolTipText;
    }

    public void setUserFileImage(String userFileImage) {
        this.userFileImage = userFileImage;
    }

    public int getXxOffSet() {
        return xxOffSet;
    }

    public void setXxOffSet(int xxOffSet) {
        this.xxOffSet = xxOffSet;
    }

    public int getYyOffSet() {
        return yyOffSet;
    }

    public void setYyOffSet(int yyOffSet) {
        this.yyOffSet = yyOffSet;
    }

    /**
     * Looks up the style name under the "style" type in the calling app's package. Android's
     * getIdentifier returns 0 when no resource has that name, so callers should treat 0 as "not
     * found".
     */
    public int getToolTipStyleId(Context context) {
        String name = context.getPackageName();
        return context.getResources().getIdentifier(getToolTipStyle(), "style", name);
    }
}
