/*
 * Validates mobile numbers and 18-character ID numbers with precompiled patterns. isIDCard applies
 * three checks in turn: the pattern for shape, a non-lenient parse of the birth date, then the
 * weighted check character. correctId uppercases first so a lowercase x is accepted.
 */
package com.ellazo.zd.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 正则校验
 */
public final class RegexUtils {

    /**
     * 简单手机号：1开头的11位数字
     */
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");
    /**
     * 18位身份证：6位地区码（首位非0）+ 8位出生日期 + 3位顺序码 + 校验位
     */
    private static final Pattern ID_CARD_18 = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dX]$");
    /**
     * Weight for each of the first 17 digits.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11 to give the expected last character.
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private RegexUtils() {
    }

    public static boolean isMobileSimple(CharSequence input) {
        // Null is rejected; the anchors make the pattern cover the whole input.
        return input != null && MOBILE_SIMPLE.matcher(input).matches();
    }

    /**
     * 18位身份证号：格式、出生日期（存在且不晚于今天）与 GB 11643 校验位都正确，校验位 X 须大写
     */
    public static boolean isIDCard(CharSequence input) {
        if (input == null || !ID_CARD_18.matcher(input).matches()) {
            return false;
        }
        String id = input.toString();
        // A new formatter per call, so no formatter instance is shared between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient, so a 31st in a 30-day month fails, which the pattern alone allows.
        format.setLenient(false);
        try {
            Date birth = format.parse(id.substring(6, 14));
            if (birth == null || birth.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        // The pattern guarantees the first 17 characters are digits, so subtracting '0' gives
        // their values.
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // E.g. a sum of 189 gives 189 % 11 = 2, so the last character must be 'X'.
        return id.charAt(17) == CHECK_CODES[sum % 11];
    }

    /**
     * 校验用户输入的身份证号，校验位的 x 大小写均可
     */
    public static boolean correctId(String input) {
        // Locale.ROOT keeps the uppercase mapping independent of the device language.
        return input != null && isIDCard(input.toUpperCase(Locale.ROOT));
    }
}
