package com.fenbelix.core.utils;

/**
 * Spells a number in English words: 123 gives "One Hundred Twenty Three"; 0 gives "".
 */
public class EnglishNumberToWords {

    private static final String[] UNITS = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven",
            "Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen",
            "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty",
            "Seventy", "Eighty", "Ninety"};
    private static final String[] SCALES = {"", "Thousand", "Million", "Billion"};

    public static String toWords(int number) {
        if (number < 0) {
            return ("Minus " + toWords(-(long) number)).trim();
        }
        return toWords((long) number);
    }

    private static String toWords(long number) {
        StringBuilder sb = new StringBuilder();
        int scale = 0;
        while (number > 0) {
            int group = (int) (number % 1000);
            if (group > 0) {
                String words = belowThousand(group);
                if (!SCALES[scale].isEmpty()) {
                    words = words + " " + SCALES[scale];
                }
                sb.insert(0, sb.length() > 0 ? words + " " : words);
            }
            number /= 1000;
            scale++;
        }
        return sb.toString();
    }

    private static String belowThousand(int n) {
        StringBuilder sb = new StringBuilder();
        if (n >= 100) {
            sb.append(UNITS[n / 100]).append(" Hundred");
            n %= 100;
        }
        if (n >= 20) {
            sb.append(sb.length() > 0 ? " " : "").append(TENS[n / 10]);
            n %= 10;
        }
        if (n > 0) {
            sb.append(sb.length() > 0 ? " " : "").append(UNITS[n]);
        }
        return sb.toString();
    }
}
