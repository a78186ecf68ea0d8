/*
 * Turns a stored txData string into chart sampling points and turns every failure into null.
 */
package com.ellazo.zd.data;

import com.alibaba.fastjson.JSON;
import com.ellazo.zd.utils.lkn.Listener;

import java.util.List;

/**
 * 监护记录数据（txData）的读取
 */
public final class RecordSave {

    private RecordSave() {
    }

    /**
     * 解析 txData：采样点的 json 数组，
     * 如 [{"heartRate":140,"tocoWave":12,"afmWave":0,"status1":0,"status2":0,"beatZd":0},...]
     *
     * @return 采样点数组；内容为空或格式错误时返回 null（曲线显示为空）
     */
    public static Listener.TimeData[] readJsonData(String json) {
        List<Listener.TimeData> list;
        try {
            list = JSON.parseArray(json, Listener.TimeData.class);
        } catch (RuntimeException e) {
            return null;
        }
        // "[]" parses to an empty list and also gives null, so callers only need to test for null.
        return list == null || list.isEmpty() ? null : list.toArray(new Listener.TimeData[0]);
    }
}
