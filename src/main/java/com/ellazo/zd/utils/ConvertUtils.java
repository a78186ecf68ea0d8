/*
 * Masks the middle four characters of an 11-character phone number for display; any other input is
 * returned unchanged.
 */
package com.ellazo.zd.utils;

import android.text.TextUtils;

/**
 * detail: 类型转换相关工具类
 */
public class ConvertUtils {
    /**
     * 隐藏手机号中间4位数
     *
     * @param phone
     * @return
     */
    public static String phone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return phone;
        }
        // For example, "abcdefghijk" becomes "abc****hijk": characters 3 to 6 are replaced.
        if (phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }
        return phone;
    }
}
