/*
 * Builds every server endpoint address the app calls as a static string. Three host roots are read
 * once from BaseSingleUser during class initialization, and each falls back to a fixed default
 * when its setting is empty. Each endpoint constant is one of those roots plus a fixed path. Java
 * initializes static fields in textual order, so the roots must stay declared above every field
 * that concatenates them. The endpoint strings are fixed when the class loads, so a host change
 * made after ApiUrl is first touched does not reach them. Only the image and feedback helpers read
 * the session token, and they read it at call time.
 */
package com.ellazo.zd.net;

import android.text.TextUtils;

import com.ellazo.zd.base.BaseSingleUser;
import com.ellazo.zd.base.LongSession;

public class ApiUrl {

    /**
     * Runs getBaseUrl when the class is first initialized; reassigning BASE_URL later does not
     * rebuild the endpoint strings already concatenated from it.
     */
    public static String BASE_URL = getBaseUrl();
    public static String UPLOAD_URL = getUploadBaseUrl();
    public static String BASE_WEB_URL = getWebBaseUrl();

    /*H5 页面*/
    //隐私协议
    public static final String APP_PRIVACY = BASE_WEB_URL + "/xy/privacy_zd.html";

    //用户反馈
    public static final String APP_FEEDBACK = BASE_WEB_URL + "/view/h5/feedback.html?token=";

    public static final String VIEW_CHARGE = BASE_WEB_URL + "/view/sfbz/index.html";

    /*登录 退出*/

    public static String LOGIN_URL = BASE_URL + "/ggb/app/login/verifySm";// 登录
    public static String LOGOUT_URL = BASE_URL + "/ggb/app/login/loginOut";// 退出

    //修改密码
    public static String EDIT_PWD = BASE_URL + "/ggb/app/api/ggbHisSalesman/editPwd";
    //我的
    public static String MY_INFO_URL = BASE_URL + "/ggb/app/api/ggbHisSalesman/getByToken";

    /*质电*/
    public static String ZD_WOMEN_LIST = BASE_URL + "/ggb/app/api/ggbWomenUser/getZdWomenPageList";//质电列表
    public static String ZD_HIS_LIST = BASE_URL + "/ggb/app/api/ggbHisInfo/zdHisList";//质电His列表
    public static String ZD_DOC_LIST = BASE_URL + "/ggb/app/api/ggbHisDoctor/listByHis";//医生
    public static String ADD_QUICK = BASE_URL + "/ggb/app/api/ggbWomenUser/addQuick";// 添加孕妇档案
    public static String EDIT_WOMEN = BASE_URL + "/ggb/app/api/ggbWomenUser/editWomen";// 编辑孕妇档案
    public static String VIEW_ZD_WOMEN = BASE_URL + "/ggb/app/api/ggbWomenUser/viewZdWomen";// 查看质电档案
    //紧急联系人
    public static String GET_U_CONTACTS = BASE_URL + "/ggb/app/api/ggbContacts/getListByRId";//获取列表
    public static String ADD_U_CONTACTS = BASE_URL + "/ggb/app/api/ggbContacts/add";//新增
    public static String EDIT_U_CONTACTS = BASE_URL + "/ggb/app/api/ggbContacts/edit";//编辑

    //历史既往史
    public static String GET_HIS_RECORD = BASE_URL + "/ggb/app/api/ggbWomanHisRecord/page";//获取记录
    public static String ADD_WOMEN_HIS_RECORD = BASE_URL + "/ggb/app/api/ggbWomanHisRecord/add";//添加记录


    //影像上传下载
    public static String UPLOAD_IMAGE = UPLOAD_URL + "/ggb/mdfs/api/gfs/upload";
    public static String DOWNLOAD_IMAGE = UPLOAD_URL + "/ggb/mdfs/api/gfs/download";
    public static String DOWNLOAD_IMAGE_SMALL = UPLOAD_URL + "/ggb/mdfs/api/gfs/downloadTh";

    /**
     * Builds the query at call time so the token is the session's current one; for objectId "a1"
     * the result is DOWNLOAD_IMAGE + "?objectId=a1&token=" + token.
     */
    public static String getFullImage(String objectId) {
        return DOWNLOAD_IMAGE + "?objectId=" + objectId + "&token=" + LongSession.get().getToken();
    }

    /**
     * Same construction as getFullImage, but on the downloadTh path.
     */
    public static String getSmallImage(String objectId) {
        return DOWNLOAD_IMAGE_SMALL + "?objectId=" + objectId + "&token=" + LongSession.get().getToken();
    }

    //租赁列表
    public static String ZL_TYPE_LIST = BASE_URL + "/ggb/app/api/ggbPackType/listByHis";//列表
    public static String ZL_TYPE_DETAIL = BASE_URL + "/ggb/app/api/ggbPack/listByPackTypeId";//详情
    //提交工单
    public static String SUBMIT_ORDER = BASE_URL + "/ggb/app/api/ggbOrder/subOrderApply";//提交工单
    public static String CANCEL_ORDER = BASE_URL + "/ggb/app/api/ggbOrder/cancelOrder";//取消工单

    //租赁
    public static String STOP_LEASE = BASE_URL + "/ggb/app/api/ggbLease/stopLease";//停止租赁
    public static String GET_SAL_LIST = BASE_URL + "/ggb/app/api/ggbLease/getPageBySalId";//销售租赁列表
    //仪器归还
    public static String GET_LEASE_DETAIL = BASE_URL + "/ggb/app/api/ggbLease/getLeaseDetail";//仪器归还情况
    public static String GET_QUIT_LEASE_DETAIL = BASE_URL + "/ggb/app/api/ggbLease/getQuitLeaseDetail";//仪器归还情况
    public static String SUBMIT_QUIT_LEASE = BASE_URL + "/ggb/app/api/ggbLease/quitLeaseSub";//仪器归还提交


    /*设备*/
    public static String GET_DEV_INFO = BASE_URL + "/ggb/app/api/ggbDevInfo/getDevInfoByNo";//获取设备信息
    public static String CHECK_DEV = BASE_URL + "/ggb/app/api/ggbDevInfo/checkDevByWomenId";//设备校验
    public static String BIND_DEV = BASE_URL + "/ggb/app/api/ggbDevInfo/bindDev";//绑定
    public static String REPLACE_DEV = BASE_URL + "/ggb/app/api/ggbDevInfo/replaceDev";//换绑
    public static String DEV_LIST = BASE_URL + "/ggb/app/api/ggbDevInfo/devPageByHisId";//设备列表

    /*统计*/
    public static String GET_NEW_DATA_LIST = BASE_URL + "/ggb/app/api/ggbWomenUser/getZdWomenPageListByHisId";//获取新建档案列表
    public static String GET_NEW_LEASE_LIST = BASE_URL + "/ggb/app/api/ggbLease/getLeasePageByHisId";//获取新建租赁列表

    public static String GET_WM_ORDER = BASE_URL + "/ggb/app/api/ggbWomenUser/getPageWomenOrderListByHisId";// 获取孕妇订单
    public static String GET_WM_RETURN = BASE_URL + "/ggb/app/api/ggbWomenUser/getPageWomenRefundrListByHisId";// 获取退租辅助仪器

    /*更新*/
    public static String CHECK_VERSION = BASE_URL + "/ggb/app/api/ggbAppVersion/checkVersion";//检查更新
    public static String SAVE_DOWN_LOG = BASE_URL + "/ggb/app/api/gbbAppDownLog/saveDownLog";//下载
    public static String SAVE_INSTALL_LOG = BASE_URL + "/ggb/app/api/gbbAppDownLog/saveInstallLog";//安装

    /*胎心上传数据查看*/
    public static String GET_WOMEN_PAGE = BASE_URL + "/ggb/app/api/ggbWomenUser/getWomenPageList";// 胎心档案列表
    public static String GET_MONITOR_PAGE = BASE_URL + "/ggb/app/api/ggbWomenUser/getMonitorPageList";// 上传胎心记录
    public static String FHR_VIEW_MONITOR = BASE_URL + "/ggb/app/api/ggbWomenMonitor/viewMonitorFullData";// 查看上传数据
    public static String FHR_VIEW_MONITOR_V18 = BASE_URL + "/ggb/app/api/ggbWomenMonitor/viewMonitorFullDataV18";// 查看上传数据
    public static String GE_STATISTICS = BASE_URL + "/ggb/app/api/ggbLease/getStatisticsByHisId";// 首页租赁统计
    public static String FHR_SITUATION = BASE_URL + "/ggb/app/api/ggbWomenUser/getZdWomenMonitorPageByHisId";
    public static String FHR_SITUATION_TODAY = BASE_URL + "/ggb/app/api/ggbWomenUser/getZdWomenOnlinePageByHisId";// 当日
    public static String FHR_SITUATION_NUM = BASE_URL + "/ggb/app/api/ggbWomenUser/getWomenMonitorCountByHisId";// 首页胎心状况统计

    /**
     * Reads the token on each call, while APP_FEEDBACK itself stays fixed from class load.
     */
    public static String getAppFeedback() {
        return APP_FEEDBACK + LongSession.get().getToken();
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one yields the default API
     * host.
     */
    private static String getBaseUrl() {
        String host = BaseSingleUser.getInstance().getHostUrl();
        return TextUtils.isEmpty(host) ? "https://api.service.example" : host;
    }

    /**
     * Same fallback rule as getBaseUrl, applied to the host for file upload and download.
     */
    private static String getUploadBaseUrl() {
        String host = BaseSingleUser.getInstance().getUploadHostUrl();
        return TextUtils.isEmpty(host) ? "https://files.service.example" : host;
    }

    /**
     * Same fallback rule, applied to the host serving H5 pages such as the privacy page.
     */
    private static String getWebBaseUrl() {
        String host = BaseSingleUser.getInstance().getWebHostUrl();
        return TextUtils.isEmpty(host) ? "https://www.service.example" : host;
    }


}
