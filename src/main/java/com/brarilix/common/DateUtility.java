package com.brarilix.common;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * A Simple Date Utility Class.
 * It provides methods that are used to
 * <ul>
 * <li>Parse a {@link String}</li>
 * <li>Parse a {@link Date} to {@link String}</li>
 * <li>Add Time to a Existing {@link Date}</li>
 * <li>Subtract Time to a Existing {@link Date}</li>
 * </ul>
 *
 */
public class DateUtility
{

    public static final int		  MILLIS_IN_ONE_DAY	  = 24 * 60 * 60 *
                                                                        1000;
    public static final int		  MILLIS_IN_ONE_HOUR  = 60 * 60 * 1000;
    public static final int		  MILLIS_IN_ONE_MIN	  = 60 * 1000;
    public static final int		  MILLIS_IN_ONE_SECOND = 1000;

    private static TimeZone indiaTimeZone = null;

    /**
     * <pre>
     * e.g. "2020-03-02T03:20:10+0530"
     * </pre>
     */
    public static DateFormat		 YYYY_MM_ddTHH_mm_ss_Z = new SimpleDateFormat(
	    "yyyy-MM-dd'T'HH:mm:ssZ");

    public static DateFormat		 yyyy_mm_ddThh_mm_ss_fffZ = new java.text.SimpleDateFormat(
	    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    static {
	yyyy_mm_ddThh_mm_ss_fffZ.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static DateFormat		 YYYY_MM_ddTHH_mm_ss = new SimpleDateFormat(
	    "yyyy-MM-dd HH:mm:ss");

    public static DateFormat		 yyyy_MM_ddTHH_mm_ss_Z = new SimpleDateFormat(
	    "yyyy-MM-dd'T'HH:mm:ssZ");

    public static DateFormat		 yyyy_MM_ddTHH_mm_ss = new SimpleDateFormat(
	    "yyyy-MM-dd'T'HH:mm:ss");

    /**
     * <pre>
     * "30111992" - 30th November 1992
     * </pre>
     */
    public static DateFormat		 ddMMyyyy = new SimpleDateFormat(
	    "ddMMyyyy");

    public static DateFormat		 ddMMyyyy_slash = new SimpleDateFormat(
	    "dd/MM/yyyy");
    public static DateFormat		 yyyyMMdd_slash = new SimpleDateFormat(
	    "yyyy/MM/dd");

    /**
     * <pre>
     * "1992-11-30" - 30th November 1992
     * </pre>
     */
    public static DateFormat		 YYYYMMdd = new SimpleDateFormat(
	    "yyyy-MM-dd");

    public static SimpleDateFormat	 ddMMMYYYY = new SimpleDateFormat(
	    "dd-MMM-yyyy");

    /**
     * String dateformats
     */
    private static final List<String> STR_DATE_FORMATS = Arrays.asList("dd/MM/yyyy hh:mm:ss aaaa",
																	   "dd-MM-yyyy hh:mm:ss aaaa",
																	   "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm",
																	   "dd-MM-yyyy HH:mm:ss",
																	   "dd/MM/yyyy", "dd-MM-yyyy");

    /**
     * Adds the provided number of days to existing {@link Date date}
     *
     * @param date
     * @param daysToIncrease
     *
     * @return {@link Date} obtained by adding number of days to provided
     *         {@link Date date}
     *
     */
    public static Date addDays(Date date, int daysToIncrease)
    {
	Calendar cal = Calendar.getInstance();
	cal.setTime(date);
	cal.add(Calendar.DATE, daysToIncrease);
	return cal.getTime();
    }

    /**
     * add n duration to given date.
     *
     * @param date
     * @param value
     * @param durationUnit
     * @return
     */
    public static Date addDuration(Date date, int value, DurationUnit durationUnit)
    {
	Calendar cal = Calendar.getInstance();
	cal.setTime(date);
	cal.add(durationUnit.getCalendarField(), value);
	return cal.getTime();
    }

    /**
     * This method add hours to {@link Date}
     *
     * @param date
     * @param hours
     *
     * @return {@link Date}
     */
    public static Date addHours(Date date, int hours)
    {
	Calendar cal = Calendar.getInstance();
	cal.setTime(date);
	cal.add(Calendar.HOUR, hours);
	return cal.getTime();
    }

    /**
     * This method adds months to {@link Date}
     *
     * @param date
     * @param months
     * @return {@link Date}
     */
    public static Date addMonths(Date date, Integer months)
    {
	Calendar cal = Calendar.getInstance();
	cal.setTime(date);
	cal.add(Calendar.MONTH, months);
	return cal.getTime();
    }

    /**
     * This method provides a {@link Date} -- obtained by adding certain
     * {@code seconds} to {@code date}
     *
     * @param date
     * @param seconds
     * @return {@link Date}
     */
    public static Date addSeconds(Date date, int seconds)
    {
	Calendar cal = Calendar.getInstance();
	cal.setTime(date);
	cal.add(Calendar.SECOND, seconds);
	return cal.getTime();
    }

    /**
     * This method provides modifies a duration of a {@link Date}
     *
     * @param date
     * @param calendarField
     * @param increase
     */
    public static Date addTime(Date date, int calendarField, int increase)
    {
	Calendar cal = Calendar.getInstance();
	cal.setTime(date);
	cal.add(calendarField, increase);
	return cal.getTime();
    }

    private static String buildDate(String string)
    {
	string = string.replace("/", "-");
	if (string.length() >= 10) {
	    string = string.substring(0, 10);
	}
	String tokens[] = string.split("-");
	if (tokens.length >= 3) {
	    string = tokens[2] + "-" + tokens[1] + "-" + tokens[0];
	}
	return string;
    }

    /**
     * This method provides which ever date is greater among two dates
     *
     * @param first
     * @param second
     * @return
     */
    public static Date findMax(Date first, Date second)
    {
	if (first == null && second == null) {
	    return null;
	}
	else if (first == null) {
	    return second;
	}
	else if (second == null) {
	    return first;
	}
	else if (first.after(second)) {
	    return first;
	}
	return second;
    }

    /**
     * This method formats time to a format specified by a client
     *
     * @param date
     * @param format
     * @return {@link String}
     */
    public static String formatDate(Date date, String format)
    {
	if (date == null) {
	    return null;
	}
	SimpleDateFormat dateFormat = new SimpleDateFormat(format);
	dateFormat.setTimeZone(TimeZone.getTimeZone("IST"));
	return dateFormat.format(date);
    }

    /**
     * This method formats Date to "dd-mm-yyyy"
     *
     * @param input
     * @return
     */
    public static String formatINDDMMYY(String input)
    {
	input = input.replace("/", "-");
	if (input.indexOf("-") > 2) {
	    input = buildDate(input);
	}
	return input;
    }

    /**
     * This method provides the absolute number of days between the starts of
     * two {@link Date dates}
     *
     * @param date1
     * @param date2
     * @return number of days between two {@link Date Dates}
     */
    public static int getAbsoluteDaysDiff(Date date1, Date date2)
    {
	date1 = getDayStart(date1);
	date2 = getDayStart(date2);
	long diff = date1.getTime() - date2.getTime();
	return Math.abs((int) (diff / MILLIS_IN_ONE_DAY));
    }

    /**
     * This method provides the number of full years between provided
     * {@link Date birthdate} and today
     */
    public static int getAge(Date birthdate)
    {
	LocalDate now = LocalDate.now();
	if (birthdate == null || now == null) {
	    return 0;
	}
	else {
	    LocalDate birthLocalDate = birthdate.toInstant()
			    .atZone(ZoneId.systemDefault())
			    .toLocalDate();
	    Period period = Period.between(birthLocalDate, now);
	    return period.getYears();
	}
    }

    /**
     * This method provides time difference in format "?? hours ?? mins"
     * e.g. "6 hours 20 mins" between {@link Date current date} and provided
     * date
     *
     * @return {@link String}
     */
    public static String getCurTimeDiffStr(Date date)
    {
	if (date == null) {
	    date = new Date();
	}
	return getTimeDiffStr(new Date(), date);
    }

    /**
     * This method builds a {@link Date} from String entered by user
     *
     * @param dateString
     * @return {@link Date}
     *
     * @throws ParseException
     */
    public static Date getDate(String dateString) throws ParseException
    {
	Date date = null;
	// checking through all formats to find one that matches
	for (String format : STR_DATE_FORMATS) {
	    try {
		date = getDateFormat(format).parse(dateString);
		return date;
	    } catch (ParseException e) {
		/**
		 * The format didn't match, so OK to ignore & try next format.
		 */
		continue;
	    }
	}
	throw new ParseException("Unable to parse date : " + dateString, 0);
    }

    /**
     * This method creates a date format with IST timezone
     *
     * @param format
     * @return
     */
    private static SimpleDateFormat getDateFormat(String format)
    {
	SimpleDateFormat dateFormat = new SimpleDateFormat(format);
	dateFormat.setTimeZone(TimeZone.getTimeZone("IST"));
	return dateFormat;
    }

    /**
     * This method returns date from a dd-MMM-yyyy Date String
     *
     * @param strDate
     * @return
     */
    public static Date getDateFromDDMMMYYYY(String strDate)
    {
	if (strDate != null) {
	    try {
		return ddMMMYYYY.parse(strDate);
	    } catch (Exception e) {
		e.printStackTrace();
		return null;
	    }
	}
	else {
	    return null;
	}
    }

    /**
     * This method provides a {@link Date} Object from {@link String} passed as
     * a argument
     *
     * @param dateStr
     * @return
     */
    public static Date getDateFromStringFormat1(String dateStr)
    {
	Date date = null;
	if (dateStr != null) {
	    try {
		date = YYYY_MM_ddTHH_mm_ss_Z.parse(dateStr);
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}
	return date;
    }

    /**
     * This method provides a {@link Date} Object from {@link String} passed as
     * a argument
     *
     * @param dateStr
     * @return
     */
    public static Date getDateFromStringFormat2(String dateStr)
    {
	Date date = null;
	if (dateStr != null) {
	    try {
		date = yyyy_MM_ddTHH_mm_ss_Z.parse(dateStr);
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}
	return date;
    }

    /**
     * This method provides a {@link Date} Object from {@link String} passed as
     * a argument
     *
     * @param dateStr
     * @return
     */
    public static Date getDateFromYYYYMMDDWithSlash(String dateStr)
    {
	Date date = null;
	{
	    try {
		date = yyyyMMdd_slash.parse(dateStr);
	    } catch (ParseException e) {
	    }
	}
	return date;
    }

    /**
     * This method provides a {@link Date} Object from {@link String} passed as
     * a argument
     *
     * @param str
     * @return
     */
    public static Date getDateFromddMMyyyy(String str)
    {
	Date date = null;
	{
	    try {
		date = ddMMyyyy.parse(str);
	    } catch (ParseException e) {
	    }
	}
	return date;
    }

    /**
     * This method provides a {@link Date} Object from {@link String} passed as
     * a argument
     *
     * @param str
     * @return
     */
    public static Date getDateFromddMMyyyyWithSlash(String str)
    {
	Date date = null;
	{
	    try {
		date = ddMMyyyy_slash.parse(str);
	    } catch (ParseException e) {
	    }
	}
	return date;
    }

    /**
     * This method returns date at the start of day
     * <ul>
     * <em>
     * <i>00:00:00:000</i>
     * </em>
     * </ul>
     * of current day
     */
    public static Date getDateStart()
    {
	Calendar cal = Calendar.getInstance();
	cal.set(Calendar.HOUR_OF_DAY, 0);
	cal.set(Calendar.MINUTE, 0);
	cal.set(Calendar.SECOND, 0);
	cal.set(Calendar.MILLISECOND, 0);
	return cal.getTime();
    }


    public static String getDateStringAsYYYYmmdd(Date date)
    {
	if (date != null) {
	    String str = null;
	    try {
		str = YYYYMMdd.format(date);
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	    return str;
	}
	return "";
    }

    /**
     * This method converts the date to ddMMyyyy(<em>18121992</em>) String
     *
     * @param date
     * @return
     */
    public static String getDateStringAsddMMyyyy(Date date)
    {
	if (date != null) {
	    String str = null;
	    try {
		str = ddMMyyyy.format(date);
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	    return str;
	}
	return "";
    }


    /**
     * This method gives ISO format {@link String} of {@link Calendar} in IST
     *
     * @param cal
     * @return
     */
    public static String getDateStringFromUTCString(Calendar cal)
    {
	Timestamp tp = new Timestamp(cal.getTimeInMillis());
	String str = null;
	try {
	    str = getDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(tp.getTime());
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return str;
    }

    /**
     * This method converts the date to
     * <em>yyyy_mm_ddThh_mm_ssString(2020-03-01 08:00:00)</em> String
     *
     * @param date
     * @return
     */
    public static String getDateStringFromYYYY_MM_ddTHH_mm_ssString(Date date)
    {
	if (date != null) {
	    String str = null;
	    try {
		str = YYYY_MM_ddTHH_mm_ss.format(date);
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	    return str;
	}
	return "";
    }

    public static String getDateStringinyyyy_mm_ddThh_mm_ss_fffZFormat(Date date)
    {
	Timestamp tp = new Timestamp(date.getTime());
	String str = null;
	try {
	    str = yyyy_mm_ddThh_mm_ss_fffZ.format(tp.getTime());
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return str;
    }

    /**
     * This method returns date at the end of day
     * <ul>
     * <em>
     * <i>23:59:59:999</i>
     * </em>
     * </ul>
     * of given date
     *
     * @return {@link Date}
     */
    public static Date getDayEnd(Date date)
    {
	Calendar cal = Calendar.getInstance();
	cal.setTime(date);
	cal.set(Calendar.HOUR_OF_DAY, 23);
	cal.set(Calendar.MINUTE, 59);
	cal.set(Calendar.SECOND, 59);
	cal.set(Calendar.MILLISECOND, 999);
	return cal.getTime();
    }

    /**
     * @param date
     * @return new date representing the day start
     */
    public static Date getDayStart(Date date)
    {
	Calendar cal = Calendar.getInstance();
	cal.setTime(date);
	cal.set(Calendar.HOUR_OF_DAY, 0);
	cal.set(Calendar.MINUTE, 0);
	cal.set(Calendar.SECOND, 0);
	cal.set(Calendar.MILLISECOND, 0);
	return cal.getTime();
    }

    /**
     * @param date
     * @return new date representing the day start after shifting the date
     *         forward by 5:30 hours (IST offset)
     */
    public static Date getDayStartInIST(Date date)
    {
	Calendar cal = Calendar.getInstance();
	cal.setTime(addSeconds(date, 5 * 3600 + 30 * 60));
	cal.set(Calendar.HOUR_OF_DAY, 0);
	cal.set(Calendar.MINUTE, 0);
	cal.set(Calendar.SECOND, 0);
	cal.set(Calendar.MILLISECOND, 0);
	return cal.getTime();
    }

    /**
     * This method provides time difference factored into days between the
     * starts of two given {@link Date dates}
     *
     * @param date1
     * @param date2
     * @return integer - number of days between two date
     */
    public static int getDaysDiff(Date date1, Date date2)
    {
	date1 = getDayStart(date1);
	date2 = getDayStart(date2);
	long diff = date1.getTime() - date2.getTime();
	return (int) (diff / MILLIS_IN_ONE_DAY);
    }

    /**
     * This method gives date on which month begins
     *
     * @return
     */
    public static Date getFirstDay()
    {
	Date date = new Date();
	Calendar cal = Calendar.getInstance();
	cal.setTime(date);
	cal.set(Calendar.DAY_OF_MONTH, 1);
	return cal.getTime();
    }

    /**
     * This method returns date at the start of the hour
     * <ul>
     * <em>
     * <i>HH:00:00:000</i>
     * </em>
     * </ul>
     * of given date
     *
     * @return {@link Date}
     */
    public static Date getHourStart(Date date)
    {
	Calendar cal = Calendar.getInstance();
	cal.setTime(date);
	cal.set(Calendar.MINUTE, 0);
	cal.set(Calendar.SECOND, 0);
	cal.set(Calendar.MILLISECOND, 0);
	return cal.getTime();
    }

    /**
     * This method returns number of hours between two {@link Date date}
     *
     * @param date1
     * @param date2
     * @return
     */
    public static int getHoursDiff(Date date1, Date date2)
    {
	long diff = date1.getTime() - date2.getTime();
	return (int) (diff / (MILLIS_IN_ONE_HOUR));
    }


    /**
     * This method gives IST (+5:30) {@link String} of{@link Calendar} at UTC
     *
     * @param cal
     * @return
     */
    public static String getISTDateStringFromUTCString(Calendar cal)
    {
	Timestamp tp = new Timestamp(cal.getTimeInMillis());
	String str = null;
	try {
	    yyyy_MM_ddTHH_mm_ss.setTimeZone(TimeZone.getTimeZone("IST"));
	    str = yyyy_MM_ddTHH_mm_ss.format(tp.getTime());
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return str;
    }

    /**
     * This method returns date at the end of day
     * <ul>
     * <em>
     * <i>18:29:59:999</i>
     * </em>
     * </ul>
     * of given date
     *
     * @return {@link Date}
     */
    public static Date getIstDayEnd(Date date)
    {
	Calendar cal = Calendar.getInstance();
	cal.setTime(date);
	cal.set(Calendar.HOUR_OF_DAY, 18);
	cal.set(Calendar.MINUTE, 29);
	cal.set(Calendar.SECOND, 59);
	cal.set(Calendar.MILLISECOND, 999);
	return cal.getTime();
    }

    public static Date getLongToDate(long input)
    {
	if (input > 0) {
	    return new Date(input * 1000);
	}
	else {
	    return null;
	}
    }

    /**
     * This method returns number of minutes between two {@link Date date}
     *
     * @param date1
     * @param date2
     * @return
     */
    public static int getMinutesDiff(Date date1, Date date2)
    {
	long diff = date1.getTime() - date2.getTime();
	return (int) (diff / (MILLIS_IN_ONE_MIN));
    }

    public static Date getMonthStart(Date input_date, int hr, int mm, int sec)
    {
	Calendar cal = Calendar.getInstance();
	cal.setTime(input_date);
	cal.set(Calendar.DAY_OF_MONTH, 1);
	cal.set(Calendar.HOUR_OF_DAY, hr);
	cal.set(Calendar.MINUTE, mm);
	cal.set(Calendar.SECOND, sec);
	return cal.getTime();
    }

    public static int getMonthsDiff(Date currDate, Date joiningDate)
    {
	Calendar joinDate = Calendar.getInstance();
	joinDate.setTime(joiningDate);
	Calendar curDate = Calendar.getInstance();
	curDate.setTime(currDate);
	int months = 0;
	months = months + (curDate.get(Calendar.YEAR) -
			   joinDate.get(Calendar.YEAR)) *
				 12;
	months = months + curDate.get(Calendar.MONTH) -
		 joinDate.get(Calendar.MONTH);
	if (joinDate.get(Calendar.DAY_OF_MONTH) > curDate.get(Calendar.DAY_OF_MONTH)) {
	    months -= 1;
	}
	return months;
    }

    /**
     * This method returns number of seconds between two {@link Date date}
     *
     * @param date
     * @param date2
     * @return
     */
    public static int getSecondsDiff(Date date, Date date2)
    {
	long diff = date.getTime() - date2.getTime();
	return (int) (diff / (MILLIS_IN_ONE_SECOND));
    }

    /**
     * This method gives the tenth day of the current month
     *
     * @return
     */
    public static Date getTenthDay()
    {
	Date date = new Date();
	Calendar cal = Calendar.getInstance();
	cal.setTime(date);
	cal.set(Calendar.DAY_OF_MONTH, 10);
	return cal.getTime();
    }


    /**
     * This method provides time difference in format "?? hours ?? mins"
     * e.g. "6 hours 20 mins" between provided {@link Date dates}
     *
     * @param d1
     * @param d2
     * @return
     */
    public static String getTimeDiffStr(Date d1, Date d2)
    {
	long time1 = d1.getTime();
	long time2 = d2.getTime();
	long diff = time1 - time2;
	StringBuilder diffStr = null;
	// if equal to less then equals to a minutes, then return in seconds
	if (diff / MILLIS_IN_ONE_SECOND <= 60) {
	    diffStr = new StringBuilder()
			    .append(diff / MILLIS_IN_ONE_SECOND).append(" secs");
	}
	else if (diff / MILLIS_IN_ONE_MIN <= 60) // if equal to less then
						 // equal to 60 mins,
						 // return in mins
	{
	    diffStr = new StringBuilder().append(diff / MILLIS_IN_ONE_MIN).append(" mins");
	    long secs = (diff % MILLIS_IN_ONE_MIN) / MILLIS_IN_ONE_SECOND;
	    if (secs != 0) {
		diffStr.append(" ").append(secs).append(" secs");
	    }
	}
	else if (diff / MILLIS_IN_ONE_HOUR <= 24) // if equal to less then
						  // equal to 24 hours,
						  // return in hours
	{
	    diffStr = new StringBuilder().append(diff / MILLIS_IN_ONE_HOUR).append(" hours");
	    long mins = (diff % MILLIS_IN_ONE_HOUR) / MILLIS_IN_ONE_MIN;
	    if (mins != 0) {
		diffStr.append(" ").append(mins).append(" mins");
	    }
	}
	else {
	    // else return in days
	    diffStr = new StringBuilder().append(diff / MILLIS_IN_ONE_DAY).append(" days");
	    long hours = (diff % MILLIS_IN_ONE_DAY) / MILLIS_IN_ONE_HOUR;
	    if (hours != 0) {
		diffStr.append(" ").append(hours).append(" hours");
	    }
	}
	return diffStr.toString();
    }

    public static int getYearsDiff(Calendar d1, Calendar d2)
    {
	int diff = d2.get(Calendar.YEAR) - d1.get(Calendar.YEAR);
	if (d1.get(Calendar.MONTH) > d2.get(Calendar.MONTH) ||
	    (d1.get(Calendar.MONTH) == d2.get(Calendar.MONTH) &&
	     d1.get(Calendar.DATE) > d2.get(Calendar.DATE))) {
	    diff--;
	}
	return diff;
    }


    public static boolean isSaturday(Date curr)
    {
	Calendar cal = Calendar.getInstance();
	cal.setTime(curr);
	return cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY;
    }

    public static boolean isSunday(Date curr)
    {
	Calendar cal = Calendar.getInstance();
	cal.setTime(curr);
	return cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    /**
     * Verify if provided {@link Date date} is {@link Date today}
     *
     * @param date
     * @return
     */
    public static boolean isToday(Date date)
    {
	SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
	if (sdf.format(new Date()).equals(sdf.format(date))) {
	    return true;
	}
	return false;
    }


    /**
     * This method is used to convert to simple date from string
     *
     * @param dateString
     * @return
     */
    public static Date stringToDate(String dateString)
    {
	SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd");
	SimpleDateFormat timestampParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
	Date date = null;
	// Using two ways for parsing the string.
	try {
	    date = timestampParser.parse(dateString);
	} catch (ParseException e) {
	    try {
		date = parser.parse(dateString);
	    } catch (ParseException e1) {
	    }
	}
	return date;
    }

    public static Date subtractDays(Date date, int daysToDecrease)
    {
	Calendar cal = Calendar.getInstance();
	cal.setTime(date);
	cal.add(Calendar.DATE, -daysToDecrease);
	return cal.getTime();
    }

    /**
     * This method subtract hours to {@link Date}
     *
     * @param date
     * @param hours
     *
     * @return {@link Date}
     */
    public static Date subtractHour(Date date, int hours)
    {
	Calendar cal = Calendar.getInstance();
	cal.setTime(date);
	cal.add(Calendar.HOUR, -hours);
	return cal.getTime();
    }

    public static Date subtractMinute(Date date, int minutes)
    {
	Calendar cal = Calendar.getInstance();
	cal.setTime(date);
	cal.add(Calendar.MINUTE, -minutes);
	return cal.getTime();
    }

    /**
     * This method subtract months to {@link Date}
     *
     * @param date
     * @param months
     *
     * @return {@link Date}
     */
    public static Date subtractMonths(Date date, int months)
    {
	Calendar cal = Calendar.getInstance();
	cal.setTime(date);
	cal.add(Calendar.MONTH, -months);
	return cal.getTime();
    }


    public static Date getDateStringAsYYYYmmdd(String dateString)
    {
	Date date = null;
	{
	    try {
		date = YYYYMMdd.parse(dateString);
	    } catch (ParseException e) {
	    }
	}
	return date;
    }

    /**
     * This method returns india time zone
     *
     * @return {@link TimeZone}
     */
    public static TimeZone istTimeZone()
    {
	if (indiaTimeZone == null) {
	    String required = "IST";
	    String[] timeZone = TimeZone.getAvailableIDs();
	    boolean isIstMatched = false;
	    for (String zone : timeZone) {
		if (isIstMatched || zone.equals(required)) {
		    isIstMatched = true;
		}
	    }
	    if (!isIstMatched) {
		required = "Asia/Kolkata";
	    }
	    indiaTimeZone = TimeZone.getTimeZone(required);
	}
	return indiaTimeZone;
    }
}
