// Stand-in for com.github.gzuliyujiang.wheelpicker.annotation.DateMode (AndroidPicker, not served): date wheel modes.
package com.github.gzuliyujiang.wheelpicker.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({DateMode.YEAR_MONTH_DAY, DateMode.YEAR_MONTH})
@Retention(RetentionPolicy.SOURCE)
public @interface DateMode {
    /** 年月日 */
    int YEAR_MONTH_DAY = 0;
    /** 年月 */
    int YEAR_MONTH = 1;
}
