/*
 * Holds display settings for two screens as mutable fields: one group holds info-screen texts,
 * colors, an icon URL and an action label, and the other holds the settings for a verified label.
 * Every field is public and also has a getter and a setter that read and write that same field, so
 * direct access and the accessors always see the same state. Some fields start with preset values,
 * which stay in place until a setter or a direct assignment replaces them.
 */
package com.brarilix.app.data;

public class RequirementEditData {


    /**
     * Fields with no initializer start as null, so a reader must handle null for the top text,
     * icon URL, descriptions, masked number and action label until they are set.
     */
    public String infoScreenTopText;
    public String infoScreenIconUrl;
    public String infoScreenTopDesc;
    /**
     * Both description colors start as the same #646464 string; setting one leaves the other
     * unchanged.
     */
    public String infoScreenTopDescColor= "#646464";
    public String infoScreenMaskedNumber;
    public String infoScreenBottomDescColor = "#646464";
    public String infoScreenBottomDesc;
    public String infoScreenActionLabel;


    /**
     * These three defaults apply whenever the label settings are never assigned; the label size is
     * a boxed Float, so calling its setter with null replaces 18f with null.
     */
    public String otpVerifiedScreenLabel = "Verified";
    public String otpVerifiedScreenLabelColor = "#60738A";
    public Float otpVerifiedScreenLabelSize = 18f;

    /**
     * Creates an instance whose fields keep only their declared initial values.
     */
    public RequirementEditData() {

    }

    public String getInfoScreenActionLabel() {
        return infoScreenActionLabel;
    }

    public String getInfoScreenBottomDesc() {
        return infoScreenBottomDesc;
    }

    public String getInfoScreenBottomDescColor() {
        return infoScreenBottomDescColor;
    }

    public String getInfoScreenIconUrl() {
        return infoScreenIconUrl;
    }

    public String getInfoScreenMaskedNumber() {
        return infoScreenMaskedNumber;
    }

    public String getInfoScreenTopDesc() {
        return infoScreenTopDesc;
    }

    public String getInfoScreenTopDescColor() {
        return infoScreenTopDescColor;
    }

    public String getInfoScreenTopText() {
        return infoScreenTopText;
    }

    public String getOtpVerifiedScreenLabel() {
        return otpVerifiedScreenLabel;
    }

    public String getOtpVerifiedScreenLabelColor() {
        return otpVerifiedScreenLabelColor;
    }

    public Float getOtpVerifiedScreenLabelSize() {
        return otpVerifiedScreenLabelSize;
    }

    public void setInfoScreenActionLabel(String infoScreenActionLabel) {
        this.infoScreenActionLabel = infoScreenActionLabel;
    }

    public void setInfoScreenBottomDesc(String infoScreenBottomDesc) {
        this.infoScreenBottomDesc = infoScreenBottomDesc;
    }

    public void setInfoScreenBottomDescColor(String infoScreenBottomDescColor) {
        this.infoScreenBottomDescColor = infoScreenBottomDescColor;
    }

    public void setInfoScreenIconUrl(String infoScreenIconUrl) {
        this.infoScreenIconUrl = infoScreenIconUrl;
    }

    public void setInfoScreenMaskedNumber(String infoScreenMaskedNumber) {
        this.infoScreenMaskedNumber = infoScreenMaskedNumber;
    }

    public void setInfoScreenTopDesc(String infoScreenTopDesc) {
        this.infoScreenTopDesc = infoScreenTopDesc;
    }

    public void setInfoScreenTopDescColor(String infoScreenTopDescColor) {
        this.infoScreenTopDescColor = infoScreenTopDescColor;
    }

    public void setInfoScreenTopText(String infoScreenTopText) {
        this.infoScreenTopText = infoScreenTopText;
    }

    public void setOtpVerifiedScreenLabel(String otpVerifiedScreenLabel) {
        this.otpVerifiedScreenLabel = otpVerifiedScreenLabel;
    }

    public void setOtpVerifiedScreenLabelColor(String otpVerifiedScreenLabelColor) {
        this.otpVerifiedScreenLabelColor = otpVerifiedScreenLabelColor;
    }

    public void setOtpVerifiedScreenLabelSize(Float otpVerifiedScreenLabelSize) {
        this.otpVerifiedScreenLabelSize = otpVerifiedScreenLabelSize;
    }
}
