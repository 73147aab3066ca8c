/*
 * Shared constants for the payment code and its callers: file extensions, date patterns, a shared
 * date formatter set to a fixed time zone, contact and store values, rating bounds and token
 * amounts.
 */
package com.brarilix.common;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Constants {
    public static final String DOC_EXTENSION = "doc";
    public static final String PDF_EXTENSION = "pdf";
    public static final String IMAGE_EXTENSION = "jpg";
    public static final String XML_EXTENSION = "xml";
    /**
     * Z prints an RFC 822 style offset such as -0800; FB_DATE_FORMAT is the same pattern.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_WITHOUT_TIME_FORMAT = "dd MMM, yyyy";
    /**
     * SimpleDateFormat keeps mutable state, so this shared instance makes format and parse
     * synchronized on itself, serialising concurrent callers.
     */
    public static final SimpleDateFormat IST_DATE_FORMAT_WITHOUT_TIME = new SimpleDateFormat(DATE_WITHOUT_TIME_FORMAT) {
        @Override
        public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
            return super.format(date, toAppendTo, pos);
        }

        @Override
        public synchronized Date parse(String text, ParsePosition pos) {
            return super.parse(text, pos);
        }
    };
    static {
        // Runs after the field above is assigned, because static initializers run in source order.
        IST_DATE_FORMAT_WITHOUT_TIME.setTimeZone(DateUtility.istTimeZone());
    }
    /**
     * Written in a client-side token set: to SimpleDateFormat, YYYY would mean week year and DD
     * day of year.
     */
    public static final String JQUERY_DATE_FORMAT = "YYYY-MM-DDTHH:mm:ssZZ";
    /**
     * Five or more M letters print the full month name in SimpleDateFormat.
     */
    public static final String DATE_NO_TIME_FORMAT = "dd MMMMM, yyyy Z";
    public static final String DATE_MONTH_FORMAT = "MMMMM yyyy Z";
    public static final String JQUERY_DATE_NO_TIME_FORMAT = "DD MMMM, YYYY ZZ";
    public static final String JQUERY_DATE_MONTH_FORMAT = "MMMM YYYY ZZ";
    public static final String FB_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String CURRENCY_SYMBOL = "Rs";
    public static final String CURRENCY_UTF8 = "\u20b9";
    public static final String WEBSITE = "http://lender.example";
    public static final String FAQ_URL = "http://lender.example/faq.html";
    public static final String PRODUCT_NAME = "Loanly";
    public static final String DO_NOT_REPLY_EMAIL = "donotreply@lender.example";
    public static final String SUPPORT_EMAIL = "help@lender.example";
    public static final String PAYMENT_EMAIL = "razorpay@lender.example";
    public static final String SUPPORT_WHATSAPP = "0000000000";
    public static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.example.app";
    public static final int PLAY_STORE_MIN_RATING = 1;
    public static final int PLAY_STORE_MAX_RATING = 5;
    public static final int PLAY_STORE_REDIRECT_MIN_RATING = 4;
    /**
     * These two values lie outside the 1 to 5 rating range, so they cannot clash with a real
     * rating.
     */
    public static final int PLAY_STORE_CANCELLED_RATING = 0;
    public static final int PLAY_STORE_TRIGGER_RATING = -5;
    public static final int TOKEN_AMOUNT = 10;
    /**
     * Upper bound used by isToken; an amount equal to it still counts as a token.
     */
    public static final int MAX_TOKEN_AMOUNT = 20;
}
