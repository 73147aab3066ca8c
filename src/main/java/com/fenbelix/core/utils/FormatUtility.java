package com.fenbelix.core.utils;

import android.text.format.DateUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Number and date formatting for the UI. Amounts are in rupees and are grouped the Indian way
 * (12,34,567); the short form uses K, L (lakh) and Cr (crore).
 */
public class FormatUtility {

    public static final String DEFAULT_DATE_FORMAT = "dd MMM yyyy";

    public enum UINumberFormat {
        WITH_COMMAS,
        WITHOUT_COMMAS,
        PERCENTAGE,
        SHORT_FORM
    }

    public static String formatLong(long value, UINumberFormat format) {
        switch (format) {
            case WITH_COMMAS:
                return groupIndian(Long.toString(Math.abs(value)), value < 0);
            case PERCENTAGE:
                return value + "%";
            case SHORT_FORM:
                return shortForm(value);
            case WITHOUT_COMMAS:
            default:
                return Long.toString(value);
        }
    }

    public static String formatDouble(double value, UINumberFormat format) {
        switch (format) {
            case WITH_COMMAS: {
                String plain = decimals().format(Math.abs(value));
                int dot = plain.indexOf('.');
                String whole = dot < 0 ? plain : plain.substring(0, dot);
                String fraction = dot < 0 ? "" : plain.substring(dot);
                return groupIndian(whole, value < 0) + fraction;
            }
            case PERCENTAGE:
                return decimals().format(value) + "%";
            case SHORT_FORM:
                return shortForm(Math.round(value));
            case WITHOUT_COMMAS:
            default:
                return decimals().format(value);
        }
    }

    public static String formatDefault(Date date) {
        return formatDate(date, DEFAULT_DATE_FORMAT);
    }

    /**
     * Returns null for a null date.
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /**
     * Returns null when the text is null or does not match the pattern.
     */
    public static Date parseDate(String value, String pattern) {
        if (value == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * "in.rebase.app:layout/dialog_header" gives "dialog_header"; "docs/file.pdf" gives "file.pdf".
     */
    public static String extractFileName(String resourceName) {
        if (resourceName == null) {
            return null;
        }
        int slash = resourceName.lastIndexOf('/');
        return slash < 0 ? resourceName : resourceName.substring(slash + 1);
    }

    /**
     * "5 minutes ago", "Yesterday", ... relative to now.
     */
    public static String formatRelativeTime(Date date) {
        if (date == null) {
            return null;
        }
        return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    private static DecimalFormat decimals() {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    }

    private static String groupIndian(String digits, boolean negative) {
        StringBuilder sb = new StringBuilder();
        int len = digits.length();
        if (len <= 3) {
            sb.append(digits);
        } else {
            String head = digits.substring(0, len - 3);
            int first = head.length() % 2;
            if (first > 0) {
                sb.append(head, 0, first).append(',');
            }
            for (int i = first; i < head.length(); i += 2) {
                sb.append(head, i, i + 2).append(',');
            }
            sb.append(digits.substring(len - 3));
        }
        return negative ? "-" + sb : sb.toString();
    }

    private static String shortForm(long value) {
        long abs = Math.abs(value);
        String sign = value < 0 ? "-" : "";
        if (abs >= 10000000L) {
            return sign + decimals().format(abs / 10000000.0) + "Cr";
        } else if (abs >= 100000L) {
            return sign + decimals().format(abs / 100000.0) + "L";
        } else if (abs >= 1000L) {
            return sign + decimals().format(abs / 1000.0) + "K";
        }
        return Long.toString(value);
    }
}
