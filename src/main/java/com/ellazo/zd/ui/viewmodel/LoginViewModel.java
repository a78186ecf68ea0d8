/*
 * Runs login as two chained network calls. login saves the returned token in LongSession and then
 * requests user info with that same token. When the user-info call succeeds, the code saves the
 * user, passes it to CrashUtils, starts push-account binding on a background executor, and finally
 * publishes the login response through mLoginData. A failure in either call goes to
 * setFailedMessage and nothing is published. After binding succeeds, push initialization runs only
 * if no push token has been stored yet.
 */
package com.ellazo.zd.ui.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.ellazo.push.XGPushUtils;
import com.ellazo.zd.MyApp;
import com.ellazo.zd.app.AppConfig;
import com.ellazo.zd.app.BaseViewModel;
import com.ellazo.zd.base.BaseSingleUser;
import com.ellazo.zd.base.LongSession;
import com.ellazo.zd.net.bean.response.BaseResponse;
import com.ellazo.zd.net.bean.response.LoginResponse;
import com.ellazo.zd.net.bean.response.UserInfoResponse;
import com.ellazo.zd.net.http.MainHttp;
import com.ellazo.zd.net.http.ResultCallBack;
import com.ellazo.zd.utils.CrashUtils;
import com.tencent.android.tpush.XGIOperateCallback;

import timber.log.Timber;

public class LoginViewModel extends BaseViewModel {


    /**
     * Set only after both requests succeed, so an observer sees a value only once the user has
     * been saved.
     */
    private final MutableLiveData<LoginResponse> mLoginData = new MutableLiveData<>();

    /**
     * 登录
     *
     * @param username 用户名
     * @param password 密码
     */
    public void login(String username, String password) {
        MainHttp.get().login(username, password, new ResultCallBack<BaseResponse<LoginResponse>>() {
            @Override
            public void onSucceed(BaseResponse<LoginResponse> data) {
                // The token goes into the session before the user-info request starts.
                LongSession.get().setToken(data.getData().getToken());
                getUserInfo(data.getData());
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }


    public void getUserInfo(LoginResponse loginResponse) {
        // Takes the token from the login response itself rather than reading it back from
        // LongSession.
        MainHttp.get().getUseInfo(loginResponse.getToken(), new ResultCallBack<BaseResponse<UserInfoResponse>>() {
            @Override
            public void onSucceed(BaseResponse<UserInfoResponse> data) {
                // Binding runs on another thread, so it may still be in progress when the LiveData
                // is set below.
                bindXgAccount(data.getData().getId());
                BaseSingleUser.getInstance().saveUserResponse(data.getData());
                CrashUtils.setBugly(data.getData());
                // This is set last, after the user and crash-reporting data are saved; setValue
                // must run on the main thread.
                mLoginData.setValue(loginResponse);
            }

            @Override
            public void onError(String msg) {
                setFailedMessage(msg);
            }
        });
    }


    private void bindXgAccount(final String userId) {
        // Push registration runs on the app's disk-IO executor instead of the callback's thread.
        MyApp.getAppExecutors().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                XGPushUtils.upsertAccounts(MyApp.instance(), userId, new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object o, int i) {
                        LogUtils.d("腾讯推送账号绑定成功", o, i, BaseSingleUser.getInstance().getPushToken());
                        // If a push token is already stored, initialization is skipped.
                        if (TextUtils.isEmpty(BaseSingleUser.getInstance().getPushToken())) {
                            initPush();
                        }
                    }

                    @Override
                    public void onFail(Object o, int i, String s) {
                        LogUtils.e("腾讯推送账号绑定失败", o, i, s);
                    }
                });
            }
        });
    }


    private void initPush() {
        XGPushUtils.init(MyApp.instance(), AppConfig.isDebug(), new XGIOperateCallback() {

            @Override
            public void onSuccess(Object o, int i) {
                LogUtils.d("启动腾讯推送初始化成功 : ", o, i);
                // The success payload is cast to String and stored as the push token, which is the
                // value bindXgAccount checks for emptiness.
                BaseSingleUser.getInstance().setPushToken((String) o);
            }

            @Override
            public void onFail(Object o, int i, String s) {
                Timber.d("启动腾讯推送初始化失败: %s, %s  %s ", o, i, s);
            }
        });
    }




    /**
     * Exposed as read-only LiveData, so only this class can set values.
     */
    public LiveData<LoginResponse> getLoginData() {
        return mLoginData;
    }

}
