/*
 * Computes full years of age from the birth date held in an 18-character ID number, returning 0
 * for any input it cannot use. The parsed numbers go into a non-lenient Calendar, which both
 * rejects impossible dates and lets birth dates after now be refused before the age is counted.
 */
package com.ellazo.zd.utils;

import java.util.Calendar;

/**
 * 年龄计算
 */
public final class AgeUtil {

    private AgeUtil() {
    }

    /**
     * 由18位身份证号计算周岁（第7-14位为出生日期 yyyyMMdd）
     *
     * @return 周岁；号码不是18位、出生日期无效或在今天之后时返回 0
     */
    public static int getAgeByIDNumber(String idNumber) {
        if (idNumber == null || idNumber.length() != 18) {
            return 0;
        }
        int year;
        int month;
        int day;
        try {
            // Characters 7 to 14 hold yyyyMMdd; anything that is not a number returns 0 here.
            year = Integer.parseInt(idNumber.substring(6, 10));
            month = Integer.parseInt(idNumber.substring(10, 12));
            day = Integer.parseInt(idNumber.substring(12, 14));
        } catch (NumberFormatException e) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setLenient(false);
        // clear zeroes the time fields, so birth is midnight of that day; non-lenient makes an
        // impossible date throw when the time is computed.
        birth.clear();
        // Calendar months start at 0, hence month - 1.
        birth.set(year, month - 1, day);
        Calendar now = Calendar.getInstance();
        try {
            if (birth.getTimeInMillis() > now.getTimeInMillis()) {
                return 0;
            }
        } catch (IllegalArgumentException e) {
            // 日期不存在，如 2月30日
            return 0;
        }
        // Difference in years, reduced by one if this year's birthday is still ahead; e.g. birth
        // month 5 day 20 and today month 5 day 19 give one year less.
        int age = now.get(Calendar.YEAR) - year;
        // 今年的生日还没到
        if (now.get(Calendar.MONTH) + 1 < month
                || (now.get(Calendar.MONTH) + 1 == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }
}
