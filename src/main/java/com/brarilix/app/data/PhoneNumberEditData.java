/*
 * Holds the text and styling for a phone-number edit screen: the current, masked, start and end
 * forms of the number, the edit field's hint and error messages with their colors, an action label
 * and icons. Fields are private and pass through plain getters and setters, with no validation or
 * formatting.
 */
package com.brarilix.app.data;

public class PhoneNumberEditData {

    /**
     * The four number strings are stored independently. Nothing here derives the masked form or
     * the start and end parts from currentPhoneNo, so the caller must set each one.
     */
    private String currentPhoneNo;

    private String maskedPhoneNo;

    private String phoneEditActionLabel;

    /**
     * Four fields start with default text or a default color, used until a setter replaces them;
     * passing null to a setter replaces the default too.
     */
    private String phoneEditErrorMessage = "This number does not match your registered phone number";

    /**
     * The default is a six-digit hex color string, and nothing here parses it.
     */
    private String phoneEditErrorMessageColor = "#FE2D2D";

    private String phoneEditHintMessage = "Enter Mobile Number";

    private String phoneEditHintMessageColor = "#A1B2CE";

    /**
     * This edit icon URL is separate from topIconUrl.
     */
    private String phoneEditIconUrl;

    /**
     * phoneEndsWith and phoneStartsWith have no defaults and stay null until set.
     */
    private String phoneEndsWith;

    private String phoneStartsWith;

    private String topIconUrl;

    private String topText;

    public String getCurrentPhoneNo() {
        return this.currentPhoneNo;
    }

    public String getMaskedPhoneNo() {
        return this.maskedPhoneNo;
    }

    public String getPhoneEditActionLabel() {
        return this.phoneEditActionLabel;
    }

    public String getPhoneEditErrorMessage() {
        return this.phoneEditErrorMessage;
    }

    public String getPhoneEditErrorMessageColor() {
        return this.phoneEditErrorMessageColor;
    }

    public String getPhoneEditHintMessage() {
        return this.phoneEditHintMessage;
    }

    public String getPhoneEditHintMessageColor() {
        return this.phoneEditHintMessageColor;
    }

    public String getPhoneEditIconUrl() {
        return this.phoneEditIconUrl;
    }

    public String getPhoneEndsWith() {
        return this.phoneEndsWith;
    }

    public String getPhoneStartsWith() {
        return this.phoneStartsWith;
    }

    public String getTopIconUrl() {
        return this.topIconUrl;
    }

    public String getTopText() {
        return this.topText;
    }

    public void setCurrentPhoneNo(String currentPhoneNo) {
        this.currentPhoneNo = currentPhoneNo;
    }

    public void setMaskedPhoneNo(String maskedPhoneNo) {
        this.maskedPhoneNo = maskedPhoneNo;
    }

    public void setPhoneEditActionLabel(String phoneEditActionLabel) {
        this.phoneEditActionLabel = phoneEditActionLabel;
    }

    public void setPhoneEditErrorMessage(String phoneEditErrorMessage) {
        this.phoneEditErrorMessage = phoneEditErrorMessage;
    }

    public void setPhoneEditErrorMessageColor(String phoneEditErrorMessageColor) {
        this.phoneEditErrorMessageColor = phoneEditErrorMessageColor;
    }

    public void setPhoneEditHintMessage(String phoneEditHintMessage) {
        this.phoneEditHintMessage = phoneEditHintMessage;
    }

    public void setPhoneEditHintMessageColor(String phoneEditHintMessageColor) {
        this.phoneEditHintMessageColor = phoneEditHintMessageColor;
    }

    public void setPhoneEditIconUrl(String phoneEditIconUrl) {
        this.phoneEditIconUrl = phoneEditIconUrl;
    }

    public void setPhoneEndsWith(String phoneEndsWith) {
        this.phoneEndsWith = phoneEndsWith;
    }

    public void setPhoneStartsWith(String phoneStartsWith) {
        this.phoneStartsWith = phoneStartsWith;
    }

    public void setTopIconUrl(String topIconUrl) {
        this.topIconUrl = topIconUrl;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }
}
