package com.brarilix.common;

/**
 * Generates a finvuId for given userId
 *
 * Format of final id is "FU", a leading digit, userId multiplied by four,
 * and a trailing digit
 */
public class FinvuIdGenerator {

    public static String getFinvuId(long userId) {
        // For userId 5: (30 % 4) + 2 = 4, then 20, then (20 % 5) + 3 = 3, giving "FU4203". For
        // non-negative ids both outer values are single digits.
        return new StringBuilder("FU").append(((6 * userId) % 4) + 2).append(4 * userId).append(((4 * userId) % 5) + 3).toString();
    }

    public static String getFinvuId(String userId) {
        return getFinvuId(Long.parseLong(userId));
    }

    public static long getUserId(String finvuId) {
        try {
            // remove FU characters and leading digit from start, trailing digit from end
            String id = finvuId.substring(3, finvuId.length() - 1);
            long lId = Long.parseLong(id);
            if (lId % 4 > 0) {
                throw new IllegalArgumentException("Invalid FinvuId");
            }
            // The outer digits are never checked; only divisibility by four is.
            return lId / 4;
        } catch (NumberFormatException ex) {
            throw new IllegalArgumentException("Invalid FinvuId");
        }
    }

    public static boolean isValid(String finvuId) {
        try {
            return finvuId.startsWith("FU") && finvuId.length() > 3 && getUserId(finvuId) > 0;
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }
}
