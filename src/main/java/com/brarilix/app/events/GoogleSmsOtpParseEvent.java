/*
 * Carries one OTP string, fixed when the event is constructed.
 */
package com.brarilix.app.events;

public class GoogleSmsOtpParseEvent {
    private String otp;

    public GoogleSmsOtpParseEvent(String otp) {
        this.otp = otp;
    }

    public String getOtp() {
        return otp;
    }
}
