/*
 * Signing method; OTP and FP change the URL and bridges.
 */
package com.torvenor.in.esign2sdk;

public enum TorvenorServiceMode {
    OTP, FP, IRIS
}
