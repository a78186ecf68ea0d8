/*
 * Keeps an ordered list of live activities by listening to the application's lifecycle callbacks.
 * Creation and resume move an activity to the end and destruction removes it, so the last entry is
 * the most recently created or resumed one. init must run with the application before the list can
 * fill; getTopActivity reads the end, and finishAllActivities finishes every listed activity and
 * empties the list.
 */
package com.ellazo.zd.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理（由 Application 的生命周期回调维护）
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static volatile ActivityManager sInstance;

    /** 存活的 Activity，末尾为最上层 */
    private final List<Activity> mActivityList = new ArrayList<>();
    /**
     * The application currently registered with, kept so a repeated init can unregister the old
     * callbacks first.
     */
    private Application mApplication;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (sInstance == null) {
            synchronized (ActivityManager.class) {
                if (sInstance == null) {
                    sInstance = new ActivityManager();
                }
            }
        }
        return sInstance;
    }

    public void init(Application application) {
        // Unregistering first keeps each callback from arriving twice when init runs more than
        // once.
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
        mActivityList.clear();
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * 获取最上层的 Activity，没有时返回 null
     */
    @Nullable
    public Activity getTopActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    /**
     * 结束所有 Activity
     */
    public void finishAllActivities() {
        // Iterates over a copy so the loop is not disturbed if callbacks change the live list
        // while it runs.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            // Skips activities already finishing so finish is not requested twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once; later destroy callbacks then find nothing to remove.
        mActivityList.clear();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Remove-then-add keeps each activity in the list at most once and puts it at the end.
        mActivityList.remove(activity);
        mActivityList.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // 回到前台的 Activity 移到栈顶
        mActivityList.remove(activity);
        mActivityList.add(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        mActivityList.remove(activity);
    }
}
