/*
 * Finds the neighbour of a value in an array. The generic getLast and getNext scan for the first
 * element that ObjectUtils.isEquals matches, then step one place back or forward. If the match
 * sits at an end, rotate wraps to the opposite end; otherwise the default is returned. A missing
 * value, or an empty or null array, also gives the default. The shorter overloads pass null as the
 * default, and the int and long overloads convert through ObjectUtils and then delegate to the
 * generic methods.
 */
package com.ellazo.zd.utils;

/**
 * detail: 数组相关工具类
 */
public class ArrayUtils {

    /**
     * Throwing here blocks instances even when the private constructor is reached by reflection.
     */
    private ArrayUtils() {
        throw new AssertionError();
    }

    /**
     * 判断数组是否为空
     *
     * @param <V>
     * @param value
     * @return
     */
    public static <V> boolean isEmpty(V[] value) {
        return value == null || value.length == 0;
    }

    /**
     * 获取前一个数组元素
     *
     * @param array  源数组
     * @param value  当前元素
     * @param def    默认元素
     * @param rotate 旋转
     * @param <V>
     * @return
     */
    public static <V> V getLast(V[] array, V value, V def, boolean rotate) {
        if (isEmpty(array)) {
            return def;
        }
        // -1 marks not found. The loop stops at the first equal element, so with duplicates the
        // earliest index wins.
        int currentIndex = -1;
        for (int i = 0; i < array.length; i++) {
            if (ObjectUtils.isEquals(value, array[i])) {
                currentIndex = i;
                break;
            }
        }
        if (currentIndex == -1) {
            return def;
        }
        // Example: for {a,b,c} and value a, rotate gives c, otherwise def.
        if (currentIndex == 0) {
            return rotate ? array[array.length - 1] : def;
        } else {
            return array[currentIndex - 1];
        }
    }

    /**
     * 获取后一个数组元素
     *
     * @param array  源数组
     * @param value  当前元素
     * @param def    默认元素
     * @param rotate 旋转
     * @param <V>
     * @return
     */
    public static <V> V getNext(V[] array, V value, V def, boolean rotate) {
        if (isEmpty(array)) {
            return def;
        }
        int currentIndex = -1;
        for (int i = 0; i < array.length; i++) {
            if (ObjectUtils.isEquals(value, array[i])) {
                currentIndex = i;
                break;
            }
        }
        if (currentIndex == -1) {
            return def;
        }
        // Example: for {a,b,c} and value c, rotate gives a, otherwise def.
        if (currentIndex == array.length - 1) {
            return rotate ? array[0] : def;
        } else {
            return array[currentIndex + 1];
        }
    }

    /**
     * 获取前一个数组元素
     *
     * @param array  源数组
     * @param value  当前元素
     * @param rotate 旋转
     * @param <V>
     * @return
     */
    public static <V> V getLast(V[] array, V value, boolean rotate) {
        return getLast(array, value, null, rotate);
    }

    /**
     * 获取后一个数组元素
     *
     * @param array  源数组
     * @param value  当前元素
     * @param rotate 旋转
     * @param <V>
     * @return
     */
    public static <V> V getNext(V[] array, V value, boolean rotate) {
        return getNext(array, value, null, rotate);
    }

    public static long getLast(long[] array, long value, long def, boolean rotate) {
        // Unlike the generic version, an empty primitive array raises an exception instead of
        // returning def, and a null array fails on length with NullPointerException.
        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        // The generic result is unboxed back to long on return.
        return getLast(ObjectUtils.transformLongArray(array), value, def, rotate);
    }

    public static long getNext(long[] array, long value, long def, boolean rotate) {
        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getNext(ObjectUtils.transformLongArray(array), value, def, rotate);
    }

    public static int getLast(int[] array, int value, int def, boolean rotate) {
        // Same empty-array rule as the long overloads, applied to int arrays.
        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getLast(ObjectUtils.transformIntArray(array), value, def, rotate);
    }

    public static int getNext(int[] array, int value, int def, boolean rotate) {
        if (array.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return getNext(ObjectUtils.transformIntArray(array), value, def, rotate);
    }
}
