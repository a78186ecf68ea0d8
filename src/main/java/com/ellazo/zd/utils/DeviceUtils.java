/*
 * Serializes a snapshot of device and app version data to JSON with fastjson. The values come from
 * Build and AppConfig at the moment a DevicesInfo is created.
 */
package com.ellazo.zd.utils;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.ellazo.zd.app.AppConfig;

/**
 * 设备信息（登录、下载记录时上报）
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * 当前设备信息的 json 字符串
     */
    public static String getJson() {
        // A fresh object is built on each call, so the string reflects the values at call time.
        return JSON.toJSONString(new DevicesInfo());
    }

    /**
     * The fields are public, which fastjson serializes without getters.
     */
    public static class DevicesInfo {
        /** 品牌 */
        public final String brand = Build.BRAND;
        /** 型号 */
        public final String model = Build.MODEL;
        /** 系统版本 */
        public final String osVersion = Build.VERSION.RELEASE;
        public final int sdkVersion = Build.VERSION.SDK_INT;
        /** 应用版本 */
        public final String appVersionName = AppConfig.getVersionName();
        public final int appVersionCode = AppConfig.getVersionCode();
    }
}
