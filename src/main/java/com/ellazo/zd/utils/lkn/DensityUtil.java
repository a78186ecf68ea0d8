/*
 * Converts dp to pixels with the system display density, rounding to the nearest pixel; e.g. 10 dp
 * at density 2.75 gives 27.5 + 0.5 = 28.
 */
package com.ellazo.zd.utils.lkn;

import android.content.res.Resources;

/**
 * dp 与 px 换算
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
