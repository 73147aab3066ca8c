/*
 * Builds a reference string from a numeric user id and recovers the id from such a string.
 */
package com.brarilix.common;

@SuppressWarnings("unused")
public class CRNGenerator {

    // CRN layout: "SN" + check digit + (userId * 3) + check digit
    public static String getCRN(long userId){
        // For userId 7: 35 % 3 + 2 = 4, 7 * 3 = 21 and 21 % 5 + 3 = 4, giving SN4214. For
        // non-negative ids the outer digits fall in 2..4 and 3..7.
        return new StringBuilder("SN").append((userId * 5) % 3 + 2).append(userId * 3)
                .append((userId * 3) % 5 + 3).toString();
    }

    public static String getCRN(String userId){
        return getCRN(Long.parseLong(userId));
    }

    public static long getUserId(String crn){
        try {
            // Drops the SN prefix, the first digit and the last digit: SN4214 yields 21, which
            // divided by 3 gives 7. The outer digits are not recomputed.
            long id = Long.parseLong(crn.substring(3, crn.length() - 1));
            if(id % 3 > 0)
                throw new IllegalArgumentException("Invalid CRN");
            else return id/3;
        } catch (NumberFormatException e){
            throw new IllegalArgumentException("Invalid CRN");
        }
    }

    public static boolean isValid(String crn){
        try {
            // The length check runs before getUserId, so strings of three characters or fewer
            // never reach substring. NumberFormatException is an IllegalArgumentException, so
            // unparsable digits return false, while a null crn still throws.
            return crn.startsWith("SN") && crn.length() > 3 && getUserId(crn) > 0;
        } catch (IllegalArgumentException e){
            return false;
        }
    }
}
