/*
 * Static helpers over the push SDK's XGPushManager: device registration, binding and clearing the
 * account and resetting the launcher badge. Each call passes the application context to the SDK,
 * so callers may hand in any Context.
 */
package com.ellazo.push;

import android.content.Context;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

/**
 * 信鸽（腾讯移动推送）封装
 */
public final class XGPushUtils {

    /**
     * Only static members, so no instances are created.
     */
    private XGPushUtils() {
    }

    /**
     * 注册推送，成功时回调的 data 为设备推送 token
     *
     * @param debug 推送 SDK 的调试模式（本地推送实现没有调试输出）
     */
    public static void init(Context context, boolean debug, XGIOperateCallback callback) {
        // The registration result is reported through callback rather than returned.
        XGPushManager.registerPush(context.getApplicationContext(), callback);
    }

    /**
     * 绑定账号（用户 ID），推送可按账号下发
     */
    public static void upsertAccounts(Context context, String account, XGIOperateCallback callback) {
        // account is passed through unchanged to the SDK.
        XGPushManager.upsertAccounts(context.getApplicationContext(), account, callback);
    }

    /**
     * 解绑全部账号（退出登录时）
     */
    public static void clearAccounts(Context context, XGIOperateCallback callback) {
        XGPushManager.clearAccounts(context.getApplicationContext(), callback);
    }

    /**
     * 清除桌面角标
     */
    public static void resetBadgeNum(Context context) {
        // A badge count of 0 clears the number on the launcher icon.
        XGPushManager.setBadgeNum(context.getApplicationContext(), 0);
    }
}
