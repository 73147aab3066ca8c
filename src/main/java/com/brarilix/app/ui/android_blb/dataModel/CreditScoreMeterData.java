/*
 * Holds the display data for a meter: an image source, a sweep angle, two text blocks (score and
 * info) and optional score-change values with an animation source. Each text block has its own
 * font, colour, size and weight. Getters fill in defaults for unset values, some by storing the
 * default in the field and some by returning it without storing. Setters return this so calls
 * chain, for example new CreditScoreMeterData().setSrc(s).setSweepAngle(120f). All fields are also
 * public, so reading them directly skips every default.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import android.graphics.Color;

public class CreditScoreMeterData extends ViewGroupData {
    public String src;
    public Float sweepAngle;
    public String creditScoreFont;
    public String creditScoreFontColor;
    public String creditScoreFontSize;
    public String creditScoreFontWeight;
    public String creditScoreText;
    public String creditInfoFont;
    public String creditInfoFontColor;
    public String creditInfoFontSize;
    public String creditInfoFontWeight;
    public String creditInfoText;
    public Boolean scoreChangeExist;
    public String increasedScore;
    public String decreasedScore;
    public String incDecAnimSrc;
    public Boolean iconRotationOn;

    /**
     * Stores the default font path the first time it is read while null, so the field itself holds
     * it afterwards.
     */
    public String getCreditInfoFont() {
        if (creditInfoFont == null) {
            creditInfoFont = "font/notosans_regular";
        }
        return creditInfoFont;
    }

    /**
     * Null is replaced by "#000000" in the field, then parsed on each call into a packed colour
     * int. A string it cannot parse throws IllegalArgumentException.
     */
    public int getCreditInfoFontColor() {
        if (creditInfoFontColor == null) {
            this.creditInfoFontColor = "#000000";
        }        return Color.parseColor(creditInfoFontColor);
    }

    /**
     * Returns 8 without storing it. A set value goes through Integer.parseInt, so "12" gives 12
     * but "12sp" or "12.5" throws NumberFormatException.
     */
    public int getCreditInfoFontSize() {
        if (creditInfoFontSize == null) {
            return 8;
        }
        return Integer.parseInt(creditInfoFontSize);
    }

    /**
     * Returns "500" when null but leaves the field null.
     */
    public String getCreditInfoFontWeight() {
        if (creditInfoFontWeight == null) {
            return "500";
        }
        return creditInfoFontWeight;
    }

    public String getCreditInfoText() {
        return creditInfoText;
    }

    /**
     * Each setter returns this for chaining and none of them validate. Errors in colour or size
     * strings appear only when the matching getter parses them.
     */
    public CreditScoreMeterData setCreditInfoText(String creditInfoText) {
        this.creditInfoText = creditInfoText;
        return this;
    }

    public CreditScoreMeterData setCreditInfoFontWeight(String creditInfoFontWeight) {
        this.creditInfoFontWeight = creditInfoFontWeight;
        return this;
    }

    public CreditScoreMeterData setCreditInfoFontSize(String creditInfoFontSize) {
        this.creditInfoFontSize = creditInfoFontSize;
        return this;
    }

    public CreditScoreMeterData setCreditInfoFontColor(String creditInfoFontColor) {
        this.creditInfoFontColor = creditInfoFontColor;
        return this;
    }

    public CreditScoreMeterData setCreditInfoFont(String creditInfoFont) {
        this.creditInfoFont = creditInfoFont;
        return this;
    }

    public String getCreditScoreFont() {
        if (creditScoreFont == null) {
            creditScoreFont = "font/notosans_regular";
        }
        return creditScoreFont;
    }

    public CreditScoreMeterData setCreditScoreFont(String creditScoreFont) {
        this.creditScoreFont = creditScoreFont;
        return this;
    }

    public CreditScoreMeterData setCreditScoreFontColor(String creditScoreFontColor) {
        this.creditScoreFontColor = creditScoreFontColor;
        return this;
    }

    /**
     * Same store-then-parse path as the info font colour: null becomes "#000000" in the field
     * before parsing.
     */
    public int getCreditScoreFontColor() {
        if (creditScoreFontColor == null) {
            this.creditScoreFontColor = "#000000";
        }
        return Color.parseColor(this.creditScoreFontColor);
    }

    /**
     * Same as the info size: 8 when null, otherwise Integer.parseInt of the stored string.
     */
    public int getCreditScoreFontSize() {
        if (creditScoreFontSize == null) {
            return 8;
        }
        return Integer.parseInt(creditScoreFontSize);
    }

    public CreditScoreMeterData setCreditScoreFontSize(String creditScoreFontSize) {
        this.creditScoreFontSize = creditScoreFontSize;
        return this;
    }

    public String getCreditScoreFontWeight() {
        if (creditScoreFontWeight == null) {
            return "500";
        }
        return creditScoreFontWeight;
    }

    public CreditScoreMeterData setCreditScoreFontWeight(String creditScoreFontWeight) {
        this.creditScoreFontWeight = creditScoreFontWeight;
        return this;
    }

    public String getCreditScoreText() {
        return creditScoreText;
    }

    public CreditScoreMeterData setCreditScoreText(String creditScoreText) {
        this.creditScoreText = creditScoreText;
        return this;
    }

    public String getSrc() {
        return this.src;
    }

    public CreditScoreMeterData setSrc(String src) {
        this.src = src;
        return this;
    }

    /**
     * Stores 0f on the first null read, so an unset angle reads as 0 from then on, even through
     * the public field.
     */
    public Float getSweepAngle() {
        if (sweepAngle == null)
            sweepAngle = 0f;
        return sweepAngle;
    }

    public CreditScoreMeterData setSweepAngle(Float sweepAngle) {
        this.sweepAngle = sweepAngle;
        return this;
    }

    /**
     * Null reads as false without touching the field, so the public field can stay null.
     */
    public Boolean getScoreChangeExist() {
        if (scoreChangeExist == null)
            return false;
        return scoreChangeExist;
    }

    public CreditScoreMeterData setScoreChangeExist(Boolean scoreChangeExist) {
        this.scoreChangeExist = scoreChangeExist;
        return this;
    }

    /**
     * Null reads as "0". Like the decreased score, the value is a string and is not parsed here.
     */
    public String getIncreasedScore() {
        if (increasedScore == null)
            return "0";
        return increasedScore;
    }

    public CreditScoreMeterData setIncreasedScore(String increasedScore) {
        this.increasedScore = increasedScore;
        return this;
    }

    public String getDecreasedScore() {
        if (decreasedScore == null)
            return "0";
        return decreasedScore;
    }

    public CreditScoreMeterData setDecreasedScore(String decreasedScore) {
        this.decreasedScore = decreasedScore;
        return this;
    }

    public String getIncDecAnimSrc() {
        return incDecAnimSrc;
    }

    public CreditScoreMeterData setIncDecAnimSrc(String incDecAnimSrc) {
        this.incDecAnimSrc = incDecAnimSrc;
        return this;

    }

    /**
     * Null reads as false; the value can be changed only through the public field.
     */
    public Boolean getIconRotationOn() {
        if (iconRotationOn == null)
            return false;
        return iconRotationOn;

    }
}
