/*
 * Supplies one process-wide pair of executors: one runs tasks one at a time on a single background
 * thread, the other posts tasks to the main looper. The singleton is created lazily with
 * double-checked locking.
 */
package com.ellazo.zd.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全局线程池：磁盘IO（单线程）与主线程
 */
public final class AppExecutors {

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AppExecutors sInstance;

    /**
     * A single thread means disk tasks run in submission order and never in parallel.
     */
    private final ExecutorService mDiskIO = Executors.newSingleThreadExecutor();
    private final Executor mMainThread = new MainThreadExecutor();

    private AppExecutors() {
    }

    public static AppExecutors getInstance() {
        if (sInstance == null) {
            synchronized (AppExecutors.class) {
                if (sInstance == null) {
                    sInstance = new AppExecutors();
                }
            }
        }
        return sInstance;
    }

    public Executor diskIO() {
        return mDiskIO;
    }

    public Executor mainThread() {
        return mMainThread;
    }

    private static final class MainThreadExecutor implements Executor {
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // Posts instead of running inline, so the command runs later even when execute is
            // called on the main thread.
            mHandler.post(command);
        }
    }
}
