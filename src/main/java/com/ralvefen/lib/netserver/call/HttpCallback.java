/*
 * Base callback for a request that carries its result type T, recovered at runtime from the
 * subclass's generic superclass. It receives success and failure calls, plus progress calls when
 * overridden.
 */
package com.ralvefen.lib.netserver.call;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 请求回调：T 为响应要解析成的类型，由子类的泛型父类取得
 */
public abstract class HttpCallback<T> {

    public Type getGenericityType() {
        // Only the immediate superclass is read, so the type is found when a class such as new
        // HttpCallback<User>() {} extends this one directly; a raw subclass yields Object.class.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    public abstract void onSuccess(T data);

    public abstract void onFail(Exception e);

    /**
     * Empty by default.
     */
    public void onProgress(long total, long current) {
    }
}
