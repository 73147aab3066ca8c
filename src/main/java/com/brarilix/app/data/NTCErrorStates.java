/*
 * Lists six states for changing a phone number and verifying an OTP.
 */
package com.brarilix.app.data;

public enum NTCErrorStates {
    CHANGE_PHONE_NUMBER,
    PHONE_NUMBER_UPDATE,
    OTP_INPUT_NEW,
    OTP_INPUT_ERROR,
    OTP_VERIFIED,
    OTP_WAIT
}
