/*
 * Base callback for upload requests that moves each result onto the main thread before reporting
 * it to subclasses through onSucceed or onError. Failures are logged, sent to CrashUtils and
 * turned into a user-facing message by unifiedError. Responses are sorted by their code:
 * CODE_TOKEN gives a login-expired message and also opens a dialog on the top activity. Progress
 * is only logged.
 */
package com.ellazo.zd.net.http;

import com.blankj.utilcode.util.NetworkUtils;
import com.ralvefen.lib.netserver.call.HttpProgressCallback;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.executor.AppExecutors;
import com.ellazo.zd.manager.ActivityManager;
import com.ellazo.zd.net.bean.response.BaseResponse;
import com.ellazo.zd.utils.CrashUtils;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import timber.log.Timber;

/**
 * <pre>
 *     desc  : 上传回调
 * </pre>
 */

public abstract class UploadCallBack<T extends BaseResponse> extends HttpProgressCallback<T> {
    public static final int CODE_SUCCESS = 200;
    /**
     * Response code that onSuccess treats as an expired login.
     */
    public static final int CODE_TOKEN = 4000;

    @Override
    public void onFail(final Exception e) {
        AppExecutors.getInstance()
                .mainThread()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        Timber.e(e);
                        // The crash report and the onError message both come from the mapped
                        // Throwable, so subclasses receive one of the fixed texts and never e's
                        // own message.
                        CrashUtils.postCatchedException(unifiedError(e));
                        onError(unifiedError(e).getMessage());
                    }
                });
    }

    @Override
    public void onSuccess(final T t) {
        // The try covers only posting the Runnable; anything thrown inside run(), such as a
        // NullPointerException for a null t, happens on the main thread and is not caught here.
        try {
            AppExecutors.getInstance()
                    .mainThread()
                    .execute(new Runnable() {
                        @Override
                        public void run() {
                            // For example, code 200 calls onSucceed, 4000 calls onError with the
                            // login-expired text and then shows the dialog, and 500 calls onError
                            // with the server's msg.
                            if (t.getCode() == CODE_SUCCESS) {
                                onSucceed(t);
                            } else if (t.getCode() == CODE_TOKEN) {
                                onError("用户登录已过期，请重新登录。");
                                showTokenError();
                            } else {
                                onError(t.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            Timber.e(e);
            CrashUtils.postCatchedException(unifiedError(e));
            e.printStackTrace();
        }
    }

    /**
     * 显示token错误对话框
     */
    private void showTokenError() {
        // Does nothing when the top activity is null or is not an AppActivity, because instanceof
        // is false in both cases.
        if (ActivityManager.getInstance().getTopActivity() instanceof AppActivity) {
            final AppActivity activity = (AppActivity) ActivityManager.getInstance().getTopActivity();
            activity.hideDialog();
            activity.showTokenErrorDialog();
        }
    }

    private Throwable unifiedError(final Throwable t) {
        Throwable handleThrowable;
        // The mapping uses only the exception type and connectivity: an UnknownHostException while
        // the device is connected gives the server-busy message. Each new Throwable carries
        // t.getCause() rather than t.
        if ((t instanceof UnknownHostException) || (t instanceof ConnectException)) {
            if (!NetworkUtils.isConnected()) {
                handleThrowable = new Throwable("暂无网络连接,请检查您的网络状态！", t.getCause());
            } else {
                handleThrowable = new Throwable("服务器开小差,请稍后重试！", t.getCause());
            }
        } else if ((t instanceof SocketTimeoutException) || (t instanceof SocketException)) {
            handleThrowable = new Throwable("网络连接超时，请检查您的网络状态！", t.getCause());
        } else if ((t instanceof IllegalArgumentException) || (t instanceof JsonSyntaxException)) {
            handleThrowable = new Throwable("未能请求到数据，攻城狮正在修复!", t.getCause());
        } else {
            handleThrowable = new Throwable("哎呀故障了，攻城狮正在修复！", t.getCause());
        }
        return handleThrowable;
    }


    @Override
    public void onProgress(final int progress) {
        // Only logs the value; subclasses can override this to show progress.
        Timber.d("上传进度: %s", progress);
    }

    /**
     * 上传成功回调
     *
     * @param t
     */
    public abstract void onSucceed(final T t);

    /**
     * 错误回调
     */
    public abstract void onError(final String msg);
}
