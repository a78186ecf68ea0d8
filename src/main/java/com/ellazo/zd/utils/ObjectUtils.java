/*
 * Null-safe equality, and boxing of primitive int and long arrays into wrapper arrays.
 */
package com.ellazo.zd.utils;

/**
 * 对象工具（ArrayUtils 使用）
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    /**
     * 两个对象是否相等，均为 null 时相等
     */
    public static boolean isEquals(Object a, Object b) {
        // Null equals only null; otherwise a's equals decides.
        return a == null ? b == null : a.equals(b);
    }

    public static Integer[] transformIntArray(int[] array) {
        // Each element is autoboxed into a new array; a null array throws NullPointerException at
        // length.
        Integer[] result = new Integer[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = array[i];
        }
        return result;
    }

    public static Long[] transformLongArray(long[] array) {
        Long[] result = new Long[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = array[i];
        }
        return result;
    }
}
