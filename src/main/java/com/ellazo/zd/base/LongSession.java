/*
 * Stores the login token and the agreement flag in a preferences file of its own, separate from
 * BaseSingleUser's, through one shared instance. No field caches either value, so every read goes
 * back to preferences.
 */
package com.ellazo.zd.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ellazo.zd.MyApp;

/**
 * 长期会话：登录 token 与隐私协议同意标记，保存在 SharedPreferences 中，重启后仍有效
 */
public final class LongSession {

    private static final String FILE_NAME = "long_session";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_AGREEMENT = "agreement";

    private static final LongSession INSTANCE = new LongSession();

    private LongSession() {
    }

    public static LongSession get() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return MyApp.instance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return sp().getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        sp().edit().putString(KEY_TOKEN, token).apply();
    }

    public boolean existToken() {
        // An unset token reads as "", and saving null removes the key, so existToken is false for
        // an unset, null or empty token.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * @return 1 已同意隐私协议，0 未同意
     */
    public int getAgreement() {
        return sp().getInt(KEY_AGREEMENT, 0);
    }

    public void setAgreement(int agreement) {
        sp().edit().putInt(KEY_AGREEMENT, agreement).apply();
    }

    /**
     * 退出登录：清除 token，保留隐私协议的同意
     */
    public void clear() {
        sp().edit().remove(KEY_TOKEN).apply();
    }
}
