package com.brarilix.app.domain;

/**
 * Brings a phone number to the plain form the stores compare: spaces, dashes, dots and brackets
 * removed.
 */
public final class PhoneNumberFormatter {
    private PhoneNumberFormatter() {
    }

    public static String normalize(String phoneNumber) {
        return phoneNumber == null ? null : phoneNumber.replaceAll("[\\s\\-().]", "");
    }
}
