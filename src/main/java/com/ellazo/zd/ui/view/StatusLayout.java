/*
 * Overlays a status view on the other children of this FrameLayout, inflated from
 * LayoutStatusBinding on first need and reused afterwards. Every setter calls show() first, so
 * configuring the view also makes it visible and frontmost, while hide() only sets it GONE and
 * never inflates. showProgress and showImageRes each show one of the progress indicator and the
 * image and hide the other.
 */
package com.ellazo.zd.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellazo.zd.databinding.LayoutStatusBinding;

/**
 *    desc   : 状态布局（加载中、空数据、请求错误），盖在内容之上
 */
public final class StatusLayout extends FrameLayout {

    /** 状态视图，第一次显示时才创建 */
    private LayoutStatusBinding mBinding;

    /**
     * Kept even before the view exists; the retry click reads it at click time.
     */
    private OnRetryListener mListener;

    public StatusLayout(@NonNull Context context) {
        this(context, null);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示状态视图
     */
    public void show() {
        if (mBinding == null) {
            // Inflated without attaching and then added, only once; later calls reuse it.
            mBinding = LayoutStatusBinding.inflate(LayoutInflater.from(getContext()), this, false);
            // 拦截点击，不让内容区域响应
            mBinding.getRoot().setClickable(true);
            mBinding.ivStatusRetry.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onRetry(this);
                }
            });
            addView(mBinding.getRoot());
        }
        mBinding.getRoot().setVisibility(VISIBLE);
        // Keeps the overlay above content children added after it.
        mBinding.getRoot().bringToFront();
    }

    /**
     * 隐藏状态视图
     */
    public void hide() {
        // isShow is false when nothing was inflated, so hiding then does nothing.
        if (isShow()) {
            mBinding.getRoot().setVisibility(GONE);
        }
    }

    public boolean isShow() {
        return mBinding != null && mBinding.getRoot().getVisibility() == VISIBLE;
    }

    /**
     * 显示加载进度（隐藏图片）
     */
    public void showProgress() {
        show();
        mBinding.contentLoading.setVisibility(VISIBLE);
        mBinding.ivError.setVisibility(GONE);
    }

    public void hideProgress() {
        // Also makes the overlay visible; the image is left as it was.
        show();
        mBinding.contentLoading.setVisibility(GONE);
    }

    /**
     * 显示图片（空数据等），隐藏加载进度
     */
    public void showImageRes() {
        show();
        mBinding.ivError.setVisibility(VISIBLE);
        mBinding.contentLoading.setVisibility(GONE);
    }

    /**
     * 显示网络错误样式的图片区域，图片由 {@link #setImageRes(int)} 指定
     */
    public void showNetError() {
        showImageRes();
    }

    public void setImageRes(@DrawableRes int id) {
        // Changes only the drawable, not whether the image is shown.
        show();
        mBinding.ivError.setImageResource(id);
    }

    /**
     * 设置提示文字
     */
    public void setHint(CharSequence text) {
        show();
        mBinding.ivStatusText.setText(text);
    }

    /**
     * 设置重试按钮的文字
     */
    public void setRetryView(CharSequence text) {
        show();
        mBinding.ivStatusRetry.setText(text);
    }

    /**
     * 设置重试监听，为空时隐藏重试按钮
     */
    public void setOnRetryListener(OnRetryListener listener) {
        mListener = listener;
        // With no status view yet nothing is changed; when show() later creates it, the button
        // keeps its layout visibility.
        if (mBinding != null) {
            mBinding.ivStatusRetry.setVisibility(listener == null ? GONE : VISIBLE);
        }
    }

    public interface OnRetryListener {

        /**
         * 点击了重试
         */
        void onRetry(StatusLayout layout);
    }
}
