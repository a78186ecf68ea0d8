/*
 * Default methods that drive a StatusLayout supplied by the implementer through getStatusLayout.
 * The states are loading (progress shown, no retry handler), image-and-hint with an optional retry
 * button, and error states chosen by whether NetworkUtils reports a connection. Overloads taking
 * resource ids resolve them through the layout's Context and delegate to the text overloads, so
 * every visible state ends in showLayout or showLayoutWithDraw. Each of those calls shows the
 * layout before setting its pieces, so the implementer must return a non-null layout; only
 * showComplete checks for null.
 */
package com.ellazo.zd.action;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.ellazo.zd.R;
import com.ellazo.zd.ui.view.StatusLayout;

/**
 * 状态布局类
 */
public interface StatusAction {

    /**
     * 获取状态布局
     */
    StatusLayout getStatusLayout();

    /**
     * 显示加载
     */
    default void showLoading() {
        StatusLayout statusLayout = getStatusLayout();
        statusLayout.show();
        statusLayout.showProgress();
        statusLayout.setHint("数据加载中");
        // Replaces any retry handler left by an earlier error or empty state with null while
        // loading.
        statusLayout.setOnRetryListener(null);
    }

    /**
     * 显示加载
     */
    default void showLoading(String str) {
        StatusLayout statusLayout = getStatusLayout();
        statusLayout.show();
        statusLayout.showProgress();
        statusLayout.setHint(str);
        statusLayout.setOnRetryListener(null);
    }

    /**
     * 显示完成
     */
    default void showComplete() {
        StatusLayout statusLayout = getStatusLayout();

        if (statusLayout == null) {
            return;
        }
        // Hides only a layout that is currently shown, so a repeated call, or a call before any
        // show, does nothing.
        if (!statusLayout.isShow()) {
            return;
        }
        statusLayout.hide();
    }

    /**
     * 显示空
     */
    default void showEmpty() {
        // No listener is passed, so the refresh text appears as the hint with nothing attached to
        // retry.
        showLayout(R.string.status_layout_refresh, null);
    }

    /**
     * 显示布局
     */
    default void showLayout(int contentId, StatusLayout.OnRetryListener listener) {
        showLayout(getStatusLayout().getContext().getString(contentId), listener);
    }

    /**
     * 显示布局
     */
    default void showLayout(CharSequence text, StatusLayout.OnRetryListener listener) {
        StatusLayout statusLayout = getStatusLayout();
        statusLayout.show();
        statusLayout.showImageRes();
        statusLayout.setHint(text);
        statusLayout.hideProgress();
        statusLayout.setOnRetryListener(listener);
    }

    /**
     * 显示空，图片,文字
     */
    default void showEmpty(int msg, StatusLayout.OnRetryListener listener) {
        showLayoutWithDraw(R.drawable.pic_doctor_null, msg, listener);
    }

    /**
     * 显示布局
     */
    default void showLayoutWithDraw(int imgRui, int contentId, StatusLayout.OnRetryListener listener) {
        StatusLayout statusLayout = getStatusLayout();
        Context context = statusLayout.getContext();
        statusLayout.show();
        // showNetError sets up the error look and setImageRes then replaces its picture with
        // imgRui, so the caller chooses the image, e.g. the wifi picture in showError.
        statusLayout.showNetError();
        statusLayout.setImageRes(imgRui);
        statusLayout.setHint(context.getString(contentId));
        statusLayout.setOnRetryListener(listener);
    }

    /**
     * 显示空
     */
    default void showEmpty(StatusLayout.OnRetryListener listener) {
        showLayout(R.string.status_no_data, R.string.status_layout_refresh, listener);
    }

    /**
     * 显示布局
     */
    default void showLayout(int contentId, int retryId, StatusLayout.OnRetryListener listener) {
        Context context = getStatusLayout().getContext();
        showLayout(context.getString(contentId), context.getString(retryId), listener);
    }

    /**
     * 显示布局
     */
    default void showLayout(CharSequence text, CharSequence buttonText, StatusLayout.OnRetryListener listener) {
        StatusLayout statusLayout = getStatusLayout();
        statusLayout.show();
        statusLayout.showImageRes();
        statusLayout.setHint(text);
        statusLayout.setRetryView(buttonText);
        statusLayout.setOnRetryListener(listener);
    }

    /**
     * 显示错误
     */
    default void showError(StatusLayout.OnRetryListener listener) {
        // Offline shows the wifi picture with the network-error text; online shows the
        // request-error text (or the given description in the overload below) with the plain image
        // layout. The same listener is passed either way.
        if (!NetworkUtils.isConnected()) {
            showLayoutWithDraw(R.drawable.pic_doctor_null_wifi, R.string.status_layout_error_network, listener);
        } else {
            showLayout(R.string.status_layout_error_request, listener);
        }
    }

    /**
     * 显示错误
     */
    default void showError(String desScription, StatusLayout.OnRetryListener listener) {
        if (!NetworkUtils.isConnected()) {
            showLayoutWithDraw(R.drawable.pic_doctor_null_wifi, R.string.status_layout_error_network, listener);
        } else {
            showLayout(desScription, listener);
        }
    }
}
