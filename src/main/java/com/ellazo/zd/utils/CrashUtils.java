/*
 * Writes the signed-in user and caught exceptions to the Timber log under one tag.
 */
package com.ellazo.zd.utils;

import com.ellazo.zd.net.bean.response.UserInfoResponse;

import timber.log.Timber;

/**
 * 异常上报。崩溃统计服务（Bugly）不可用，这里只记录到本地日志
 */
public final class CrashUtils {

    private static final String TAG = "CrashUtils";

    private CrashUtils() {
    }

    /**
     * 记录当前登录的用户，后续上报的异常都带上它
     */
    public static void setBugly(UserInfoResponse user) {
        if (user != null) {
            // A null user logs nothing.
            Timber.tag(TAG).i("user: %s %s", user.getId(), user.getName());
        }
    }

    /**
     * 上报已捕获的异常
     */
    public static void postCatchedException(Throwable throwable) {
        // Logged at warning level with its stack trace.
        Timber.tag(TAG).w(throwable);
    }
}
