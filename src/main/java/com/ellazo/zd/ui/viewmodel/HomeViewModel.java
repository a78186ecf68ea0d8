/*
 * Drives the home screen's data. It loads the user profile, the list of stationed hospitals, an
 * app-update check and statistics through MainHttp, and publishes each result through its own
 * LiveData for the view to observe. A successful getUserInfo binds the push account, saves the
 * user, tags crash reports and then calls getHospListAndCheckApp, while a failed one clears the
 * session. Logout clears the same session and user state and unbinds the push account. Download
 * and install logging share a download ID held in BaseSingleUser: saveDownLog stores it, and
 * saveInstallLog reports it and then clears it.
 */
package com.ellazo.zd.ui.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.ralvefen.lib.netserver.call.HttpCallback;
import com.ellazo.push.XGPushUtils;
import com.ellazo.zd.MyApp;
import com.ellazo.zd.app.AppConfig;
import com.ellazo.zd.app.BaseViewModel;
import com.ellazo.zd.base.BaseSingleUser;
import com.ellazo.zd.base.LongSession;
import com.ellazo.zd.net.bean.response.AppVersion;
import com.ellazo.zd.net.bean.response.BaseResponse;
import com.ellazo.zd.net.bean.response.NoneResponse;
import com.ellazo.zd.net.bean.response.StatisticsResponse;
import com.ellazo.zd.net.bean.response.UserInfoResponse;
import com.ellazo.zd.net.bean.response.ZdHospitalResponse;
import com.ellazo.zd.net.http.MainHttp;
import com.ellazo.zd.net.http.ResultCallBack;
import com.ellazo.zd.utils.CrashUtils;
import com.ellazo.zd.utils.ListUtils;
import com.tencent.android.tpush.XGIOperateCallback;

import java.util.List;

import timber.log.Timber;

public class HomeViewModel extends BaseViewModel {

    /**
     * Hospital list, posted after any entry matching the stored hospital ID has been flagged as
     * selected.
     */
    private final MutableLiveData<List<ZdHospitalResponse>> mHospitalList = new MutableLiveData<>();
    /**
     * Set to false when the user has no stored hospital or the stored one is absent from the
     * fetched list; this class never sets it to true.
     */
    private final MutableLiveData<Boolean> mSelectCurHosp = new MutableLiveData<>();
    /**
     * Receives only versions whose code is greater than the installed one.
     */
    private final MutableLiveData<AppVersion> mAppVersionLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> mDownloadIdLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> mToastLiveData = new MutableLiveData<>();
    /**
     * Logout reason code: 1 after a successful logout call, 2 after a failed one, 3 when loading
     * the user profile fails.
     */
    private final MutableLiveData<Integer> mLogoutData = new MutableLiveData<>();
    private final MutableLiveData<StatisticsResponse> mStatisticsData = new MutableLiveData<>();


    /**
     * 获取用户信息，失败时清除登录状态
     */
    public void getUserInfo() {
        // Push binding reads the ID straight from the response, while the stored push token it
        // later checks is read asynchronously on another thread.
        MainHttp.get().getUseInfo(new ResultCallBack<BaseResponse<UserInfoResponse>>() {
            @Override
            public void onSucceed(BaseResponse<UserInfoResponse> response) {
                //绑定推送账号
                bindXgAccount(response.getData().getId());
                //保存用户信息
                BaseSingleUser.getInstance().saveUserResponse(response.getData());
                //设置bugly用户信息
                CrashUtils.setBugly(response.getData());
                //获取医院列表以及检测更新信息
                getHospListAndCheckApp();
            }

            @Override
            public void onError(String message) {
                // Any error, including a network failure, is treated as a lost login: the
                // long-lived session and cached user are wiped and the view gets code 3.
                LongSession.get().clear();
                BaseSingleUser.getInstance().clear();
                mLogoutData.setValue(3);
            }
        });
    }

    /**
     * 腾讯推送的账号绑定，账号为用户ID
     * 绑定成功后，若还没有推送token则注册信鸽
     *
     * @param userId UID
     */
    private void bindXgAccount(final String userId) {
        // Binding runs on the disk I/O executor instead of the caller's thread.
        MyApp.getAppExecutors().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                XGPushUtils.upsertAccounts(MyApp.instance(), userId, new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object o, int i) {
                        LogUtils.d("腾讯推送账号绑定成功", o, i, BaseSingleUser.getInstance().getPushToken());
                        // Registration runs only when no push token is stored yet, so a device
                        // that already has one skips it on later logins.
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

    /**
     * 注册信鸽推送
     */
    private void initPush() {
        XGPushUtils.init(MyApp.instance(), AppConfig.isDebug(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object o, int i) {
                LogUtils.d("启动腾讯推送初始化成功 : ", o, i);
                // The success payload is cast to String and stored as the push token, which later
                // bindXgAccount calls check.
                BaseSingleUser.getInstance().setPushToken((String) o);
            }

            @Override
            public void onFail(Object o, int i, String s) {
                Timber.d("启动腾讯推送初始化失败: %s, %s  %s ", o, i, s);
            }
        });
    }

    /**
     * Both requests are sent right away without waiting on each other, and their results arrive on
     * separate LiveData.
     */
    public void getHospListAndCheckApp() {
        getZdHisList();
        checkAppVersion(false);
    }

    /**
     * 获取驻点医院列表
     */
    public void getZdHisList() {
        MainHttp.get().getZdHospitalList(new ResultCallBack<BaseResponse<List<ZdHospitalResponse>>>() {
            @Override
            public void onSucceed(BaseResponse<List<ZdHospitalResponse>> response) {
                // A null or empty list posts a failure message and leaves mHospitalList unchanged.
                if (ListUtils.isEmpty(response.getData())) {
                    setFailedMessage("暂无驻点医院");
                } else {
                    List<ZdHospitalResponse> data = response.getData();
                    if (TextUtils.isEmpty(BaseSingleUser.getInstance().getHospitalId())) {
                        //未选过医院
                        mHospitalList.setValue(data);
                        mSelectCurHosp.setValue(false);

                    } else {
                        //选过医院，把已选医院高亮
                        boolean select = false;
                        // Every entry whose ID equals the stored ID is flagged, so duplicate IDs
                        // would all be highlighted. Example: stored ID "5" and list IDs "3","5":
                        // the second entry is flagged, select becomes true and mSelectCurHosp is
                        // not set.
                        for (ZdHospitalResponse response1 : data) {
                            if (TextUtils.equals(response1.getId(), BaseSingleUser.getInstance().getHospitalId())) {
                                response1.setHasSelect(true);
                                select = true;
                            }
                        }
                        mHospitalList.setValue(data);
                        //已选医院不在列表中时才通知
                        if (!select) {
                            mSelectCurHosp.setValue(false);
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {
                setFailedMessage(message);
            }
        });
    }

    /**
     * When the server's version code is null or not greater than AppConfig.getVersionCode(),
     * nothing is posted. Example: server 12, installed 11, so the version is posted; server 11, so
     * nothing happens. The click flag only matters on the error path.
     */
    public void checkAppVersion(final boolean click) {
        MainHttp.get().checkVersion(new ResultCallBack<BaseResponse<AppVersion>>() {
            @Override
            public void onSucceed(BaseResponse<AppVersion> response) {
                if (response.getData().getVersionCode() != null &&
                        response.getData().getVersionCode() > AppConfig.getVersionCode()) {
                    mAppVersionLiveData.setValue(response.getData());
                }
            }

            @Override
            public void onError(String message) {
                // Install logging and the manual-check toast run only when the version request
                // fails.
                saveInstallLog(click);
            }
        });

    }

    /**
     * 有下载ID时上报安装记录
     *
     * @param click 是否手动检查更新，是则提示已是最新版本
     */
    private void saveInstallLog(boolean click) {
        String downloadId = BaseSingleUser.getInstance().getDownloadId();
        // With no stored download ID no report is sent, but the toast below is still posted when
        // click is true.
        if (!TextUtils.isEmpty(downloadId)) {
            MainHttp.get().saveInstallLog(downloadId, new HttpCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject jsonData) {
                    // The ID is cleared on the main thread, and only after the server accepts the
                    // report; on failure it stays stored and is sent again the next time this
                    // method runs.
                    MyApp.getAppExecutors().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            BaseSingleUser.getInstance().setDownloadId("");
                        }
                    });
                }

                @Override
                public void onFail(Exception e) {

                }
            });
        }
        if (click) {
            mToastLiveData.setValue("已是最新版本");
        }
    }

    /**
     * 上报下载记录，没有下载ID时保存返回的下载ID
     * @param download
     * @param storeId
     */
    public void saveDownLog(final String download, String storeId) {
        // The reply is read as raw JSON; download is the stored download ID and may be empty.
        MainHttp.get().saveDownLog(download, storeId, new HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonData) {
                Timber.d("onSuccess: %s ", jsonData);
                // A new ID is stored only when the call was made without one and the reply code
                // equals CODE_SUCCESS; otherwise the stored ID is left as it is.
                if (jsonData != null && jsonData.getInteger("code") == ResultCallBack.CODE_SUCCESS && TextUtils.isEmpty(download)) {
                    final String dataId = jsonData.getString("data");
                    // LiveData.setValue must run on the main thread, so storing and publishing the
                    // ID are posted there together.
                    MyApp.getAppExecutors().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            BaseSingleUser.getInstance().setDownloadId(dataId);
                            mDownloadIdLiveData.setValue(dataId);
                        }
                    });
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    public void logout() {
        // Both outcomes clear the local session and user state and unbind push; only the code
        // posted to mLogoutData differs, so the view can tell a confirmed logout from a local-only
        // one.
        MainHttp.get().logout(new ResultCallBack<BaseResponse<NoneResponse>>() {
            @Override
            public void onSucceed(BaseResponse<NoneResponse> response) {
                LongSession.get().clear();
                BaseSingleUser.getInstance().clear();
                mLogoutData.setValue(1);
                unregisterPush();
            }

            @Override
            public void onError(String message) {
                LongSession.get().clear();
                BaseSingleUser.getInstance().clear();
                mLogoutData.setValue(2);
                unregisterPush();
            }
        });
    }

    private void unregisterPush() {
        // Unbinding uses the same disk I/O executor as binding, off the calling thread.
        MyApp.getAppExecutors().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                XGPushUtils.clearAccounts(MyApp.instance(), new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object o, int i) {
                        LogUtils.d("腾讯推送账号解绑成功", o, i);
                    }

                    @Override
                    public void onFail(Object o, int i, String s) {
                        LogUtils.e("腾讯推送账号解绑失败", o, i, s);
                    }
                });
            }
        });
    }

    /**
     * 获取统计数据，无医院数据时全部置0
     */
    public void getStatistics() {
        MainHttp.get().getStatistics(new ResultCallBack<BaseResponse<StatisticsResponse>>() {
            @Override
            public void onSucceed(BaseResponse<StatisticsResponse> response) {
                mStatisticsData.setValue(response.getData());
            }

            @Override
            public void onError(String message) {
                // Only this exact message is treated as an empty state. It yields a response with
                // all twelve counters set to "0", so the view shows zeros instead of an error; any
                // other message goes to setFailedMessage.
                if (TextUtils.equals("暂无医院数据", message)) {
                    StatisticsResponse statisticsResponse = new StatisticsResponse();
                    statisticsResponse.setTotalWomenCount("0");
                    statisticsResponse.setTotalDevCount("0");
                    statisticsResponse.setTotalLeaseCount("0");
                    statisticsResponse.setTotalWomenOnline("0");
                    statisticsResponse.setMonthWomenCount("0");
                    statisticsResponse.setMonthLeasedCount("0");
                    statisticsResponse.setMonthWomenOrder("0");
                    statisticsResponse.setMonthWomenRefund("0");
                    statisticsResponse.setTodayWomenCount("0");
                    statisticsResponse.setTodayLeasedCount("0");
                    statisticsResponse.setTodayWomenOrder("0");
                    statisticsResponse.setTodayWomenRefund("0");
                    mStatisticsData.setValue(statisticsResponse);
                } else {
                    setFailedMessage(message);
                }
            }
        });
    }


    /**
     * The getters expose the mutable fields only as read-only LiveData, so only this class posts
     * values.
     */
    public LiveData<AppVersion> getAppVersionLiveData() {
        return mAppVersionLiveData;
    }

    public LiveData<String> getDownloadIdLiveData() {
        return mDownloadIdLiveData;
    }

    public LiveData<String> getToastLiveData() {
        return mToastLiveData;
    }

    public LiveData<List<ZdHospitalResponse>> getHospitalList() {
        return mHospitalList;
    }

    public LiveData<Boolean> getSelectCurHosp() {
        return mSelectCurHosp;
    }

    public LiveData<Integer> getLogoutData() {
        return mLogoutData;
    }

    public LiveData<StatisticsResponse> getStatisticsData() {
        return mStatisticsData;
    }

}
