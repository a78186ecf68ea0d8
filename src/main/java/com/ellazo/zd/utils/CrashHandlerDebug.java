/*
 * Installed as the process-wide uncaught exception handler. On a crash it records the crash time
 * in private preferences and opens CrashActivity in debug builds. It then forwards the crash to
 * the previous handler unless that handler is platform-internal, and ends the process.
 */
package com.ellazo.zd.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import com.ellazo.zd.app.AppConfig;
import com.ellazo.zd.ui.activity.CrashActivity;

/**
 * detail: 异常捕捉
 */
public class CrashHandlerDebug implements Thread.UncaughtExceptionHandler {

    private final static String CRASH_FILE_NAME = "crash_file";
    private final static String KEY_CRASH_TIME = "key_crash_time";

    public static void register(Application instance) {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandlerDebug(instance));
    }

    private final Application mApplication;
    private final Thread.UncaughtExceptionHandler mNextHandler;

    private CrashHandlerDebug(Application instance) {
        mApplication = instance;
        mNextHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Registering twice would make this handler chain to itself, so construction fails if the
        // current default handler is already this class.
        if (getClass().getName().equals(mNextHandler.getClass().getName())) {
            throw new IllegalStateException("are you ok?");
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        SharedPreferences preferences = mApplication.getSharedPreferences(CRASH_FILE_NAME, Context.MODE_PRIVATE);
        long crashTime = System.currentTimeMillis();
        long lastCrashTime = preferences.getLong(KEY_CRASH_TIME, 0);
        // commit writes synchronously, so the crash time is saved before the process is killed
        // below.
        preferences.edit().putLong(KEY_CRASH_TIME, crashTime).commit();

        if (AppConfig.isDebug()) {
            CrashActivity.start(mApplication, e);
        }

        // Handlers from com.android.internal.os are not called; only a handler installed by other
        // code is chained.
        if (mNextHandler != null && !mNextHandler.getClass().getName().startsWith("com.android.internal.os")) {
            mNextHandler.uncaughtException(t, e);
        }

        // Both calls end the process, so nothing after this point runs.
        Process.killProcess(Process.myPid());
        System.exit(10);
    }

}
