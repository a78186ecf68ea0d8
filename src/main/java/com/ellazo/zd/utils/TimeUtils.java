/*
 * Formats epoch milliseconds and Date values as strings, and parses strings back into Date,
 * Calendar or millisecond values, using pattern constants and shared SimpleDateFormat instances in
 * Locale.CHINA. When no format is given, the parsers use DEFAULT_DATE_FORMAT ("yyyy-MM-dd
 * HH:mm:ss"). The millisecond converters catch parse failures and return 0, while the Calendar and
 * convertFormat methods pass exceptions to the caller. getCurrentCalendar finds the next whole
 * hour by slicing a formatted string, and main runs it once.
 */
package com.ellazo.zd.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * @desc: 时间日期格式化工具类.
 */
public class TimeUtils {

    public final static String YYMMDDHHMMSS = "yyMMddHHmmss";
    public static final String yyyy_mm_dd = "yyyy/MM/dd";
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String YYYY_MM_DD_HH_MM_SS_SSS = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String YYYY_MM_DD_CHINA = "yyyy年MM月dd日";
    public static final String HH_MM_SS = "HH:mm:ss";
    public static final String HH_MM = "HH:mm";
    public static final String YYMMDDHHMMSSSSS = "yyMMddHHmmssSSS";


    /**
     * getTime, convertFormat, convertLong and both isTimeEquals methods use this instance whenever
     * no other format is passed.
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public static final SimpleDateFormat DATE_FORMAT_DATE_Y_M = new SimpleDateFormat("yyyy-MM", Locale.CHINA);

    public static final SimpleDateFormat DATE_FORMAT_DATE_HHMM = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public static final SimpleDateFormat DATE_HH_MM = new SimpleDateFormat("HH:mm", Locale.CHINA);

    public static final SimpleDateFormat DATE_FORMAT_DATE_HH = new SimpleDateFormat("yyyy-MM-dd HH", Locale.CHINA);

    /**
     * Throwing here stops the class from being instantiated, even through reflection.
     */
    private TimeUtils() {
        throw new AssertionError();
    }

    /**
     * date is in epoch milliseconds; the text uses the formatter's time zone, which is the default
     * zone unless one is set on it.
     */
    public static String getTime(long date, SimpleDateFormat format) {
        return format.format(new Date(date));
    }

    public static String getTime(long date) {
        return getTime(date, DEFAULT_DATE_FORMAT);
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    public static String getCurrentTimeInString() {
        return getTime(getCurrentTimeInLong());
    }

    public static String getCurrentTimeInString(SimpleDateFormat formatter) {
        return getTime(getCurrentTimeInLong(), formatter);
    }

    /**
     * Returns null instead of throwing when either argument is null; a new Locale.US formatter is
     * built on every call, so any pattern string can be used.
     */
    public static String date2String(Date date, String format) {
        if (date == null ||
                format == null) return null;
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        return sdf.format(date);
    }

    /**
     * 输入 年月日时分格式化日历
     *
     * @param dateStr yyyy-MM-dd HH:mm 格式的时间
     * @return 对应的日历
     */
    public static Calendar convertCalendar(String dateStr) throws Exception {

        // Throws ParseException when the text does not start with the "yyyy-MM-dd HH:mm" layout.
        Date date = DATE_FORMAT_DATE_HHMM.parse(dateStr);

        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(date);

        return currentDate;
    }

    /**
     * 返回当前日期下一个整点的日历
     */
    public static Calendar getCurrentCalendar() throws Exception {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        //获取当前时间
        String dateString = null;
        dateString = formatter.format(new Date(System.currentTimeMillis()));
        String dateCurrentDay = formatter1.format(new Date(System.currentTimeMillis()));
        // The fixed-width "yyyy-MM-dd HH:mm" layout makes the last two characters the minutes and
        // the two characters before the colon the hour; e.g. at 09:47, getLastH is "09" and
        // getLastMin, which is only printed, is "47".
        String getLastMin = dateString.substring(dateString.length() - 2, dateString.length());
        String getLastH = dateString.substring(dateString.length() - 5, dateString.length() - 3);
        System.out.println("getLastMin==>" + getLastMin);
        System.out.println("getLastH==>" + getLastH);
        System.out.println("dateString==>" + dateString);

        String replaceHour = "";
        // At 09:47, i becomes 10 and the result is today's date at "10:00"; at 23:xx, i is 24 and
        // the lenient default parse reads "24:00" as midnight of the next day.
        int i = Integer.parseInt(getLastH) + 1;
        if (i < 10) {
            replaceHour = "0" + i;
        } else {
            replaceHour = i + "";
        }
        System.out.println("lastHour==>" + i);
        System.out.println("replaceHour==>" + replaceHour);


        String finalDateString = dateCurrentDay + " " + replaceHour + ":00";
        System.out.println("dateString==>" + finalDateString);

        Date date = DATE_FORMAT_DATE_HHMM.parse(finalDateString);

        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(date);

        return currentDate;
    }

    /**
     * 输入字符串 转换输出字符串
     *
     * @param dateString 2019-11-20 12:20:10
     * @param format     yyyy-MM-dd HH:mm
     * @return String
     */
    public static String convertFormat(String dateString, String format) throws Exception {
        // The input must match DEFAULT_DATE_FORMAT; e.g. "2019-11-20 12:20:10" with "yyyy-MM-dd
        // HH:mm" goes through date2String and gives "2019-11-20 12:20".
        Date date = DEFAULT_DATE_FORMAT.parse(dateString);
        return date2String(date, format);
    }


    /**
     * Any exception from parsing, including one from a null string, is caught and the method
     * returns 0.
     */
    public static long convertLong(String dateString) {
        long timeMillis = 0L;
        try {
            Date date = DEFAULT_DATE_FORMAT.parse(dateString);
            timeMillis = date.getTime();
            Timber.d("convertLong: %s ", timeMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeMillis;
    }

    /**
     * Works like the one-argument version but parses with the caller's formatter, and also returns
     * 0 on failure.
     */
    public static long convertLong(SimpleDateFormat mFormate, String dateString) {
        long timeMillis = 0L;
        try {
            Date date = mFormate.parse(dateString);
            timeMillis = date.getTime();
            Timber.d("convertLong: %s ", timeMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeMillis;
    }


    /**
     * True only when the string is exactly the current time formatted to the second with
     * DEFAULT_DATE_FORMAT.
     */
    public static boolean isTimeEquals(String dateString) {
        return TextUtils.equals(dateString, getTime(System.currentTimeMillis()));
    }


    public static boolean isTimeEquals(String timePlaying, String timeDuration) {

        // Each string that fails to parse becomes 0, so two unparsable strings compare as equal.
        long time1 = convertLong(timePlaying);
        long time2 = convertLong(timeDuration);

        return time1 == time2;
    }


    /**
     * Runs getCurrentCalendar once so that its debug lines are printed to standard output.
     */
    public static void main(String[] args) {
        try {
            getCurrentCalendar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
