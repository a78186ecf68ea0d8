/*
 * Turns a due date into today's pregnancy week and day by counting back from the 280-day term to
 * midnight today in the default time zone.
 */
package com.ellazo.zd.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public final class DateUtils {

    /**
     * 整个孕期的天数（40周）
     */
    private static final int PREGNANCY_DAYS = 280;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private DateUtils() {
    }

    /**
     * 由预产期计算今天的孕周
     *
     * @param dueDate 预产期 yyyy-MM-dd
     * @return "周,天"，如 "12,3" 表示孕12周+3天；预产期为空或格式不对时返回空串
     */
    public static String regYZByDueDate(String dueDate) {
        if (dueDate == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Strict parsing refuses out-of-range fields instead of rolling them into the next month,
        // and any parse failure returns the empty string.
        format.setLenient(false);
        Date due;
        try {
            due = format.parse(dueDate.trim());
        } catch (ParseException e) {
            return "";
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Rounding absorbs a daylight-saving hour. Example: a due date 100 days ahead gives 180
        // days, "25,5"; one 290 days ahead gives -10, so floorDiv -2 and floorMod 4, "-2,4".
        int daysToDue = (int) Math.round((due.getTime() - today.getTimeInMillis()) / (double) DAY_MILLIS);
        int pregnantDays = PREGNANCY_DAYS - daysToDue;
        // 向下取整，预产期在40周以后时得到负的孕周
        return Math.floorDiv(pregnantDays, 7) + "," + Math.floorMod(pregnantDays, 7);
    }
}
