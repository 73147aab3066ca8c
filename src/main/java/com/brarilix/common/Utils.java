package com.brarilix.common;

import java.util.Calendar;
import java.util.Date;

public class Utils {

  public static String formatBankAccountNumber(String bankAccountNumber) {
    if (bankAccountNumber != null && !bankAccountNumber.isEmpty()) {
      // Every word character except the last four becomes 'X', and separators such as '-' are
      // kept. For example, "12345678" gives "XXXX5678".
      String unmaskedDigitsStr = bankAccountNumber.substring(0, bankAccountNumber.length() - 4);
      String maskedDigitsStr = bankAccountNumber.substring(bankAccountNumber.length() - 4);
      return unmaskedDigitsStr.replaceAll("\\w", "X") + maskedDigitsStr;
    }
    return bankAccountNumber;
  }

  public static boolean isObfuscated(String value, int visibileLength) {
    StringBuilder strObfuscated = new StringBuilder();
    for (int i = 0; i < value.length() - visibileLength; i++) {
      strObfuscated.append("*");
    }
    strObfuscated.append(value.substring(value.length() - visibileLength));
    return strObfuscated.toString().equals(value);
  }

  public static Long getCurrentWeekNumber() {
    Calendar calendar = Calendar.getInstance();
    Date now = new Date();
    calendar.setTime(now);
    int week = calendar.get(Calendar.WEEK_OF_YEAR);
    int year = calendar.get(Calendar.YEAR);
    // A week that spans the new year counts with the year it is numbered in: week 1 in late
    // December with the next year, week 52 or 53 in early January with the one before.
    if (week == 1 && calendar.get(Calendar.MONTH) == Calendar.DECEMBER) year++;
    if (week >= 52 && calendar.get(Calendar.MONTH) == Calendar.JANUARY) year--;
    // Encodes the week as year * 53 + week (weeks run 1 to 53), so later weeks give larger numbers.
    return year * 53L + (long) week;
  }

  public static String obfuscate(String value, int visibleLength) {
    if (value == null) {
      return value;
    }
    // Values no longer than visibleLength are returned unmasked. Otherwise ("1234567890", 4) gives
    // "******7890".
    if (value.length() <= visibleLength) {
      return value;
    }
    String strObfuscated = "";
    for (int i = 0; i < value.length() - visibleLength; i++) {
      strObfuscated = strObfuscated + "*";
    }
    strObfuscated = new StringBuilder(strObfuscated).append(value.substring(value.length() - visibleLength)).toString();
    return strObfuscated;
  }

}
