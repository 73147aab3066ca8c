/*
 * Carries an OTP and a mobile number together in public mutable fields.
 */
package com.brarilix.app.events;

public class OtpVerifyEvent {
    public String otp;
    public String mobileNumber;

    public OtpVerifyEvent(String otp, String mobileNumber) {
        this.otp = otp;
        this.mobileNumber= mobileNumber;
    }
}
