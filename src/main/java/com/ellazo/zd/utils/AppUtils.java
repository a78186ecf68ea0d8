/*
 * Reads a version code, a version name or the system flag for this app or another package from
 * PackageManager. Overloads without a package name use the caller's own package, and overloads
 * without a Context use MyApp.instance(). Blank names and failed lookups return sentinel values
 * instead of throwing: -1 for the code, null for the name and false for the system check. Callers
 * must check for these values.
 */
package com.ellazo.zd.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ellazo.zd.MyApp;

/**
 * detail: App 相关工具类
 */
public class AppUtils {

    /**
     * Requires MyApp.instance() to already be set.
     */
    public static int getAppVersionCode() {
        return getAppVersionCode(MyApp.instance(), MyApp.instance().getApplicationContext().getPackageName());
    }

    public static String getAppVersionName() {
        return getAppVersionName(MyApp.instance(), MyApp.instance().getApplicationContext().getPackageName());
    }

    public static int getAppVersionCode(final Context context) {
        return getAppVersionCode(context, context.getApplicationContext().getPackageName());
    }

    public static String getAppVersionName(final Context context) {
        return getAppVersionName(context, context.getApplicationContext().getPackageName());
    }

    public static int getAppVersionCode(final Context context, final String packageName) {
        // A null or blank package name returns -1 without calling PackageManager. An unknown
        // package is logged and also returns -1.
        if (isSpace(packageName)) return -1;
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return pi == null ? -1 : pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static String getAppVersionName(final Context context, final String packageName) {
        if (isSpace(packageName)) return null;
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return pi == null ? null : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns true for null, empty or whitespace-only input. For example, "  " counts as blank but
     * " a" does not.
     */
    private static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Return whether the app is system application.
     *
     * @param packageName The name of the package.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isAppSystem(final String packageName) {
        if (isSpace(packageName)) return false;
        try {
            PackageManager pm = MyApp.instance().getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            // FLAG_SYSTEM is one bit within flags, so this mask test is true whenever that bit is
            // set, whatever the other bits are.
            return (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
