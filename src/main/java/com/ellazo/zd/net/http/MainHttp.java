/*
 * Builds the form parameters for each of the app's server calls and posts them through the shared
 * HttpManager, passing each reply to the caller's callback. Nearly every request starts from
 * tokenParam(), which puts the session token from LongSession in a fresh map; the method then adds
 * its own fields and hands the map to postForm. postForm checks connectivity first and fails the
 * callback at once with a ConnectException when offline. Many calls also read the current hospital
 * id from BaseSingleUser, and several reject the call through back.onError before any network work
 * when that id is empty. Image upload alone goes straight to HttpManager.upFileProgress.
 */
package com.ellazo.zd.net.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.NetworkUtils;
import com.ralvefen.lib.netserver.call.HttpCallback;
import com.ralvefen.lib.netserver.http.HttpManager;
import com.ralvefen.lib.netserver.http.file.FileUpModel;
import com.ellazo.zd.app.AppConfig;
import com.ellazo.zd.base.BaseSingleUser;
import com.ellazo.zd.base.LongSession;
import com.ellazo.zd.net.ApiUrl;
import com.ellazo.zd.net.bean.response.AppVersion;
import com.ellazo.zd.net.bean.response.BaseResponse;
import com.ellazo.zd.net.bean.response.DevInfoResponse;
import com.ellazo.zd.net.bean.response.DevicePageResponse;
import com.ellazo.zd.net.bean.response.DocResponse;
import com.ellazo.zd.net.bean.response.FhrNumResponse;
import com.ellazo.zd.net.bean.response.FhrPageResponse;
import com.ellazo.zd.net.bean.response.HisRecordResponse;
import com.ellazo.zd.net.bean.response.ImageUploadResponse;
import com.ellazo.zd.net.bean.response.LeaseDetailResponse;
import com.ellazo.zd.net.bean.response.LeaseListResponse;
import com.ellazo.zd.net.bean.response.LeaseTypeDetailResponse;
import com.ellazo.zd.net.bean.response.LeaseTypeResponse;
import com.ellazo.zd.net.bean.response.LoginResponse;
import com.ellazo.zd.net.bean.response.MonitorFullDataResponse;
import com.ellazo.zd.net.bean.response.NewCreateResponse;
import com.ellazo.zd.net.bean.response.NewDataResponse;
import com.ellazo.zd.net.bean.response.NewLeaseResponse;
import com.ellazo.zd.net.bean.response.NoneResponse;
import com.ellazo.zd.net.bean.response.PregnantMonitorResponse;
import com.ellazo.zd.net.bean.response.PregnantResponse;
import com.ellazo.zd.net.bean.response.QuitLeaseDetailResponse;
import com.ellazo.zd.net.bean.response.StatisticsResponse;
import com.ellazo.zd.net.bean.response.UrgencyListResponse;
import com.ellazo.zd.net.bean.response.UserInfoResponse;
import com.ellazo.zd.net.bean.response.WomenPageResponse;
import com.ellazo.zd.net.bean.response.WomenResponse;
import com.ellazo.zd.net.bean.response.ZdHospitalResponse;
import com.ellazo.zd.utils.DeviceUtils;

import java.net.ConnectException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * A single shared instance, reached through get(), holds no fields, so every request gets its
 * parameters from its arguments and from session singletons at the moment it is called.
 */
public class MainHttp {
    /**
     * The instance is created when Holder is first loaded, which happens on the first get() call.
     * JVM class initialisation runs once, so concurrent callers all receive the same object
     * without explicit locking.
     */
    private static class Holder {
        private static final MainHttp INSTANCE = new MainHttp();
    }

    public static MainHttp get() {
        return Holder.INSTANCE;
    }

    /**
     * Login posts without a token because none exists yet. The device description comes from
     * DeviceUtils.getJson(), and the map is sized for its three entries.
     */
    public void login(String account, String pwd, ResultCallBack<BaseResponse<LoginResponse>> back) {
        Map<String, String> map = new HashMap<>(3);
        map.put("account", account);
        map.put("pwd", pwd);
        map.put("devInfo", DeviceUtils.getJson());
        postForm(ApiUrl.LOGIN_URL, map, back);
    }

    /**
     * 上传数据
     *
     * @param data
     * @param <T>
     */
    private <T> void postForm(String url, Map<String, String> data, HttpCallback<T> back) {
        // When the device is offline, the callback's onFail receives a new ConnectException from
        // this thread and HttpManager is never called. Callers must therefore be ready for a
        // synchronous failure inside the request method.
        if (!NetworkUtils.isConnected()) {
            back.onFail(new ConnectException());
            return;
        }
        HttpManager.postForm(url, data, back);
    }

    /**
     * This overload takes the token explicitly instead of reading it from LongSession. It can
     * query the profile for a token that is not yet stored in the session.
     */
    public void getUseInfo(String token, ResultCallBack<BaseResponse<UserInfoResponse>> back) {
        Map<String, String> map = new HashMap<>(1);
        map.put("token", token);
        postForm(ApiUrl.MY_INFO_URL, map, back);
    }

    /**
     * Same endpoint as the overload above, but the token is whatever LongSession currently holds.
     */
    public void getUseInfo(ResultCallBack<BaseResponse<UserInfoResponse>> back) {
        Map<String, String> map = tokenParam();
        postForm(ApiUrl.MY_INFO_URL, map, back);
    }

    /**
     * Each call returns a new HashMap, so callers can add or remove keys without affecting other
     * requests. The token is read from LongSession at call time, which means a request built after
     * logout or re-login carries the then-current value.
     */
    public Map<String, String> tokenParam() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LongSession.get().getToken());
        return map;
    }

    /**
     * Logout sends only the token. Clearing local session data is left to whoever handles the
     * callback.
     */
    public void logout(ResultCallBack<BaseResponse<NoneResponse>> back) {
        postForm(ApiUrl.LOGOUT_URL, tokenParam(), back);
    }

    /**
     * All three password fields go to the server unchanged. No local comparison of newPwd and
     * againPwd is made here.
     */
    public void editPwd(String oldPwd, String newPwd, String againPwd, ResultCallBack<BaseResponse<NoneResponse>> back) {
        Map<String, String> map = tokenParam();
        map.put("oldPwd", oldPwd);
        map.put("newPwd", newPwd);
        map.put("againPwd", againPwd);
        postForm(ApiUrl.EDIT_PWD, map, back);
    }

    public void getStatistics(ResultCallBack<BaseResponse<StatisticsResponse>> back) {
        // Without a hospital id the request is not sent, and the caller gets onError with a fixed
        // message instead of a server reply.
        if (TextUtils.isEmpty(BaseSingleUser.getInstance().getHospitalId())) {
            back.onError("暂无医院数据");
            return;
        }
        Map<String, String> map = tokenParam();
        map.put("hisId", BaseSingleUser.getInstance().getHospitalId());
        postForm(ApiUrl.GE_STATISTICS, map, back);
    }

    //住点用户列表
    public void getZdWomenPageList(int offset, int limit, String leaseStatus, String name, String serialNo, ResultCallBack<BaseResponse<WomenPageResponse>> back) {
        // Like getStatistics, an empty hospital id ends the call with onError. The paging values
        // are sent as decimal strings: offset 20 and limit 10 become "20" and "10".
        if (TextUtils.isEmpty(BaseSingleUser.getInstance().getHospitalId())) {
            back.onError("暂未无医院");
            return;
        }
        Map<String, String> map = tokenParam();
        map.put("offset", String.valueOf(offset));
        map.put("limit", String.valueOf(limit));
        map.put("leaseStatus", leaseStatus);
        map.put("name", name);
        map.put("serialNo", serialNo);
        map.put("hisId", BaseSingleUser.getInstance().getHospitalId());
        // Only the hospital id is logged. The token in the map is not written out.
        Timber.d("getZdWomenPageList: %s ", BaseSingleUser.getInstance().getHospitalId());
        postForm(ApiUrl.ZD_WOMEN_LIST, map, back);
    }

    //所属医院列表
    public void getZdHospitalList(ResultCallBack<BaseResponse<List<ZdHospitalResponse>>> back) {
        Map<String, String> map = tokenParam();
        postForm(ApiUrl.ZD_HIS_LIST, map, back);
    }

    //所属医生列表
    public void getDocList(ResultCallBack<BaseResponse<List<DocResponse>>> back) {
        // No hospital-id check here, so an empty id is sent as is.
        Map<String, String> map = tokenParam();
        map.put("hisId", BaseSingleUser.getInstance().getHospitalId());
        postForm(ApiUrl.ZD_DOC_LIST, map, back);
    }

    //快速新增用户
    public void addQuick(String name, String tel, String dueDate, String hisId, String doctorId, ResultCallBack<BaseResponse<String>> back) {
        // The hospital and doctor come from the arguments, not from the session, so the caller
        // chooses which hospital the new user belongs to.
        Map<String, String> map = tokenParam();
        map.put("name", name);
        map.put("tel", tel);
        map.put("dueDate", dueDate);
        map.put("hisId", hisId);
        map.put("doctorId", doctorId);
        postForm(ApiUrl.ADD_QUICK, map, back);
    }

    //编辑住点用户 userId
    public void editWomen(WomenResponse response, ResultCallBack<BaseResponse<NoneResponse>> back) {
        Map<String, String> map = tokenParam();
        // Every String field of the WomenResponse is copied as is, including nulls. The user is
        // identified to the server by the womanId value under the key womenUserId.
        map.put("womenUserId", response.getWomanId());
        map.put("account", response.getAccount());
        map.put("name", response.getName());
        map.put("tel", response.getTel());
        map.put("hisId", response.getHisId());
        map.put("doctorId", response.getDoctorId());
        map.put("age", response.getAge());
        map.put("hStatus", response.getHstatus());
        map.put("dueDate", response.getDueDate());
        map.put("idCard", response.getIdCard());
        map.put("regYunZhou", response.getRegYunZhou());
        // The three count fields are boxed and optional: a key is added only when its value is
        // non-null. String.valueOf turns a value such as 2 into "2".
        if (null != response.getYunci()) {
            map.put("yunci", String.valueOf(response.getYunci()));
        }
        if (null != response.getChanci()) {
            map.put("chanci", String.valueOf(response.getChanci()));
        }
        if (null != response.getFetusNum()) {
            map.put("fetusNum", String.valueOf(response.getFetusNum()));
        }
        postForm(ApiUrl.EDIT_WOMEN, map, back);
    }

    //查看用户信息
    public void getZdWomenInfo(String id, ResultCallBack<BaseResponse<WomenResponse>> back) {
        Map<String, String> map = tokenParam();
        map.put("id", id);
        postForm(ApiUrl.VIEW_ZD_WOMEN, map, back);
    }

    //查看紧急联系人
    public void getUrgencyContacts(String relId, ResultCallBack<BaseResponse<List<UrgencyListResponse>>> back) {
        Map<String, String> map = tokenParam();
        map.put("relId", relId);
        postForm(ApiUrl.GET_U_CONTACTS, map, back);
    }

    //新增或编辑紧急联系人
    public void addUrgencyContacts(String relId, String id, String relType, String name, String tel, ResultCallBack<BaseResponse<NoneResponse>> back) {
        Map<String, String> map = tokenParam();
        // The choice of endpoint depends on relId. A non-empty relId posts a new contact linked to
        // that relId to the add endpoint. An empty or null relId posts to the edit endpoint,
        // identifying the existing contact by id. Each request carries only one of the two
        // identifiers.
        if (!TextUtils.isEmpty(relId)) {
            map.put("relId", relId);
            map.put("relType", relType);
            map.put("name", name);
            map.put("tel", tel);
            postForm(ApiUrl.ADD_U_CONTACTS, map, back);
        } else {
            map.put("id", id);
            map.put("relType", relType);
            map.put("name", name);
            map.put("tel", tel);
            postForm(ApiUrl.EDIT_U_CONTACTS, map, back);
        }
    }

    //查看随访记录
    public void getHisRecord(String womanId, int offset, int limit, ResultCallBack<BaseResponse<HisRecordResponse>> back) {
        // Paging follows the offset/limit convention used throughout, with both ints converted to
        // decimal strings.
        Map<String, String> map = tokenParam();
        map.put("womanId", womanId);
        map.put("offset", String.valueOf(offset));
        map.put("limit", String.valueOf(limit));
        postForm(ApiUrl.GET_HIS_RECORD, map, back);
    }

    //新增用户随访记录
    public void addWomenHisRecord(String womanId, String healthLog, String fetalLog, String picUrl, ResultCallBack<BaseResponse<NoneResponse>> back) {
        Map<String, String> map = tokenParam();
        map.put("womanId", womanId);
        // The two free-text logs are percent-encoded with URLEncoder's single-argument form before
        // being placed in the form. Neither may be null, since encode dereferences its argument.
        map.put("healthLog", URLEncoder.encode(healthLog));
        map.put("fetalLog", URLEncoder.encode(fetalLog));
        map.put("picUrl", picUrl);
        postForm(ApiUrl.ADD_WOMEN_HIS_RECORD, map, back);
    }

    //Image upload
    public void uploadImage(List<FileUpModel> list, UploadCallBack<ImageUploadResponse> back) {
        Map<String, String> map = tokenParam();
        // Upload calls HttpManager directly instead of postForm, so the offline pre-check above
        // does not apply. Progress and the result are reported through the UploadCallBack, and the
        // only form field is the token.
        HttpManager.upFileProgress(ApiUrl.UPLOAD_IMAGE, map, list, back);
    }

    //住点租赁套餐
    public void getZlTypeList(ResultCallBack<BaseResponse<List<LeaseTypeResponse>>> back) {
        Map<String, String> map = tokenParam();
        map.put("hisId", BaseSingleUser.getInstance().getHospitalId());
        postForm(ApiUrl.ZL_TYPE_LIST, map, back);
    }

    //租赁套餐详情
    public void getZlTypeDetail(String packTypeId, ResultCallBack<BaseResponse<List<LeaseTypeDetailResponse>>> back) {
        Map<String, String> map = tokenParam();
        map.put("hisId", BaseSingleUser.getInstance().getHospitalId());
        map.put("packTypeId", packTypeId);
        postForm(ApiUrl.ZL_TYPE_DETAIL, map, back);
    }

    //提交支付订单与完成支付订单
    public void submitOrder(String packId, String payType, String womenUserId, String leaseNo, String packTypeId, ResultCallBack<BaseResponse<String>> back) {
        Map<String, String> map = tokenParam();
        map.put("packId", packId);
        map.put("payType", payType);
        map.put("womenUserId", womenUserId);
        map.put("packTypeId", packTypeId);
        // The hospital comes from the session, not from an argument.
        map.put("hisId", BaseSingleUser.getInstance().getHospitalId());
        // leaseNo is added only when both leaseNo and packTypeId are non-empty. For example,
        // leaseNo "A1" with an empty packTypeId sends no leaseNo key. packTypeId itself is sent in
        // every case.
        if (!TextUtils.isEmpty(leaseNo) && !TextUtils.isEmpty(packTypeId)) {
            map.put("leaseNo", leaseNo);
        }
        postForm(ApiUrl.SUBMIT_ORDER, map, back);
    }

    //取消租赁订单
    public void cancelOrder(String orderId, String orderRemark, ResultCallBack<BaseResponse<NoneResponse>> back) {
        Map<String, String> map = tokenParam();
        map.put("orderId", orderId);
        // The cancel remark is percent-encoded like the other free-text fields and must not be
        // null.
        map.put("orderRemark", URLEncoder.encode(orderRemark));
        postForm(ApiUrl.CANCEL_ORDER, map, back);
    }

    //停止租赁
    public void stopLease(String leaseId, String stopDesc, ResultCallBack<BaseResponse<NoneResponse>> back) {
        Map<String, String> map = tokenParam();
        map.put("leaseId", leaseId);
        // The stop reason is percent-encoded before sending and must not be null.
        map.put("stopDesc", URLEncoder.encode(stopDesc));
        postForm(ApiUrl.STOP_LEASE, map, back);
    }

    //订单租赁列表
    public void getSalList(String status, int offset, int limit, String leaseNo, String womenName, String serialNo, String devNo, String createStartTime, String createEndTime, ResultCallBack<BaseResponse<LeaseListResponse>> back) {
        Map<String, String> map = tokenParam();
        if (null == BaseSingleUser.getInstance().getUserResponse()) {
            return;
        }
        // The salesman filter is the logged-in user's own id, so the list covers only that user's
        // orders. An empty id or an empty hospital id ends the call with onError before any
        // request.
        String id = BaseSingleUser.getInstance().getUserResponse().getId();
        if (TextUtils.isEmpty(id)) {
            back.onError("暂无数据，点击刷新");
            return;
        }
        if (TextUtils.isEmpty(BaseSingleUser.getInstance().getHospitalId())) {
            back.onError("暂无数据，点击刷新");
            return;
        }
        map.put("salesmanId", id);
        // status is optional and omitted when empty. The search fields below are put even when
        // null or empty.
        if (!TextUtils.isEmpty(status)) {
            map.put("status", status);
        }
        map.put("offset", String.valueOf(offset));
        map.put("limit", String.valueOf(limit));
        map.put("hisId", BaseSingleUser.getInstance().getHospitalId());
        map.put("leaseNo", leaseNo);
        map.put("womenName", womenName);
        map.put("serialNo", serialNo);
        map.put("devNo", devNo);
        map.put("createStartTime", createStartTime);
        map.put("createEndTime", createEndTime);
        postForm(ApiUrl.GET_SAL_LIST, map, back);
    }

    //租赁单详情
    public void getLeaseDetail(String leaseNo, ResultCallBack<BaseResponse<LeaseDetailResponse>> back) {
        Map<String, String> map = tokenParam();
        map.put("leaseNo", leaseNo);
        postForm(ApiUrl.GET_LEASE_DETAIL, map, back);
    }

    //获取退租退款单详情
    public void getQuitLeaseDetail(String leaseNo, ResultCallBack<BaseResponse<QuitLeaseDetailResponse>> back) {
        Map<String, String> map = tokenParam();
        map.put("leaseNo", leaseNo);
        postForm(ApiUrl.GET_QUIT_LEASE_DETAIL, map, back);
    }

    //退租退款单提交退款
    public void submitQuitLease(String leaseId, String refType, String refDesc, String pzPicUrl, String deductMoney, String refMoney, ResultCallBack<BaseResponse<NoneResponse>> back) {
        Map<String, String> map = tokenParam();
        map.put("leaseId", leaseId);
        map.put("refType", refType);
        // The refund description is percent-encoded, and the voucher picture URL is sent only when
        // present.
        map.put("refDesc", URLEncoder.encode(refDesc));
        if (!TextUtils.isEmpty(pzPicUrl)) {
            map.put("pzPicUrl", pzPicUrl);
        }
        map.put("deductMoney", deductMoney);
        map.put("refMoney", refMoney);
        // 日志中不输出 token
        Map<String, String> logMap = new HashMap<>(map);
        // The log gets a copy of the map. Removing the token from the copy keeps it out of the
        // debug output while the original map, which still holds the token, is the one posted.
        logMap.remove("token");
        Timber.d("submitQuitLease: %s ", logMap.toString());
        postForm(ApiUrl.SUBMIT_QUIT_LEASE, map, back);
    }

    //设备编号获取设备信息
    public void getDevInfo(String devNo, ResultCallBack<BaseResponse<List<DevInfoResponse>>> back) {
        Map<String, String> map = tokenParam();
        map.put("devNo", devNo);
        // The device is looked up by its number within the session's hospital. The reply is a
        // list.
        map.put("hisId", BaseSingleUser.getInstance().getHospitalId());
        postForm(ApiUrl.GET_DEV_INFO, map, back);
    }

    //绑定设备
    public void bindDev(String leaseNo, String devNo, String womenUserId, ResultCallBack<BaseResponse<String>> back) {
        Map<String, String> map = tokenParam();
        // Binding ties the device number to the lease and the user. No hospital id is sent.
        map.put("leaseNo", leaseNo);
        map.put("devNo", devNo);
        map.put("womenUserId", womenUserId);
        postForm(ApiUrl.BIND_DEV, map, back);
    }

    //更换设备
    public void changeDev(String leaseNo, String devNo, String womenUserId, String currentDevNo, String remark, ResultCallBack<BaseResponse<String>> back) {
        Map<String, String> map = tokenParam();
        map.put("leaseNo", leaseNo);
        map.put("devNo", devNo);
        map.put("womenUserId", womenUserId);
        map.put("currentDevNo", currentDevNo);
        // Only the remark is percent-encoded. Both the new devNo and the currentDevNo being
        // replaced are sent as given.
        map.put("remark", URLEncoder.encode(remark));
        postForm(ApiUrl.REPLACE_DEV, map, back);
    }

    //获取设备列表
    public void getDevList(int status, int offset, int limit, String devNo, ResultCallBack<BaseResponse<DevicePageResponse>> back) {
        Map<String, String> map = tokenParam();
        map.put("hisId", BaseSingleUser.getInstance().getHospitalId());
        map.put("offset", String.valueOf(offset));
        map.put("limit", String.valueOf(limit));
        // The device-number filter goes under the key "DevNo" and only when non-empty.
        if (!TextUtils.isEmpty(devNo)) {
            map.put("DevNo", devNo);
        }
        // A status of -1 or lower sends no status filter; 0 and above is sent. For example, -1
        // lists devices of every status, while 2 sends "2".
        if (status > -1) {
            map.put("status", String.valueOf(status));
        }
        postForm(ApiUrl.DEV_LIST, map, back);
    }

    //新增数据列表
    public void getNewData(int offset, int limit, String createTimeMonth, String createTimeDay, ResultCallBack<BaseResponse<NewDataResponse>> back) {
        if (TextUtils.isEmpty(BaseSingleUser.getInstance().getHospitalId())) {
            back.onError("暂无数据，点击刷新");
            return;
        }
        Map<String, String> map = tokenParam();
        map.put("offset", String.valueOf(offset));
        map.put("limit", String.valueOf(limit));
        // Only one date filter is sent. The month is used only when it is non-empty and the day is
        // empty; otherwise the day is sent, even if it is empty. For example, month "2" with day
        // "" sends createTimeMonth, while month "2" with day "5" sends only createTimeDay.
        if (!TextUtils.isEmpty(createTimeMonth) && TextUtils.isEmpty(createTimeDay)) {
            map.put("createTimeMonth", createTimeMonth);
        } else {
            map.put("createTimeDay", createTimeDay);
        }
        map.put("hisId", BaseSingleUser.getInstance().getHospitalId());
        postForm(ApiUrl.GET_NEW_DATA_LIST, map, back);
    }

    //新增租赁列表
    public void getNewLease(int offset, int limit, int status, String createTimeMonth, String createTimeDay, ResultCallBack<BaseResponse<NewLeaseResponse>> back) {
        if (TextUtils.isEmpty(BaseSingleUser.getInstance().getHospitalId())) {
            back.onError("暂无数据，点击刷新");
            return;
        }
        // Unlike getNewData, both date filters and the status are put every time, even when empty.
        Map<String, String> map = tokenParam();
        map.put("offset", String.valueOf(offset));
        map.put("limit", String.valueOf(limit));
        map.put("status", String.valueOf(status));
        map.put("createTimeMonth", createTimeMonth);
        map.put("createTimeDay", createTimeDay);
        map.put("hisId", BaseSingleUser.getInstance().getHospitalId());
        postForm(ApiUrl.GET_NEW_LEASE_LIST, map, back);
    }

    //新增用户
    public void getNewCreate(int offset, int limit, String createTimeMonth, String createTimeDay, ResultCallBack<BaseResponse<NewCreateResponse>> back) {
        if (TextUtils.isEmpty(BaseSingleUser.getInstance().getHospitalId())) {
            back.onError("暂无数据，点击刷新");
            return;
        }
        // Same parameters as getNewReturn; only the endpoint differs, and both parse into
        // NewCreateResponse.
        Map<String, String> map = tokenParam();
        map.put("offset", String.valueOf(offset));
        map.put("limit", String.valueOf(limit));
        map.put("createTimeMonth", createTimeMonth);
        map.put("createTimeDay", createTimeDay);
        map.put("hisId", BaseSingleUser.getInstance().getHospitalId());
        postForm(ApiUrl.GET_WM_ORDER, map, back);
    }

    //新增已退
    public void getNewReturn(int offset, int limit, String createTimeMonth, String createTimeDay, ResultCallBack<BaseResponse<NewCreateResponse>> back) {
        if (TextUtils.isEmpty(BaseSingleUser.getInstance().getHospitalId())) {
            back.onError("暂无数据，点击刷新");
            return;
        }
        Map<String, String> map = tokenParam();
        map.put("offset", String.valueOf(offset));
        map.put("limit", String.valueOf(limit));
        map.put("createTimeMonth", createTimeMonth);
        map.put("createTimeDay", createTimeDay);
        map.put("hisId", BaseSingleUser.getInstance().getHospitalId());
        postForm(ApiUrl.GET_WM_RETURN, map, back);
    }

    //版本更新
    public void checkVersion(ResultCallBack<BaseResponse<AppVersion>> back) {
        Map<String, String> map = tokenParam();
        // The fixed appType, the package name and the installed version code together let the
        // server decide whether a newer build exists for this app.
        map.put("appType", "4");
        map.put("packName", AppConfig.getPackageName());
        map.put("versionCode", String.valueOf(AppConfig.getVersionCode()));
        postForm(ApiUrl.CHECK_VERSION, map, back);
    }

    //下载记录
    public void saveDownLog(String id, String versionId, HttpCallback<JSONObject> back) {
        Map<String, String> map = tokenParam();
        // id is optional and omitted when empty. The device description here is a freshly built
        // DeviceUtils.DevicesInfo serialised with fastjson, not the DeviceUtils.getJson() string
        // that login sends.
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        map.put("versionId", versionId);
        map.put("devInfo", JSON.toJSONString(new DeviceUtils.DevicesInfo()));
        postForm(ApiUrl.SAVE_DOWN_LOG, map, back);
    }

    //安装记录
    public void saveInstallLog(String id, HttpCallback<JSONObject> back) {
        Map<String, String> map = tokenParam();
        // The install record is identified only by id. The reply is parsed as a raw fastjson
        // JSONObject rather than a BaseResponse.
        map.put("id", id);
        postForm(ApiUrl.SAVE_INSTALL_LOG, map, back);
    }


    /**
     * 读取列表
     *
     * @param offset
     * @param limit
     * @param name
     * @param serialNo
     * @param back
     */
    public void getWomenPageList(String offset, String limit, String name, String serialNo, HttpCallback<PregnantResponse> back) {
        Map<String, String> map = tokenParam();
        // offset and limit arrive as strings and are passed through untouched. name is optional,
        // but serialNo is put even when null or empty.
        map.put("offset", offset);
        map.put("limit", limit);
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        map.put("serialNo", serialNo);
        postForm(ApiUrl.GET_WOMEN_PAGE, map, back);
    }

    /**
     * 获取胎监列表
     *
     * @param offset
     * @param limit
     * @param doStatus
     * @param back
     */
    public void getMonitorPage(String offset, String limit, String womanId, String doStatus, String dataNo, String upStartTime, String upEndTime, String dataStatus, ResultCallBack<BaseResponse<PregnantMonitorResponse>> back) {
        Map<String, String> map = tokenParam();
        map.put("offset", offset);
        map.put("limit", limit);
        map.put("womanId", womanId);
        if (!TextUtils.isEmpty(doStatus)) {
            map.put("doStatus", doStatus);
        }
        if (!TextUtils.isEmpty(dataNo)) {
            map.put("dataNo", dataNo);
        }
        if (!TextUtils.isEmpty(upStartTime)) {
            map.put("upStartTime", upStartTime);
        }
        if (!TextUtils.isEmpty(upEndTime)) {
            map.put("upEndTime", upEndTime);
        }
        // A dataStatus filter brings in doStatus: when dataStatus is set and the caller gave no
        // doStatus, doStatus "1" is added. An explicit doStatus is left as given.
        if (!TextUtils.isEmpty(dataStatus)) {
            map.put("dataStatus", dataStatus);
            if (TextUtils.isEmpty(doStatus)) {
                map.put("doStatus", "1");
            }

        }
        // 日志中不输出 token
        Map<String, String> logMap = new HashMap<>(map);
        // As in submitQuitLease, the log gets a token-free copy so the posted map keeps its token.
        logMap.remove("token");
        Timber.d("getMonitorPage: %s ", logMap);
        postForm(ApiUrl.GET_MONITOR_PAGE, map, back);
    }

    /**
     * 监护查看
     *
     * @param id id
     */
    public void getMonitorFullDataV18(String id, ResultCallBack<BaseResponse<MonitorFullDataResponse>> back) {
        Map<String, String> map = tokenParam();
        // The monitoring record is fetched by id alone, with no hospital id.
        map.put("id", id);
        postForm(ApiUrl.FHR_VIEW_MONITOR_V18, map, back);
    }

    /**
     * 获取胎心监护列表(精简版)
     *
     * @param offset         偏移量
     * @param limit          每页所需数量
     * @param name           用户名字 可不传
     * @param serialNo       用户编号 可不传
     * @param uploadStatus   上传状态 小于0时不传
     * @param createTimeDay  创建日期 可不传
     * @param uploadTimeType 按时间段搜索预设值 -1 时改用 uploadStatus 与 createTimeDay
     * @param back
     */
    public void getFhrPage(int offset, int limit, String name, String serialNo, int uploadStatus, String createTimeDay, int uploadTimeType, ResultCallBack<BaseResponse<FhrPageResponse>> back) {
        Map<String, String> map = tokenParam();
        map.put("hisId", BaseSingleUser.getInstance().getHospitalId());
        map.put("offset", String.valueOf(offset));
        map.put("limit", String.valueOf(limit));
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        if (!TextUtils.isEmpty(serialNo)) {
            map.put("serialNo", serialNo);
        }
        // uploadTimeType chooses the filter mode. Values above -1 send only uploadTimeType, and
        // uploadStatus and createTimeDay are ignored. Exactly -1 sends uploadStatus when it is 0
        // or more and createTimeDay when non-empty. Values below -1 send none of the three. For
        // example, 3 sends "3"; -1 with uploadStatus 1 sends uploadStatus "1".
        if (uploadTimeType > -1) {
            map.put("uploadTimeType", String.valueOf(uploadTimeType));
        } else if (uploadTimeType == -1) {
            if (uploadStatus > -1) {
                map.put("uploadStatus", String.valueOf(uploadStatus));
            }
            if (!TextUtils.isEmpty(createTimeDay)) {
                map.put("createTimeDay", createTimeDay);
            }
        }
        postForm(ApiUrl.FHR_SITUATION, map, back);
    }

    //新增胎心监护列表
    public void getFhrPageNew(int offset, int limit, String createTimeMonth, String createTimeDay, ResultCallBack<BaseResponse<FhrPageResponse>> back) {
        if (TextUtils.isEmpty(BaseSingleUser.getInstance().getHospitalId())) {
            back.onError("暂无数据，点击刷新");
            return;
        }
        Map<String, String> map = tokenParam();
        map.put("hisId", BaseSingleUser.getInstance().getHospitalId());
        map.put("offset", String.valueOf(offset));
        map.put("limit", String.valueOf(limit));
        // Unlike getNewData, month and day are independent here: each is sent when non-empty, so
        // both, either or neither may appear.
        if (!TextUtils.isEmpty(createTimeMonth)) {
            map.put("createTimeMonth", createTimeMonth);
        }
        if (!TextUtils.isEmpty(createTimeDay)) {
            map.put("createTimeDay", createTimeDay);
        }
        postForm(ApiUrl.FHR_SITUATION_TODAY, map, back);
    }

    /**
     * 获取胎心监护各类数量
     *
     * @param name          名字
     * @param serialNo      编号
     * @param uploadStatus  上传状态
     * @param createTimeDay 创建日期
     * @param back
     */
    public void getWomenMonitorCountByHisId(String name, String serialNo, int uploadStatus, String createTimeDay, ResultCallBack<BaseResponse<FhrNumResponse>> back) {
        if (TextUtils.isEmpty(BaseSingleUser.getInstance().getHospitalId())) {
            back.onError("暂无数据，点击刷新");
            return;
        }
        Map<String, String> map = tokenParam();
        map.put("hisId", BaseSingleUser.getInstance().getHospitalId());
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        if (!TextUtils.isEmpty(serialNo)) {
            map.put("serialNo", serialNo);
        }
        // The filters follow getFhrPage's -1 mode: uploadStatus goes only when 0 or more, and each
        // text filter only when non-empty. That way the counts match a list queried with the same
        // values.
        if (uploadStatus > -1) {
            map.put("uploadStatus", String.valueOf(uploadStatus));
        }
        if (!TextUtils.isEmpty(createTimeDay)) {
            map.put("createTimeDay", createTimeDay);
        }
        postForm(ApiUrl.FHR_SITUATION_NUM, map, back);
    }
}
