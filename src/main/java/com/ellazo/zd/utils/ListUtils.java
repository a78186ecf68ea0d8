/*
 * Null-tolerant emptiness check for collections, in which null counts as empty.
 */
package com.ellazo.zd.utils;

import java.util.Collection;

/**
 * 集合工具
 */
public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
