/*
 * Keeps the current user's state in one shared instance. The user info and push token live only in
 * fields, so they last for the process only. The selected hospital, pay type, download id and the
 * three host addresses are read from and written to the "single_user" preferences file on every
 * call. The string getters fall back to an empty string, so callers get "" rather than null when
 * nothing has been stored.
 */
package com.ellazo.zd.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.ellazo.zd.MyApp;
import com.ellazo.zd.net.bean.response.UserInfoResponse;
import com.ellazo.zd.net.bean.response.ZdHospitalResponse;

/**
 * 当前用户的全局数据。
 * 内存：用户信息（每次启动由接口重新获取）、推送 token（每次启动重新注册）。
 * SharedPreferences：已选驻点医院及其支付方式、安装包下载记录 ID、三个主机地址。
 */
public final class BaseSingleUser {

    private static final String FILE_NAME = "single_user";
    private static final String KEY_HOSPITAL_ID = "hospital_id";
    private static final String KEY_ZD_HOSPITAL = "zd_hospital";
    private static final String KEY_PAY_TYPE = "pay_type";
    private static final String KEY_DOWNLOAD_ID = "download_id";
    private static final String KEY_HOST_URL = "host_url";
    private static final String KEY_UPLOAD_HOST_URL = "upload_host_url";
    private static final String KEY_WEB_HOST_URL = "web_host_url";

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and every caller
     * shares the same two fields.
     */
    private static final BaseSingleUser INSTANCE = new BaseSingleUser();

    private UserInfoResponse mUserResponse;
    private String mPushToken;

    private BaseSingleUser() {
    }

    public static BaseSingleUser getInstance() {
        return INSTANCE;
    }

    /**
     * Fetched on each call instead of cached, so MyApp.instance() must already be set before any
     * preference-backed getter or setter runs.
     */
    private SharedPreferences sp() {
        return MyApp.instance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public UserInfoResponse getUserResponse() {
        return mUserResponse;
    }

    public void saveUserResponse(UserInfoResponse userResponse) {
        mUserResponse = userResponse;
    }

    /**
     * 已选驻点医院 ID，未选时为空串
     */
    public String getHospitalId() {
        return sp().getString(KEY_HOSPITAL_ID, "");
    }

    public void setHospitalId(String hospitalId) {
        sp().edit().putString(KEY_HOSPITAL_ID, hospitalId).apply();
    }

    public ZdHospitalResponse getZdHospital() {
        // A null default marks "never stored"; each read parses the stored JSON into a new
        // ZdHospitalResponse object.
        String json = sp().getString(KEY_ZD_HOSPITAL, null);
        return json == null ? null : JSON.parseObject(json, ZdHospitalResponse.class);
    }

    public void setZdHospital(ZdHospitalResponse hospital) {
        // Passing null stores null, which the Android editor treats as removing the key, so a
        // later getZdHospital returns null.
        sp().edit().putString(KEY_ZD_HOSPITAL, hospital == null ? null : JSON.toJSONString(hospital)).apply();
    }

    /**
     * 当前医院的支付方式：0 线上支付，其他为线下支付
     */
    public int getPayType() {
        // The default of 0 means a fresh install, or one after clear(), reports online payment.
        return sp().getInt(KEY_PAY_TYPE, 0);
    }

    public void setPayType(int payType) {
        sp().edit().putInt(KEY_PAY_TYPE, payType).apply();
    }

    public String getPushToken() {
        return mPushToken;
    }

    public void setPushToken(String pushToken) {
        mPushToken = pushToken;
    }

    /**
     * 安装包下载记录 ID，安装后上报完成再清空
     */
    public String getDownloadId() {
        return sp().getString(KEY_DOWNLOAD_ID, "");
    }

    public void setDownloadId(String downloadId) {
        sp().edit().putString(KEY_DOWNLOAD_ID, downloadId).apply();
    }

    /**
     * 接口主机地址，未设置时为空串
     */
    public String getHostUrl() {
        return sp().getString(KEY_HOST_URL, "");
    }

    // 修改地址后应用会立即重启，所以同步写入
    public void setHostUrl(String hostUrl) {
        // commit blocks until the value is on disk, unlike the apply used by the other setters,
        // which writes in the background.
        sp().edit().putString(KEY_HOST_URL, hostUrl).commit();
    }

    public String getUploadHostUrl() {
        return sp().getString(KEY_UPLOAD_HOST_URL, "");
    }

    public void setUploadHostUrl(String uploadHostUrl) {
        sp().edit().putString(KEY_UPLOAD_HOST_URL, uploadHostUrl).commit();
    }

    public String getWebHostUrl() {
        return sp().getString(KEY_WEB_HOST_URL, "");
    }

    public void setWebHostUrl(String webHostUrl) {
        sp().edit().putString(KEY_WEB_HOST_URL, webHostUrl).commit();
    }

    /**
     * 退出登录：清除用户信息与已选医院
     */
    public void clear() {
        // The push token field is left as it is.
        mUserResponse = null;
        // Only the three hospital keys are removed; the download id and all three host addresses
        // survive logout. After this, getPayType reads 0 again and getHospitalId reads "".
        sp().edit().remove(KEY_HOSPITAL_ID).remove(KEY_ZD_HOSPITAL).remove(KEY_PAY_TYPE).apply();
    }
}
