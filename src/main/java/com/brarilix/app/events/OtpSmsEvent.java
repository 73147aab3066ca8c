/*
 * Carries one OTP string, fixed at construction and exposed read-only.
 */
package com.brarilix.app.events;

public class OtpSmsEvent {
    private String otp;

    public OtpSmsEvent(String otp) {
        this.otp = otp;
    }

    public String getOtp() {
        return otp;
    }
}
