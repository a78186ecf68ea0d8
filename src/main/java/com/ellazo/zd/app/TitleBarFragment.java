/*
 * Fragment base that finds a title bar in its own view, routes title bar events to itself and can
 * apply immersive status bar settings. onViewCreated clears the cached bar so that a recreated
 * view is searched again, then registers the listener. When isStatusBarEnabled is true, it also
 * sets up the status bar and pads the title bar by the status bar height. The status bar
 * configuration is built once per fragment, applied again on every resume, and takes its dark-font
 * flag from the host activity.
 */
package com.ellazo.zd.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.zd.R;
import com.ellazo.zd.action.TitleBarAction;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;

/**
 * 带标题栏的 Fragment 基类
 */
public abstract class TitleBarFragment<A extends AppActivity, VB extends ViewBinding> extends AppFragment<A, VB>
        implements TitleBarAction {

    /**
     * 标题栏对象
     */
    private TitleBar mTitleBar;
    /**
     * 状态栏沉浸
     */
    private ImmersionBar mImmersionBar;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment can outlive its view, so without this reset the bar found in an earlier
        // view would be reused.
        mTitleBar = null;
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
            if (titleBar != null) {
                // 给标题栏加上状态栏高度的边距
                ImmersionBar.setTitleBar(this, titleBar);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 切换回来时重新设置状态栏
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }
    }

    @Nullable
    @Override
    public TitleBar getTitleBar() {
        // Found lazily and cached; before the view exists, or when it is not a ViewGroup, the
        // result is null and the search runs again on the next call.
        if (mTitleBar == null && getView() instanceof ViewGroup) {
            mTitleBar = obtainTitleBar((ViewGroup) getView());
        }
        return mTitleBar;
    }

    /**
     * 是否在 Fragment 中使用沉浸式状态栏
     */
    public boolean isStatusBarEnabled() {
        // Off by default; subclasses return true to opt in.
        return false;
    }

    @NonNull
    protected ImmersionBar getStatusBarConfig() {
        // Built on first use and then reused, so later changes to isStatusBarDarkFont are not
        // picked up.
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this)
                    .statusBarDarkFont(isStatusBarDarkFont())
                    .navigationBarColor(R.color.white)
                    .autoDarkModeEnable(true, 0.2f);
        }
        return mImmersionBar;
    }

    /**
     * 状态栏字体深色模式，跟随所在的 Activity
     */
    protected boolean isStatusBarDarkFont() {
        return getAttachActivity().isStatusBarDarkFont();
    }
}
