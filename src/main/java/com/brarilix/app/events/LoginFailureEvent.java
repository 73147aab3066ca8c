/*
 * Reports which of three sign-in or sign-up paths failed. The failure type is a public final
 * field.
 */
package com.brarilix.app.events;

public class LoginFailureEvent {
    public final FailureType failEvent;

    public LoginFailureEvent(FailureType failEvent) {
        this.failEvent=failEvent;
    }

    public enum FailureType {
        GOOGLE_SIGN_UP_FAILURE, GOOGLE_SIGN_IN_FAILURE, FACEBOOK_SIGN_IN_FAILURE
    }
}
