/*
 * Names the four status codes and gives one exact-match test for each code; a value outside 0 to 3
 * passes none of the four tests.
 */
package com.ellazo.zd.data;

/**
 * 监护数据的健康状态：0 正常、1 波动风险、2 异常、3 重复
 */
public final class DataStatus {

    public static final int NORMAL = 0;
    public static final int RISK = 1;
    public static final int EXCEPTION = 2;
    public static final int REPEAT = 3;

    private DataStatus() {
    }

    public static boolean isNormal(int status) {
        return status == NORMAL;
    }

    public static boolean isRisk(int status) {
        return status == RISK;
    }

    public static boolean isException(int status) {
        return status == EXCEPTION;
    }

    public static boolean isRepeat(int status) {
        return status == REPEAT;
    }
}
