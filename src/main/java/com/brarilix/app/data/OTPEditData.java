/*
 * Holds text, colors and images for an OTP edit screen in two groups. The normal group has the top
 * text, top icon and main action label; the error group has the error top text, its color and the
 * error action label. The class also keeps the profile phone number and the assets for the
 * verified state. Fields are private, with plain getters and setters.
 */
package com.brarilix.app.data;

public class OTPEditData {

    private String errorActionLabel;

    private String errorTopText;

    /**
     * The color is kept as a plain string; nothing here parses it or checks its format.
     */
    private String errorTopTextColor;

    private String mainActionLabel;

    /**
     * This is the only field with a default; every other field stays null until set, and passing
     * null to setOtpVerifiedAnimUrl removes the default.
     */
    private String otpVerifiedAnimUrl = "https://cdn.example/animations/check_ok_verified_anim.json";

    /**
     * Height and width are boxed Floats, so they can be null, and unboxing them into a float
     * without a check throws NullPointerException.
     */
    private Float otpVerifiedImageHeight;

    /**
     * The image URL is separate from the animation URL; both can be set at once, and nothing here
     * chooses between them.
     */
    private String otpVerifiedImageUrl;

    private Float otpVerifiedImageWidth;

    private String profilePhoneNumber;

    private String topIconUrl;

    private String topText;

    public String getErrorActionLabel() {
        return this.errorActionLabel;
    }

    public String getErrorTopText() {
        return this.errorTopText;
    }

    public String getErrorTopTextColor() {
        return this.errorTopTextColor;
    }

    public String getMainActionLabel() {
        return this.mainActionLabel;
    }

    public String getOtpVerifiedAnimUrl() {
        return this.otpVerifiedAnimUrl;
    }

    public Float getOtpVerifiedImageHeight() {
        return this.otpVerifiedImageHeight;
    }

    public String getOtpVerifiedImageUrl() {
        return this.otpVerifiedImageUrl;
    }

    public Float getOtpVerifiedImageWidth() {
        return this.otpVerifiedImageWidth;
    }

    public String getProfilePhoneNumber() {
        return this.profilePhoneNumber;
    }

    public String getTopIconUrl() {
        return this.topIconUrl;
    }

    public String getTopText() {
        return this.topText;
    }

    public void setErrorActionLabel(String errorActionLabel) {
        this.errorActionLabel = errorActionLabel;
    }

    public void setErrorTopText(String errorTopText) {
        this.errorTopText = errorTopText;
    }

    public void setErrorTopTextColor(String errorTopTextColor) {
        this.errorTopTextColor = errorTopTextColor;
    }

    public void setMainActionLabel(String mainActionLabel) {
        this.mainActionLabel = mainActionLabel;
    }

    public void setOtpVerifiedAnimUrl(String otpVerifiedAnimUrl) {
        this.otpVerifiedAnimUrl = otpVerifiedAnimUrl;
    }

    public void setOtpVerifiedImageHeight(Float otpVerifiedImageHeight) {
        this.otpVerifiedImageHeight = otpVerifiedImageHeight;
    }

    public void setOtpVerifiedImageUrl(String otpVerifiedImageUrl) {
        this.otpVerifiedImageUrl = otpVerifiedImageUrl;
    }

    public void setOtpVerifiedImageWidth(Float otpVerifiedImageWidth) {
        this.otpVerifiedImageWidth = otpVerifiedImageWidth;
    }

    public void setProfilePhoneNumber(String profilePhoneNumber) {
        this.profilePhoneNumber = profilePhoneNumber;
    }

    public void setTopIconUrl(String topIconUrl) {
        this.topIconUrl = topIconUrl;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }
}
