/*
 * Fixed build values returned by static getters: package name, version name and code, an app id
 * string, channel and build type, plus logging and debug switches.
 */
package com.ellazo.zd.app;

/**
 * 全局常量
 */
public final class AppConfig {


    /**
     * 应用的包名
     */
    public static String getPackageName() {
        return "com.ellazo.zd";
    }

    /**
     * 应用的版本名
     */
    public static String getVersionName() {
        return "1.3.13";
    }

    /**
     * 应用的版本码
     */
    public static int getVersionCode() {
        return 14;
    }

    /**
     * 获取Bugly的AppId
     */
    public static String getBuglyId() {
        return "YOUR_BUGLY_APP_ID";
    }

    /**
     * 获取渠道码
     */
    public static String getAppChannel() {
        return "华为";
    }
    /**
     * 获取buildType
     */
    public static String getBuildType() {
        return "release";
    }

    /**
     * 日志输出
     */
    public static boolean isLogEnable() {
        // Both this and isDebug return a constant false, so every check on them takes the off
        // branch.
        return false;
    }

    /**
     * 是否使用Debug模式
     */
    public static boolean isDebug() {
        return false;
    }

}
