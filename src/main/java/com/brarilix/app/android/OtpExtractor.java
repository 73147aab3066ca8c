package com.brarilix.app.android;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds a one-time password, the first group of 4 to 6 digits, in a message.
 */
final class OtpExtractor {
    private static final Pattern OTP = Pattern.compile("(?<!\\d)(\\d{4,6})(?!\\d)");

    private OtpExtractor() {
    }

    static String extract(String message) {
        if (message == null) {
            return null;
        }
        Matcher matcher = OTP.matcher(message);
        return matcher.find() ? matcher.group(1) : null;
    }
}
