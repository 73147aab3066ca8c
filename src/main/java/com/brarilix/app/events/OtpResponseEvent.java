/*
 * Holds a single public boolean that tells whether the OTP check passed.
 */
package com.brarilix.app.events;

public class OtpResponseEvent {
    public boolean verified;

    public OtpResponseEvent(boolean verified) {
        this.verified=verified;
    }
}
