/*
 * Turns the HTTP library's callback into two hooks for subclasses, onSucceed and onError. On a
 * response, it copies the outer envelope's status fields onto the inner data object. It then uses
 * the main thread to route the response by status code: success delivers the inner object, the
 * token code reports an expired login and opens a dialog on the top screen, and any other code
 * reports the server message. Transport failures reach onError with a fixed message.
 */
package com.ellazo.zd.net.http;

import com.ralvefen.lib.netserver.call.HttpCallback;
import com.ellazo.zd.app.AppActivity;
import com.ellazo.zd.executor.AppExecutors;
import com.ellazo.zd.manager.ActivityManager;
import com.ellazo.zd.net.bean.response.BaseResponse;
import com.ellazo.zd.utils.CrashUtils;

import timber.log.Timber;

/**
 * 请求回调：将外层响应的状态信息复制到 data 中，并在主线程分发结果
 */
public abstract class BaseCallBack<T extends BaseResponse<T>> extends HttpCallback<T> {

    private static final String TAG = "BaseCallBack";

    /**
     * These are compared against the outer response's code, and any other value is handled as an
     * error carrying the server message.
     */
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_TOKEN = 4000;

    public abstract void onSucceed(T data);

    public abstract void onError(String msg);

    @Override
    public void onSuccess(final T t) {
        try {
            // The inner payload is itself a BaseResponse, so after this copy a subclass can read
            // code, message and error from the payload alone.
            BaseResponse result = t.getData();
            if (result != null) {
                result.setCode(t.getCode());
                result.setMsg(t.getMsg());
                result.setTime(t.getTime());
                result.setOk(t.getOk());
                result.setError(t.getError());
                Timber.d("onSuccess: %s ", result);
                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (t.getCode() == CODE_SUCCESS) {
                            // The cast holds because of the bound T extends BaseResponse<T>, which
                            // makes the inner data the same type T.
                            onSucceed((T) result);
                        } else if (t.getCode() == CODE_TOKEN) {
                            onError("用户登录已过期，请重新登录。");
                            showTokenError();
                        } else {
                            onError(t.getMsg());
                        }
                    }
                });
                return;
            }
            // This is reached only when the inner payload is null, so even a code of 200 ends in
            // onError with the outer message.
            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (t.getCode() == CODE_TOKEN) {
                        onError("用户登录已过期，请重新登录。");
                        showTokenError();
                    } else {
                        onError(t.getMsg());
                    }
                }
            });
        } catch (Exception e) {
            // An exception thrown here is only logged and reported; neither onSucceed nor onError
            // is called for this response.
            Timber.e(e);
            CrashUtils.postCatchedException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(final Exception e) {

        // The error is delivered on the main thread, so subclasses may update views in onError.
        AppExecutors.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                Timber.e(e);
                CrashUtils.postCatchedException(e);
                onError("数据获取失败");
            }
        });
    }


    private void showTokenError() {
        // The dialog is shown only when the top activity is an AppActivity; otherwise only the
        // onError message is delivered.
        if (ActivityManager.getInstance().getTopActivity() instanceof AppActivity) {
            AppActivity activity = (AppActivity) ActivityManager.getInstance().getTopActivity();
            activity.hideDialog();
            activity.showTokenErrorDialog();
        }
    }


}
