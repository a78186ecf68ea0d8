/*
 * Turns raw network callbacks into one of two subclass hooks, onSucceed with the parsed result or
 * onError with a user-facing message, and reports failures to CrashUtils. onFail and every
 * non-success path in onSuccess go through unifiedError or fixed messages, and each subclass hook
 * is posted to the main thread through MyApp's executors. A token-expiry code unbinds push
 * accounts and shows a token dialog on the top activity.
 */
package com.ellazo.zd.net.http;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.ralvefen.lib.netserver.call.HttpCallback;
import com.ellazo.push.XGPushUtils;
import com.ellazo.zd.MyApp;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.executor.AppExecutors;
import com.ellazo.zd.manager.ActivityManager;
import com.ellazo.zd.net.bean.response.BaseResponse;
import com.ellazo.zd.utils.CrashUtils;
import com.google.gson.JsonSyntaxException;
import com.tencent.android.tpush.XGIOperateCallback;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * <pre>
 *     desc  : 网络结果回调
 * </pre>
 */

public abstract class ResultCallBack<T> extends HttpCallback<T> {

    /**
     * onSuccess compares these codes with BaseResponse.getCode() to choose between onSucceed, the
     * token-expiry path and onError.
     */
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_TOKEN = 4000;
    public static final String MSG_TIMEOUT = "网络连接超时，请检查您的网络状态！";

    /**
     * The crash report is sent on the calling thread, while onError is posted to the main thread
     * with the message from a second unifiedError call on the same exception.
     */
    @Override
    public void onFail(final Exception e) {
        CrashUtils.postCatchedException(unifiedError(e));
        final AppExecutors executors = MyApp.getAppExecutors();
        executors.mainThread()
                .execute(() -> onError(unifiedError(e).getMessage()));
    }

    @Override
    public void onSuccess(final T t) {
        // A null result or one that is not a BaseResponse both end in convertError, so onSucceed
        // is only reached with a BaseResponse.
        if (t == null) {
            convertError();
            return;
        }
        if (!(t instanceof BaseResponse<?>)) {
            convertError();
            return;
        }
        try {
            final Object data = ((BaseResponse<?>) t).getData();
            // A code of 200 must carry data, so code 200 with null data counts as a parse failure,
            // while a non-200 response with null data still goes on to the code dispatch below.
            if (data == null && ((BaseResponse<?>) t).getCode() == CODE_SUCCESS) {
                convertError();
                return;
            }
            if (data != null) {
                LogUtils.json(data);
            }
            final AppExecutors executors = MyApp.getAppExecutors();
            executors.mainThread()
                    .execute(() -> {
                        final BaseResponse<?> rs = (BaseResponse<?>) t;
                        if (rs.getCode() == CODE_SUCCESS) {
                            onSucceed(t);
                        } else if (rs.getCode() == CODE_TOKEN) {
                            // Push unbinding runs before the dialog; its errors are only logged
                            // inside unregisterPush, so showTokenError still runs.
                            unregisterPush();//注销推送消息
                            showTokenError();
                        } else {
                            String errMsg = rs.getMsg();
                            // For example, code 500 with an empty msg shows the first default
                            // text, and a msg starting with a newline is replaced by the second.
                            if (TextUtils.isEmpty(errMsg)) {
                                errMsg = "数据获取失败";
                            } else if (errMsg.startsWith("\n")) {
                                // 以换行开头的消息不直接展示
                                errMsg = "数据加载失败";
                            }
                            onError(errMsg);
                            CrashUtils.postCatchedException(new Exception(errMsg));
                        }
                    });
        } catch (final Exception e) {
            // Only exceptions thrown before the task is posted land here; exceptions inside the
            // posted task occur later on the main thread and are not caught by this block.
            LogUtils.e(e);
            MyApp.getAppExecutors().mainThread().execute(() -> onError(unifiedError(e).getMessage()));
            CrashUtils.postCatchedException(unifiedError(e));
        }
    }

    /**
     * Shared by the null, wrong-type and empty-data cases: posts one fixed message to onError and
     * reports the same text.
     */
    private void convertError() {
        MyApp.getAppExecutors().mainThread().execute(() -> onError("数据解析失败"));
        CrashUtils.postCatchedException(new Exception("数据解析失败"));
    }

    /**
     * 显示token错误对话框
     */
    private void showTokenError() {
        CrashUtils.postCatchedException(new Exception("token过期"));
        // The dialog is shown only when the top activity is an AppActivity; otherwise the expiry
        // is only reported.
        if (ActivityManager.getInstance().getTopActivity() instanceof AppActivity) {
            final AppActivity activity = (AppActivity) ActivityManager.getInstance().getTopActivity();
            activity.hideDialog();
            activity.showTokenErrorDialog();
        }
    }

    /**
     * 注销推送消息
     */
    private void unregisterPush() {
        // Catching here keeps an exception from clearAccounts from stopping showTokenError, which
        // follows in the same posted task.
        try {
            XGPushUtils.clearAccounts(MyApp.instance(), new XGIOperateCallback() {
                @Override
                public void onSuccess(@Nullable final Object data, final int i) {
                    LogUtils.d("腾讯推送账号解绑成功", data, i);
                }

                @Override
                public void onFail(@Nullable final Object data, final int i, final String s) {
                    LogUtils.e("腾讯推送账号解绑失败", data, i, s);
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the exception type to a message; the new Throwable keeps the cause of t, not t itself,
     * so the original exception type is not in the chain.
     */
    private Throwable unifiedError(final Throwable t) {
        Throwable handleThrowable;
        if ((t instanceof UnknownHostException) || (t instanceof ConnectException)) {
            // For UnknownHostException while NetworkUtils.isConnected() returns true, the
            // server-side message is chosen instead of the no-network one.
            if (!NetworkUtils.isConnected()) {
                handleThrowable = new Throwable("暂无网络连接,请检查您的网络状态！", t.getCause());
            } else {
                handleThrowable = new Throwable("服务器开小差,请稍后重试！", t.getCause());
            }
        } else if ((t instanceof SocketTimeoutException) || (t instanceof SocketException)) {
            // Both socket timeouts and other socket exceptions share MSG_TIMEOUT.
            handleThrowable = new Throwable(MSG_TIMEOUT, t.getCause());
        } else if ((t instanceof IllegalArgumentException) || (t instanceof JsonSyntaxException)) {
            handleThrowable = new Throwable("未能获取到数据，正在修复!", t.getCause());
        } else {
            handleThrowable = new Throwable("未能获取到数据，正在修复！", t.getCause());
        }
        return handleThrowable;
    }

    /**
     * 结果回调
     *
     * @param result
     */
    public abstract void onSucceed(final T result);

    /**
     * 错误回调
     */
    public abstract void onError(final String msg);

}
