/*
 * Plain holder for the strings of one alert: title, content, positive and negative button labels
 * and an image URL. The fields are public, and each getter and setter just reads or writes its
 * field with no checks, so null passes straight through.
 */
package com.fenbelix.core.extdata;

public class AlertData {
    public String alertTitle;
    public String alertContent;
    public String alert_positive;
    public String alert_negative;
    public String alertImageUrl;
    public String getAlertContent() {
        return alertContent;
    }

    public String getAlertImageUrl() {
        return alertImageUrl;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getAlert_negative() {
        return alert_negative;
    }

    public String getAlert_positive() {
        return alert_positive;
    }

    public void setAlertContent(String alertContent) {
        this.alertContent = alertContent;
    }

    public void setAlertImageUrl(String alertImageUrl) {
        this.alertImageUrl = alertImageUrl;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public void setAlert_negative(String alert_negative) {
        this.alert_negative = alert_negative;
    }

    public void setAlert_positive(String alert_positive) {
        this.alert_positive = alert_positive;
    }
}
