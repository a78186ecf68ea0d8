/*
 * Base activity that asks the subclass for a ViewBinding, sets its root as the content, and then
 * calls initView and initData in that order from onCreate. Click registrations all route to this
 * activity's own onClick, which subclasses override. Delayed tasks run on a main-looper Handler
 * that onDestroy empties. The typed getters read the launching Intent's extras and fall back to 0,
 * the given default or null when there are none. finish hides the soft keyboard for the focused
 * view before closing.
 */
package com.ellazo.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.ellazo.base.action.KeyboardAction;

import java.io.Serializable;

/**
 * Activity 技术基类：ViewBinding 布局、点击、延迟任务、Intent 参数读取
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity
        implements View.OnClickListener, KeyboardAction {

    /**
     * Posts to the main thread; every task still pending is dropped in onDestroy, so delayed work
     * does not run against a destroyed activity.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private VB mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initView, because subclasses reach their views through
        // getBinding.
        initBindingLayout();
        initView();
        initData();
    }

    /**
     * 创建 ViewBinding 并设为布局
     */
    protected void initBindingLayout() {
        mBinding = onCreateViewBinding(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    protected abstract VB onCreateViewBinding(LayoutInflater inflater);

    protected abstract void initView();

    protected abstract void initData();

    public VB getBinding() {
        return mBinding;
    }

    /**
     * 和 setContentView 对应的方法
     */
    public ViewGroup getContentView() {
        // Returns the content frame that setContentView places the binding root into.
        return findViewById(Window.ID_ANDROID_CONTENT);
    }

    public Activity getActivity() {
        return this;
    }

    public void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            // Each id must be in the current layout; for a missing id findViewById returns null
            // and this call throws NullPointerException.
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
    }

    public boolean post(Runnable runnable) {
        return postDelayed(runnable, 0);
    }

    /**
     * 延迟执行，Activity 销毁时自动移除
     */
    public boolean postDelayed(Runnable runnable, long delayMillis) {
        // Negative delays are clamped to 0; e.g. -50 becomes 0 and the task runs on the next pass
        // of the main loop.
        return mHandler.postDelayed(runnable, Math.max(delayMillis, 0));
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * Intent 参数
     */
    @Nullable
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    public int getInt(String key) {
        Bundle bundle = getBundle();
        // With no extras the result is 0, the same value Bundle.getInt returns for an absent key.
        return bundle == null ? 0 : bundle.getInt(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Bundle bundle = getBundle();
        return bundle == null ? defaultValue : bundle.getBoolean(key, defaultValue);
    }

    @Nullable
    public String getString(String key) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getString(key);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <P extends Parcelable> P getParcelable(String key) {
        Bundle bundle = getBundle();
        // The cast is unchecked, so a value of another type only fails with ClassCastException
        // where the caller assigns it.
        return bundle == null ? null : (P) bundle.getParcelable(key);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <S extends Serializable> S getSerializable(String key) {
        Bundle bundle = getBundle();
        return bundle == null ? null : (S) bundle.getSerializable(key);
    }

    @Override
    public void finish() {
        // 关闭页面前收起软键盘
        hideKeyboard(getCurrentFocus());
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable and message posted through mHandler.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
