/*
 * Detects a second call within 1.5 seconds using one static timestamp shared by every caller in
 * the process.
 */
package com.ellazo.zd.utils;

import android.os.SystemClock;

/**
 * 双击判断（如再按一次退出）
 */
public final class DoubleClickHelper {

    /**
     * Window in milliseconds.
     */
    private static final long INTERVAL = 1500;
    private static long sLastClickTime;

    private DoubleClickHelper() {
    }

    /**
     * @return 距上次调用不超过1.5秒时为 true（并重置），否则记下本次时间返回 false
     */
    public static boolean isOnDoubleClick() {
        // Uptime does not follow changes to the wall clock.
        long now = SystemClock.uptimeMillis();
        // E.g. calls at 1000 and 2200 ms: 1200 < 1500 gives true; a zero timestamp means no first
        // call is pending.
        if (sLastClickTime != 0 && now - sLastClickTime < INTERVAL) {
            // Reset so a third quick call starts a new pair.
            sLastClickTime = 0;
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
