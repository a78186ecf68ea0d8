package com.ellazo.zd.utils.lkn;

/**
 * 胎心监护数据
 */
public final class Listener {

    private Listener() {
    }

    /**
     * 一个采样点
     */
    public static class TimeData {
        /** 胎心率 bpm */
        public int heartRate;
        /** 宫缩压力 */
        public int tocoWave;
        /** 胎动曲线值 */
        public int afmWave;
        /** 状态位，0x10 表示宫缩复位 */
        public int status1;
        public int status2;
        /** 1 表示此刻记录到一次胎动 */
        public int beatZd;
    }
}
