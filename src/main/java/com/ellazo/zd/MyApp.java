/*
 * Application subclass that stores itself in a static field for instance() and sets up shared
 * libraries in onCreate: utilities, activity tracking, logging, toasts, preferences, refresh
 * header and footer defaults, and crash capture. instance() returns null until onCreate has run.
 */
package com.ellazo.zd;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.ellazo.zd.app.AppConfig;
import com.ellazo.zd.executor.AppExecutors;
import com.ellazo.zd.manager.ActivityManager;
import com.ellazo.zd.utils.CrashHandlerDebug;
import com.hjq.toast.ToastUtils;
import com.ralvefen.lib.common.utils.SPUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import timber.log.Timber;

/**
 * 应用入口
 */
public class MyApp extends Application {

    private static MyApp sInstance;

    public static MyApp instance() {
        return sInstance;
    }

    /**
     * Delegates to the AppExecutors singleton; nothing is held here.
     */
    public static AppExecutors getAppExecutors() {
        return AppExecutors.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup so code run by the calls below can already use
        // instance().
        sInstance = this;
        // utilcode 的工具类都要先有 Application
        Utils.init(this);
        // Activity 栈管理
        ActivityManager.getInstance().init(this);
        // The debug tree is planted only when logging is enabled, and with no tree planted Timber
        // calls output nothing.
        if (AppConfig.isLogEnable()) {
            Timber.plant(new Timber.DebugTree());
        }
        ToastUtils.init(this);
        SPUtils.init(this);
        // 所有列表的下拉刷新头、上拉加载尾（含“没有更多数据了”）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        // These are static defaults for every SmartRefreshLayout built later, so they must be set
        // before any such layout is inflated.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        // 崩溃捕获：只注册一次，且需有可交接的系统处理器
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Registration is skipped when no default handler exists or when one of this app's
        // handlers is already the default.
        if (handler != null && !(handler instanceof CrashHandlerDebug)) {
            CrashHandlerDebug.register(this);
        }
    }
}
