/*
 * Thin wrapper that parses a JSON string into the given class with fastjson.
 */
package com.ellazo.zd.utils;

import com.alibaba.fastjson.JSON;

/**
 * fastjson 转换
 */
public final class FastJsonUtils {

    private FastJsonUtils() {
    }

    /**
     * json 字符串转对象，格式错误时抛出 JSONException
     */
    public static <T> T toBean(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
