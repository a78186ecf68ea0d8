// Stand-in for com.tencent.android.tpush.XGPushManager (Tencent TPNS push SDK, not served): keeps the push registration
// on this device only and sends nothing anywhere. API:
//   static void registerPush(Context, XGIOperateCallback)            -> onSuccess(token, 0), token made locally once per install
//   static void upsertAccounts(Context, String account, XGIOperateCallback) -> binds the account in memory, onSuccess(account, 0)
//   static void clearAccounts(Context, XGIOperateCallback)           -> forgets the account, onSuccess(null, 0)
//   static String getBoundAccount()                                  -> the bound account or null
//   static void setBadgeNum(Context, int)                            -> remembers the launcher badge number
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class XGPushManager {

    private static String sAccount;
    private static int sBadgeNum;

    private XGPushManager() {}

    public static void registerPush(Context context, XGIOperateCallback callback) {
        SharedPreferences preferences = context.getSharedPreferences("xg_push", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("token", token).apply();
        }
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
    }

    public static void upsertAccounts(Context context, String account, XGIOperateCallback callback) {
        sAccount = account;
        if (callback != null) {
            callback.onSuccess(account, 0);
        }
    }

    public static void clearAccounts(Context context, XGIOperateCallback callback) {
        sAccount = null;
        if (callback != null) {
            callback.onSuccess(null, 0);
        }
    }

    public static String getBoundAccount() {
        return sAccount;
    }

    public static void setBadgeNum(Context context, int num) {
        sBadgeNum = num;
    }
}
